/*
 * Registers a Cloth Config screen for the mod's entry in Forge's config GUI hook, built from
 * Config's entries. Each BoolEntry becomes a toggle and each IntEntry a slider, and the colour
 * entries are grouped into four subcategories. forgeComment builds each tooltip from translated
 * keys: a title, numbered comment lines, then the vanilla value and the default or range. Save
 * consumers write edited values into the spec and the saving runnable writes the spec to file. The
 * cached values change only when Config.cacheConfig next runs.
 */
package lorbenia.namepain.config;

import java.util.function.Function;

import me.shedaniel.forge.clothconfig2.api.ConfigBuilder;
import me.shedaniel.forge.clothconfig2.api.ConfigCategory;
import me.shedaniel.forge.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.forge.clothconfig2.gui.entries.BooleanListEntry;
import me.shedaniel.forge.clothconfig2.gui.entries.IntegerSliderEntry;
import me.shedaniel.forge.clothconfig2.impl.builders.SubCategoryBuilder;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;

import static lorbenia.namepain.config.Config.*;

public class ConfigGUI {
    public void load() {
        // The factory runs each time the screen is opened, so widgets start from the entries'
        // current caches (entry.get()), not from the spec directly.
        ModLoadingContext.get().registerExtensionPoint(ExtensionPoint.CONFIGGUIFACTORY, () -> (mc, screen) -> {
            ConfigBuilder configBuilder = ConfigBuilder.create()
                    .setParentScreen(screen)
                    .setTitle(TextFormatting.DARK_RED + "Name Pain")
                    .setDefaultBackgroundTexture(new ResourceLocation("minecraft:textures/block/dirt.png"));

            ConfigEntryBuilder entryBuilder = configBuilder.getEntryBuilder();

            ConfigCategory catSettings = configBuilder.getOrCreateCategory("config.namepain.settings");
            catSettings.addEntry(boolEntryBuilder(entryBuilder, applyToMobs));
            catSettings.addEntry(boolEntryBuilder(entryBuilder, seeInjuredNames));
            catSettings.addEntry(boolEntryBuilder(entryBuilder, injuredAlwaysNamed));
            catSettings.addEntry(boolEntryBuilder(entryBuilder, tamesAlwaysNamed));
            catSettings.addEntry(boolEntryBuilder(entryBuilder, villagersAlwaysNamed));
            catSettings.addEntry(boolEntryBuilder(entryBuilder, seeYourName));
            catSettings.addEntry(boolEntryBuilder(entryBuilder, applyToScores));
            catSettings.addEntry(boolEntryBuilder(entryBuilder, stripFormat));
            catSettings.addEntry(boolEntryBuilder(entryBuilder, namesWithoutHUD));

            catSettings.addEntry(intEntryBuilder(entryBuilder, visibleRange));

            // The one-key forgeComment passes no vanilla value or numbers, so subcategory tooltips
            // show only the title and its commentN lines.
            SubCategoryBuilder subcatNameMax = entryBuilder.startSubCategory("config.namepain.nameMax")
                    .setTooltip(forgeComment("config.namepain.nameMax"));
            // The shared colorR..colorA keys give all four colour groups the same labels and
            // tooltip text, while each slider still saves into its own entry.
            subcatNameMax.add(intEntryBuilder(entryBuilder, nameMaxR, "config.namepain.colorR"));
            subcatNameMax.add(intEntryBuilder(entryBuilder, nameMaxG, "config.namepain.colorG"));
            subcatNameMax.add(intEntryBuilder(entryBuilder, nameMaxB, "config.namepain.colorB"));
            subcatNameMax.add(intEntryBuilder(entryBuilder, nameMaxA, "config.namepain.colorA"));
            catSettings.addEntry(subcatNameMax.build());

            SubCategoryBuilder subcatNameMin = entryBuilder.startSubCategory("config.namepain.nameMin")
                    .setTooltip(forgeComment("config.namepain.nameMin"));
            subcatNameMin.add(intEntryBuilder(entryBuilder, nameMinR, "config.namepain.colorR"));
            subcatNameMin.add(intEntryBuilder(entryBuilder, nameMinG, "config.namepain.colorG"));
            subcatNameMin.add(intEntryBuilder(entryBuilder, nameMinB, "config.namepain.colorB"));
            subcatNameMin.add(intEntryBuilder(entryBuilder, nameMinA, "config.namepain.colorA"));
            catSettings.addEntry(subcatNameMin.build());

            SubCategoryBuilder subcatPlateMax = entryBuilder.startSubCategory("config.namepain.plateMax")
                    .setTooltip(forgeComment("config.namepain.plateMax"));
            subcatPlateMax.add(intEntryBuilder(entryBuilder, plateMaxR, "config.namepain.colorR"));
            subcatPlateMax.add(intEntryBuilder(entryBuilder, plateMaxG, "config.namepain.colorG"));
            subcatPlateMax.add(intEntryBuilder(entryBuilder, plateMaxB, "config.namepain.colorB"));
            subcatPlateMax.add(intEntryBuilder(entryBuilder, plateMaxA, "config.namepain.colorA"));
            catSettings.addEntry(subcatPlateMax.build());

            SubCategoryBuilder subcatPlateMin = entryBuilder.startSubCategory("config.namepain.plateMin")
                    .setTooltip(forgeComment("config.namepain.plateMin"));
            subcatPlateMin.add(intEntryBuilder(entryBuilder, plateMinR, "config.namepain.colorR"));
            subcatPlateMin.add(intEntryBuilder(entryBuilder, plateMinG, "config.namepain.colorG"));
            subcatPlateMin.add(intEntryBuilder(entryBuilder, plateMinB, "config.namepain.colorB"));
            subcatPlateMin.add(intEntryBuilder(entryBuilder, plateMinA, "config.namepain.colorA"));
            catSettings.addEntry(subcatPlateMin.build());


            // Edited values reach the spec through each entry's save consumer; this runnable then
            // writes the spec to file. The caches keep their old values until cacheConfig runs
            // again, for example on leaving the pause menu.
            return configBuilder.setSavingRunnable(() -> Config.CONFIG_SPEC.save()).build();
        });
        // Fills the caches so the first opened screen starts from the loaded values.
        cacheConfig();
    }

    /**
     * The tooltip gets the vanilla value plus one value, so forgeComment appends a single default
     * line after the comment lines.
     */
    private static BooleanListEntry boolEntryBuilder(ConfigEntryBuilder builder, Config.BoolEntry entry) {
        return builder.startBooleanToggle(entry.key(), entry.get())
                .setYesNoTextSupplier(boolButtonText)
                .setDefaultValue(entry.defawlt)
                .setTooltip(forgeComment(entry.key(), boolToString(entry.vanilla), boolToString(entry.defawlt)))
                .setSaveConsumer(entry.value::set)
                .build();
    }
    private static String boolToString(boolean bool) {
        return bool ? "true" : "false";
    }
    /**
     * Colours the toggle label green for true and red for false.
     */
    public static Function<Boolean, String> boolButtonText = b -> b ? TextFormatting.DARK_GREEN + "true" : TextFormatting.DARK_RED + "false";

    private static IntegerSliderEntry intEntryBuilder(ConfigEntryBuilder builder, Config.IntEntry entry) {
        return intEntryBuilder(builder, entry, entry.key());
    }
    /**
     * The key is passed separately so the colour subcategories can reuse the shared colour labels.
     * Three values follow the vanilla value, which selects the rangedefault line; visibleRange,
     * for example, shows vanilla 64, then 0, 64 and default 64.
     */
    private static IntegerSliderEntry intEntryBuilder(ConfigEntryBuilder builder, Config.IntEntry entry, String key) {
        return builder.startIntSlider(key, entry.get(), entry.min, entry.max)
                .setDefaultValue(entry.defawlt)
                .setTooltip(forgeComment(key,
                        String.valueOf(entry.vanilla),
                        String.valueOf(entry.min),
                        String.valueOf(entry.max),
                        String.valueOf(entry.defawlt)))
                .setSaveConsumer(entry.value::set)
                .build();
    }

    private static String[] forgeComment(String key) {
        return forgeComment(key, "");
    }
    /**
     * Returns one array element per tooltip line, starting with the translated key in green.
     */
    private static String[] forgeComment(String key, String vanilla, String ... values) { //tooltip lines: title, numbered comment lines, vanilla value, default/range
        String comment = TextFormatting.GREEN + I18n.func_135052_a(key);
        // The loop relies on I18n returning the key unchanged when no translation exists, so it
        // stops at the first missing .commentN. If comment0 and comment1 exist but comment2 does
        // not, exactly two lines are added.
        for (int line = 0; !I18n.func_135052_a(key + ".comment" + line).equals(key + ".comment" + line); line++) {
            comment += "\n" + I18n.func_135052_a(key + ".comment" + line);
        }
        if (!vanilla.isEmpty()) comment += "\n" + I18n.func_135052_a("config.namepain.vanilla", vanilla);
        // At most one of these three fires; with zero values or more than three, no default or
        // range line is added.
        if (values.length == 1) comment += "\n" + I18n.func_135052_a("config.namepain.default", values[0]);
        if (values.length == 2) comment += "\n" + I18n.func_135052_a("config.namepain.range", values[0], values[1]);
        if (values.length == 3) comment += "\n" + I18n.func_135052_a("config.namepain.rangedefault", values[0], values[1], values[2]);

        // Splitting on newline also turns a translated string that contains one into several
        // tooltip lines.
        return comment.split("\n");
    }
}
