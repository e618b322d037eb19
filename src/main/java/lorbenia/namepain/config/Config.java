/*
 * Declares the mod's client settings on a Forge config spec, loads them from a TOML file and
 * copies them into plain cached fields that rendering code can read cheaply. Each BoolEntry or
 * IntEntry defines itself on the shared SPEC_BUILDER when constructed, and specBuilder creates
 * them all during class initialisation. cacheConfig then pulls every spec value into its entry's
 * cache and derives playerClass, visibleRangeSq and four vibrancy floats. onPause reloads the file
 * and recaches when the pause menu closes or the main menu opens, so edits saved through the GUI
 * take effect at those points.
 */
package lorbenia.namepain.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.time.MonthDay;

import lorbenia.namepain.Util;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.entity.player.RemoteClientPlayerEntity;
import net.minecraft.client.gui.screen.IngameMenuScreen;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.FMLPaths;

public class Config {
    private static final ForgeConfigSpec.Builder SPEC_BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Static initialisers run in textual order, so SPEC_BUILDER exists before specBuilder runs and
     * each entry can define itself on it. The entry fields below have no initialisers, so the
     * values specBuilder assigns are not overwritten when initialisation reaches them.
     */
    public static final ForgeConfigSpec CONFIG_SPEC = specBuilder(SPEC_BUILDER);

    // These are the configurable parameters that are used throughout the mod.
    public static BoolEntry applyToMobs;
    public static BoolEntry seeInjuredNames;
    public static BoolEntry injuredAlwaysNamed;
    public static BoolEntry tamesAlwaysNamed;
    public static BoolEntry villagersAlwaysNamed;
    public static BoolEntry seeYourName;
    public static BoolEntry applyToScores;
    public static BoolEntry stripFormat;
    public static BoolEntry namesWithoutHUD;
    public static IntEntry visibleRange;
    public static IntEntry nameMaxR, nameMaxG, nameMaxB, nameMaxA;
    public static IntEntry nameMinR, nameMinG, nameMinB, nameMinA;
    public static IntEntry plateMaxR, plateMaxG, plateMaxB, plateMaxA;
    public static IntEntry plateMinR, plateMinG, plateMinB, plateMinA;
    public static BoolEntry doValentines;
    public static BoolEntry doAprilFools;
    // Loads the client TOML config file into the spec.
    public static void load() {
        // Each call opens namepain-client.toml in the Forge config directory afresh. Until
        // setConfig attaches this loaded data, the spec has no file values to return.
        final CommentedFileConfig configData = CommentedFileConfig.builder(FMLPaths.CONFIGDIR.get().resolve("namepain-client.toml")).sync().autosave().writingMode(WritingMode.REPLACE).build();
        configData.load();
        CONFIG_SPEC.setConfig(configData);

    }
    /**
     * Pairs a spec value with a cached copy, so callers read a plain field and the spec is only
     * queried in update(). vanilla and defawlt feed the GUI tooltip and reset default. A hidden
     * entry defines nothing in the spec and resolves to defawlt.
     */
    public static class BoolEntry {
        String name;
        boolean vanilla;
        boolean defawlt;
        boolean visible;
        ForgeConfigSpec.BooleanValue value;
        boolean cache;
        BoolEntry(String name, boolean vanilla, boolean defawlt) {
            this(name, vanilla, defawlt, true);
        }

        BoolEntry(String name, boolean vanilla, boolean defawlt, boolean visible) {
            this.name = name;
            this.vanilla = vanilla;
            this.defawlt = defawlt;
            this.visible = visible;
            this.value = visible ? SPEC_BUILDER.define(name, defawlt) : null;
        }
        public boolean update() { //returns updated value, and caches for later access
            // For example, a hidden entry with defawlt true caches true whatever the file holds.
            return this.cache = this.visible ? this.value.get() : defawlt;
        }
        public boolean get() { //returns old value we previously cached
            return this.cache;
        }
        public String key() { //used to get the language file strings
            // For name applyToMobs this gives config.namepain.applyToMobs, which the GUI uses as
            // the label and as the base of the .commentN tooltip keys.
            return "config.namepain.".concat(this.name);
        }
    }
    /**
     * Same caching scheme as BoolEntry, but the spec value is declared with the range min..max,
     * and the GUI slider uses the same bounds.
     */
    public static class IntEntry {
        String name;
        int vanilla;
        int defawlt;
        int min;
        int max;
        boolean visible;
        ForgeConfigSpec.IntValue value;
        int cache;
        IntEntry(String name, int vanilla, int defawlt, int min, int max) {
            this(name, vanilla, defawlt, min, max, true);
        }
        IntEntry(String name, int vanilla, int defawlt, int min, int max, boolean visible) {
            this.name = name;
            this.vanilla = vanilla;
            this.defawlt = defawlt;
            this.min = min;
            this.max = max;
            this.visible = visible;
            this.value = visible ? SPEC_BUILDER.defineInRange(name, defawlt, min, max) : null;
        }
        public int update() {
            return this.cache = this.visible ? this.value.get() : defawlt;
        }
        public int get() {
            return this.cache;
        }
        public String key() {
            return "config.namepain.".concat(this.name);
        }
    }
    /**
     * Arguments are name, vanilla value and default, plus the range for ints. Definition order
     * here is the order the keys are added to SPEC_BUILDER, and the caches are filled only after
     * the spec is built.
     */
    private static ForgeConfigSpec specBuilder(ForgeConfigSpec.Builder builder) {
        applyToMobs =           new BoolEntry("applyToMobs", false, true);
        seeInjuredNames =       new BoolEntry("seeInjuredNames", false, false);
        injuredAlwaysNamed =    new BoolEntry("injuredAlwaysNamed", false, false);
        tamesAlwaysNamed =      new BoolEntry("tamesAlwaysNamed", false, true);
        villagersAlwaysNamed =  new BoolEntry("villagersAlwaysNamed", false, true);
        seeYourName =           new BoolEntry("seeYourName", false, false);
        applyToScores =         new BoolEntry("applyToScores", false, false);
        stripFormat =           new BoolEntry("stripFormat", false, false);
        namesWithoutHUD =       new BoolEntry("namesWithoutHUD", false, false);

        // Default and maximum are both 64, so this range can only be shortened.
        visibleRange =          new IntEntry("visibleRange", 64, 64, 0, 64);

        int rgba_min = 0;
        int rgba_max = 255;
        nameMaxR =              new IntEntry("nameMaxR", 255, 255, rgba_min, rgba_max);
        nameMaxG =              new IntEntry("nameMaxG", 255, 255, rgba_min, rgba_max);
        nameMaxB =              new IntEntry("nameMaxB", 255, 255, rgba_min, rgba_max);
        nameMaxA =              new IntEntry("nameMaxA", 255, 255, rgba_min, rgba_max);

        // Vanilla keeps both ends of the name colour at white, while the defaults run from white
        // at max to 255,0,0 at min.
        nameMinR =              new IntEntry("nameMinR", 255, 255, rgba_min, rgba_max);
        nameMinG =              new IntEntry("nameMinG", 255, 0, rgba_min, rgba_max);
        nameMinB =              new IntEntry("nameMinB", 255, 0, rgba_min, rgba_max);
        nameMinA =              new IntEntry("nameMinA", 255, 255, rgba_min, rgba_max);

        plateMaxR =             new IntEntry("plateMaxR", 0, 0, rgba_min, rgba_max);
        plateMaxG =             new IntEntry("plateMaxG", 0, 0, rgba_min, rgba_max);
        plateMaxB =             new IntEntry("plateMaxB", 0, 0, rgba_min, rgba_max);
        plateMaxA =             new IntEntry("plateMaxA", 64, 64, rgba_min, rgba_max);

        // Plate defaults differ from vanilla only in the min red channel, 192 against 0, and both
        // ends keep alpha 64.
        plateMinR =             new IntEntry("plateMinR", 0, 192, rgba_min, rgba_max);
        plateMinG =             new IntEntry("plateMinG", 0, 0, rgba_min, rgba_max);
        plateMinB =             new IntEntry("plateMinB", 0, 0, rgba_min, rgba_max);
        plateMinA =             new IntEntry("plateMinA", 64, 64, rgba_min, rgba_max);

        // The default is evaluated once when the spec is built, so it is true only if the class
        // loads on the day that isValentines or isAprilFools matches.
        doValentines =          new BoolEntry("doValentines", true, isValentines());
        doAprilFools =          new BoolEntry("doAprilFools", true, isAprilFools());

        ForgeConfigSpec spec = builder.build();
        cacheConfig();
        return spec;
    }
    // The global variables that are used in practice. These macro the config above.
    public static Class<?> playerClass;
    /**
     * Squared so callers can compare squared distances; for example, a range of 64 gives 4096.
     */
    public static int visibleRangeSq;
    public static float nameMaxV;
    public static float nameMinV;
    public static float plateMaxV;
    public static float plateMinV;
    /**
     * Refreshes every entry's cache from the spec and recomputes the derived fields. It runs at
     * class initialisation and again after each reload in onPause.
     */
    public static void cacheConfig() {
        applyToMobs.update();
        seeInjuredNames.update();
        injuredAlwaysNamed.update();
        tamesAlwaysNamed.update();
        villagersAlwaysNamed.update();
        // With seeYourName on, this stores the broader client-player class; otherwise it stores
        // only the remote-player class.
        playerClass = seeYourName.update() ? AbstractClientPlayerEntity.class : RemoteClientPlayerEntity.class;
        applyToScores.update();
        stripFormat.update();
        namesWithoutHUD.update();

        visibleRangeSq = (int) Math.pow(visibleRange.update(), 2);

        nameMaxA.update();
        // Alpha is cached on its own, while the three RGB channels are updated and passed together
        // to Util.getVibrancy, and the result is kept in the matching V field.
        nameMaxV = Util.getVibrancy(nameMaxR.update(), nameMaxG.update(), nameMaxB.update());
        nameMinA.update();
        nameMinV = Util.getVibrancy(nameMinR.update(), nameMinG.update(), nameMinB.update());
        plateMaxA.update();
        plateMaxV = Util.getVibrancy(plateMaxR.update(), plateMaxG.update(), plateMaxB.update());
        plateMinA.update();
        plateMinV = Util.getVibrancy(plateMinR.update(), plateMinG.update(), plateMinB.update());

        // A hidden festive entry would return its date-based defawlt from update(), so visible is
        // checked here to force false instead.
        doValentines.cache = doValentines.visible ? doValentines.update() : false; //if it's not visible, don't do the festive stuff
        doAprilFools.cache = doAprilFools.visible ? doAprilFools.update() : false;
    }

    /**
     * Set when the pause menu opens, so that the next time all screens close (gui null) triggers a
     * reload.
     */
    private static boolean isPaused = false;
    @SubscribeEvent
    public static void onPause(final GuiOpenEvent event) { //reloads the config when leaving the pause menu or opening the main menu
        // Opening another screen from the pause menu leaves the flag set; only a null gui clears
        // it.
        if (event.getGui() instanceof IngameMenuScreen && !isPaused) {
            isPaused = true;
        } else if (isPaused && event.getGui() == null) {
            load();
            cacheConfig();
            isPaused = false;
        } else if (event.getGui() instanceof MainMenuScreen) {
            load();
            cacheConfig();
        }
    }

    public static boolean isValentines() {
        // MonthDay.now() reads the system clock in the default time zone and is called separately
        // for month and day.
        return MonthDay.now().getMonthValue() == 2 && MonthDay.now().getDayOfMonth() == 14;
    }
    public static boolean isAprilFools() {
        return MonthDay.now().getMonthValue() == 4 && MonthDay.now().getDayOfMonth() == 1;
    }
}
