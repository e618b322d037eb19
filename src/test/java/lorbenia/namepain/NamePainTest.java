/*
 * Exercises the mod by playing the game's part around it: screens open and close, entities are
 * placed in a fresh world, a scoreboard is set up, and each nameplate is rendered alone so the
 * drawn texts, text colours and plate colours can be checked. Before each test the config file is
 * deleted and the main menu is opened, so defaults are written and read. configure rewrites lines
 * of that file and reopens the main menu to reload it. render empties the shared font and
 * tessellator lists first, so each assertion sees only the latest entity's draws. The mod
 * instance, mc and the key binding are static, so newGame undoes whatever a test changes on them.
 */
package lorbenia.namepain;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import com.mojang.authlib.GameProfile;
import lorbenia.namepain.config.Config;
import me.shedaniel.forge.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.forge.clothconfig2.gui.entries.AbstractConfigListEntry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.entity.player.RemoteClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.IngameMenuScreen;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Plays the game around the mod as Forge starts it; the working directory is target/game. */
class NamePainTest
{
    /**
     * Relative to the working directory; newGame deletes it before each test so the main menu
     * writes a fresh file of defaults.
     */
    static final Path CONFIG = Paths.get("config", "namepain-client.toml");
    static final Minecraft mc = Minecraft.func_71410_x();
    /**
     * Its texts and colors lists gather each drawn string and its ARGB colour in draw order; all
     * tests share them and only render empties them.
     */
    static final FontRenderer font = mc.func_175598_ae().func_78716_a();
    /**
     * Vertex colours added to the tessellator's buffer; a plate is a quad, so GameExample reads
     * one colour every four entries, and get(0) is the first plate's colour.
     */
    static final List<Integer> plates = Tessellator.func_178181_a().func_178180_c().colors;
    /**
     * Whether the last renderNameplate call cancelled the game's own nameplate; it can be true
     * even when the mod draws nothing.
     */
    static boolean cancelled;

    World world;
    ClientPlayerEntity me;

    @BeforeAll
    static void startMod()
    {
        new NamePain();
    }

    @BeforeEach
    void newGame() throws IOException
    {
        Files.deleteIfExists(CONFIG);
        // Opening the main menu is what loads the config file into the mod.
        mc.displayGuiScreen(new MainMenuScreen());
        world = new World();
        me = new ClientPlayerEntity(world, new GameProfile(null, "Dev"));
        // Makes me, named Dev, the client's own player; the team and own-name tests depend on this
        // name.
        mc.field_71439_g = me;
        // This line and the next two undo what single tests change: the hidden HUD, the looked-at
        // entity and the held show-culled key.
        mc.hideGui = false;
        look(null);
        NamePain.keyShowCulled.setPressed(false);
        mc.displayGuiScreen(null);
    }

    static String file() throws IOException
    {
        return new String(Files.readAllBytes(CONFIG), UTF_8);
    }

    /** Sets each key to the value after it in the file, then reads it as the main menu does. */
    static void configure(Object... keyValues) throws IOException
    {
        String text = file();
        // (?m) lets ^ and $ match at each line, so only the line that starts with the key changes;
        // for example, configure("visibleRange", 16) turns "visibleRange = 64" into "visibleRange
        // = 16". A key absent from the file changes nothing and raises no error, and an odd number
        // of arguments throws ArrayIndexOutOfBoundsException.
        for(int i = 0; i < keyValues.length; i += 2)
            text = text.replaceAll("(?m)^" + keyValues[i] + " = .*$", keyValues[i] + " = " + keyValues[i + 1]);
        Files.write(CONFIG, text.getBytes(UTF_8));
        // Reopening the main menu rereads the file; closing it returns to the game.
        mc.displayGuiScreen(new MainMenuScreen());
        mc.displayGuiScreen(null);
    }

    /** Renders the entity's nameplate and gives the texts drawn; cancelled tells whether the game's own was. */
    static List<String> render(LivingEntity entity)
    {
        font.texts.clear();
        font.colors.clear();
        plates.clear();
        cancelled = mc.renderNameplate(entity);
        // The live list is returned, so the next render empties and refills it.
        return font.texts;
    }

    static boolean drawn(LivingEntity entity) { return !render(entity).isEmpty(); }

    /**
     * Each name is drawn twice, faint first and then at full alpha, so the last colour is the full
     * draw.
     */
    static int lastColor() { return font.colors.get(font.colors.size() - 1); }

    static void look(LivingEntity entity) { mc.func_175598_ae().field_147941_i = entity; }

    static ClothConfigScreen configScreen()
    {
        return (ClothConfigScreen)ModLoadingContext.get().getExtensionPoint(ExtensionPoint.CONFIGGUIFACTORY).apply(mc, null);
    }

    @SuppressWarnings("unchecked")
    static <T> AbstractConfigListEntry<T> entry(ClothConfigScreen screen, int index)
    {
        // Indexes follow the order in which entries were added: 0 is Apply to mobs and 9 is
        // Visible range. A wrong T fails only where the value is used.
        return (AbstractConfigListEntry<T>)screen.categories.get("config.namepain.settings").getEntries().get(index);
    }

    /**
     * Entities sit on the z axis only, so these tests read z as the distance in blocks from me.
     */
    RemoteClientPlayerEntity player(String name, double z)
    {
        RemoteClientPlayerEntity player = new RemoteClientPlayerEntity(world, new GameProfile(null, name));
        player.posZ = z;
        return player;
    }

    LivingEntity mob(String name, double z)
    {
        // The empty braces make an anonymous subclass; the type name Zombie is what an unnamed mob
        // shows.
        LivingEntity mob = new LivingEntity(new EntityType("Zombie", 1.95F), world) {};
        mob.customName = name == null ? null : new StringTextComponent(name);
        mob.posZ = z;
        return mob;
    }

    ScorePlayerTeam team(Team.Visible visible, String... members)
    {
        ScorePlayerTeam team = new ScorePlayerTeam();
        team.nameTagVisibility = visible;
        // Membership goes by player name, so "Dev" puts me on the team; adding a name to a second
        // team moves it there, as eachTeamVisibilityCase relies on.
        for(String member : members) world.func_96441_U().addPlayerToTeam(member, team);
        return team;
    }

    ScoreObjective kills()
    {
        ScoreObjective kills = new ScoreObjective(new StringTextComponent(TextFormatting.RED + "Kills"));
        // Slot 2 is the below-name slot; the RED prefix gives the §c seen in the drawn score line.
        world.func_96441_U().setObjectiveInDisplaySlot(2, kills);
        return kills;
    }

    TameableEntity pet(String name, LivingEntity owner)
    {
        TameableEntity pet = new TameableEntity(new EntityType("Wolf", 0.85F), world);
        pet.customName = new StringTextComponent(name);
        pet.ownerId = owner.func_110124_au();
        return pet;
    }

    @Test
    void startRegistersKeyHandlersAndConfigScreen()
    {
        new NamePain();
        assertTrue(ClientRegistry.keyBindings.contains(NamePain.keyShowCulled));
        assertTrue(MinecraftForge.EVENT_BUS.isRegistered(NameplateRenderer.class));
        assertTrue(MinecraftForge.EVENT_BUS.isRegistered(Config.class));
        assertNotNull(configScreen());
    }

    @Test
    void mainMenuWritesDefaultsAndFileValuesReachTheDraws() throws IOException
    {
        assertEquals(28, file().split("\n").length);
        assertTrue(file().contains("visibleRange = 64") && file().contains("plateMinR = 192") && file().contains("applyToMobs = true"));
        // The default full-health name colour is white; setting green to 0 makes it 0xFFFF00FF.
        configure("nameMaxG", 0);
        render(player("Alex", 5));
        assertEquals(0xFFFF00FF, lastColor());
    }

    @Test
    void changedFileAppliesWhenThePauseMenuCloses() throws IOException
    {
        LivingEntity alex = player("Alex", 20);
        // Only the file changes here; the running mod keeps range 64 until the pause menu closes.
        Files.write(CONFIG, file().replace("visibleRange = 64", "visibleRange = 10").getBytes(UTF_8));
        mc.displayGuiScreen(new IngameMenuScreen());
        // Passing through another screen and back still leaves the old range in force, as the next
        // assertion shows.
        mc.displayGuiScreen(new Screen());
        mc.displayGuiScreen(new IngameMenuScreen());
        assertTrue(drawn(alex));
        // Closing the pause menu into the game rereads the file, so Alex at 20 blocks is now
        // beyond range 10.
        mc.displayGuiScreen(null);
        assertFalse(drawn(alex));
    }

    @Test
    void playerNameIsDrawnInHealthColoursAndFadedWhileSneaking()
    {
        RemoteClientPlayerEntity alex = player("Alex", 5);
        // At 10 of 20 health, the colour lies halfway between the full-health and low-health
        // colours, giving 0xFF7F7F; the faint copy has alpha 0x20.
        alex.health = 10;
        assertEquals(Arrays.asList("Alex", "Alex"), render(alex));
        assertTrue(cancelled);
        assertEquals(Arrays.asList(0x20FF7F7F, 0xFFFF7F7F), font.colors);
        assertEquals(0x40600000, (int)plates.get(0));
        alex.sneaking = true;
        // font.colors is the same list that render refills, so subList sees this render's colours:
        // sneaking leaves only the faint draw.
        assertEquals(Arrays.asList(0x20FF7F7F), font.colors.subList(0, render(alex).size()));
        // At 70 blocks, beyond the default 64, nothing is drawn, yet the game's plate is still
        // cancelled.
        assertFalse(drawn(player("Steve", 70)));
        assertTrue(cancelled);
    }

    @Test
    void scoreLineIsDrawnWithinTenBlocks()
    {
        world.func_96441_U().func_96529_a("Alex", kills()).points = 7;
        // The score line comes first and, like the name, is drawn twice; it keeps the §c from the
        // objective's name.
        assertEquals(Arrays.asList("7 \u00a7cKills", "7 \u00a7cKills", "Alex", "Alex"), render(player("Alex", 9)));
        assertEquals(0xFFFFFFFF, (int)font.colors.get(1));
        assertEquals(0x3F000000, (int)plates.get(0));
        // At 11 blocks only the name remains.
        assertEquals(Arrays.asList("Steve", "Steve"), render(player("Steve", 11)));
    }

    @Test
    void teamVisibilityDecidesAndPetsTakeTheirOwnersTeam()
    {
        RemoteClientPlayerEntity alex = player("Alex", 5);
        ScorePlayerTeam team = team(Team.Visible.ALWAYS, "Alex");
        team.color = TextFormatting.BLUE;
        assertEquals("\u00a79Alex\u00a7r", render(alex).get(0));
        TameableEntity pet = pet("Rex", alex);
        pet.customNameVisible = true;
        // The pet takes the colour of its owner's team.
        assertEquals("\u00a79Rex\u00a7r", render(pet).get(0));

        // NEVER hides both owner and pet, and the game's plate stays cancelled.
        team.nameTagVisibility = Team.Visible.NEVER;
        assertFalse(drawn(alex));
        assertTrue(cancelled);
        assertFalse(drawn(pet));
    }

    @Test
    void mobsAreNamedByTheRules() throws IOException
    {
        LivingEntity named = mob("Babe", 3);
        assertFalse(drawn(named));
        look(named);
        assertEquals("Babe", render(named).get(0));
        // A pet of mine is named even while another entity is looked at.
        TameableEntity pet = pet("Rex", me);
        assertEquals("Rex", render(pet).get(0));
        // Without an owner it is an ordinary mob that is not looked at, so it gets no name.
        pet.ownerId = null;
        assertFalse(drawn(pet));
        AbstractVillagerEntity villager = new AbstractVillagerEntity(new EntityType("Villager", 1.95F), world);
        villager.customName = new StringTextComponent("Smith");
        assertEquals("Smith", render(villager).get(0));

        LivingEntity zombie = mob(null, 4);
        zombie.health = 8;
        look(zombie);
        // An injured unnamed mob stays hidden until seeInjuredNames is on; then it shows its type
        // name.
        assertFalse(drawn(zombie));
        configure("seeInjuredNames", true);
        assertEquals("Zombie", render(zombie).get(0));
        // With applyToMobs off, the name still shows, only without the health colours.
        configure("applyToMobs", false);
        assertEquals("Zombie", render(zombie).get(0));
        // The injured name has its own short reach: drawn at 4 blocks, not at 6.
        zombie.posZ = 6;
        assertFalse(drawn(zombie));
        zombie.posZ = 4;
        // Unless injuredAlwaysNamed is set, an injured mob is named only while looked at.
        look(null);
        assertFalse(drawn(zombie));
        configure("injuredAlwaysNamed", true);
        assertTrue(drawn(zombie));
    }

    @Test
    void showCulledKeyWidensTheRangeWhileHeld() throws IOException
    {
        configure("visibleRange", 16);
        LivingEntity alex = player("Alex", 30);
        assertFalse(drawn(alex));
        // While the key is held the range is 64: Alex at 30 is drawn, but 65 is still out of
        // reach.
        NamePain.keyShowCulled.setPressed(true);
        assertFalse(drawn(player("Steve", 65)));
        assertTrue(drawn(alex));
        NamePain.keyShowCulled.setPressed(false);
        assertFalse(drawn(alex));
    }

    @Test
    void configScreenShowsCachedValuesAndSavesTheFile() throws IOException
    {
        // The screen reads cached values, so the false just loaded from the file shows in the
        // toggle.
        configure("applyToMobs", false);
        ClothConfigScreen screen = configScreen();
        AbstractConfigListEntry<Boolean> applyToMobs = entry(screen, 0);
        assertEquals("Apply to mobs", applyToMobs.getFieldName());
        assertEquals(false, applyToMobs.getValue());
        // The tooltip has a green label, the comment lines, the vanilla value, then the default.
        assertEquals(Arrays.asList("\u00a7aApply to mobs", "Mob names take the health colours; off, they are white on the plain plate.",
                "Vanilla: false", "Default: true"), Arrays.asList(applyToMobs.getTooltip()));
        // saveAll hands the slider's 20 to the config, which writes it into the file.
        entry(screen, 9).setValue(20);
        screen.saveAll();
        assertTrue(file().contains("visibleRange = 20"));
    }

    @Test
    void coloursBlendByHealthAndKeepTheirVibrancy() throws IOException
    {
        configure("nameMaxG", 0, "nameMaxB", 0, "nameMinR", 0, "nameMinB", 255, "plateMaxR", 200, "plateMinR", 0, "plateMinB", 200);
        RemoteClientPlayerEntity alex = player("Alex", 5);
        alex.health = 10;
        render(alex);
        // Halfway between (255,0,0) and (0,0,255) is a dim purple; the blend is scaled up so its
        // strongest channel is full, giving 0xFFFF00FF.
        assertEquals(0xFFFF00FF, lastColor());
        // The plate keeps its vibrancy the same way, reaching the configured 200 (0xC8) in red and
        // blue.
        assertEquals(0x40C800C8, (int)plates.get(0));
        alex.health = 20;
        render(alex);
        assertEquals(0xFFFF0000, lastColor());
    }

    @Test
    void alphaIsFlooredAtFour() throws IOException
    {
        // A full alpha of 20 (0x14) pushes the faint copy below the floor, so it is held at 4.
        configure("nameMaxA", 20);
        render(player("Alex", 5));
        assertEquals(Arrays.asList(0x04FFFFFF, 0x14FFFFFF), font.colors);
        // At 2, even the full draw is raised to 4.
        configure("nameMaxA", 2);
        render(player("Alex", 5));
        assertEquals(Arrays.asList(0x04FFFFFF, 0x04FFFFFF), font.colors);
    }

    @Test
    void eachTeamVisibilityCase()
    {
        RemoteClientPlayerEntity alex = player("Alex", 5);
        ScorePlayerTeam alexTeam = team(Team.Visible.ALWAYS, "Alex");
        // Invisible players get no name, even on an ALWAYS team.
        alex.invisible = true;
        assertFalse(drawn(alex));

        alexTeam.nameTagVisibility = Team.Visible.HIDE_FOR_OTHER_TEAMS;
        assertFalse(drawn(alex));
        alex.invisible = false;
        assertTrue(drawn(alex));
        ScorePlayerTeam otherTeam = team(Team.Visible.ALWAYS, "Dev");
        assertFalse(drawn(alex));
        world.func_96441_U().addPlayerToTeam("Dev", alexTeam);
        alex.invisible = true;
        assertFalse(drawn(alex));
        alexTeam.seeFriendlyInvisibles = true;
        assertTrue(drawn(alex));

        // HIDE_FOR_OWN_TEAM hides him while we share a team; moving me to the other team shows
        // him.
        alexTeam.nameTagVisibility = Team.Visible.HIDE_FOR_OWN_TEAM;
        alex.invisible = false;
        assertFalse(drawn(alex));
        world.func_96441_U().addPlayerToTeam("Dev", otherTeam);
        assertTrue(drawn(alex));
    }

    @Test
    void yourOwnNameShowsOnlyWithSeeYourName() throws IOException
    {
        assertFalse(drawn(me));
        configure("seeYourName", true);
        assertEquals("Dev", render(me).get(0));
    }

    @Test
    void stripFormatAndFestiveNames() throws IOException
    {
        team(Team.Visible.ALWAYS, "Alex").color = TextFormatting.BLUE;
        kills();
        // stripFormat drops the team's §9 and the score's §c; the score reads 0 because none was
        // set.
        configure("stripFormat", true, "applyToScores", true);
        assertEquals(Arrays.asList("0 Kills", "0 Kills", "Alex", "Alex"), render(player("Alex", 5)));
        // The hearts keep their §c even with stripFormat on.
        configure("doValentines", true);
        assertEquals("\u00a7c\u2764 \u00a7rAlex\u00a7c \u2764\u00a7r", render(player("Alex", 5)).get(2));
        configure("doValentines", false, "doAprilFools", true);
        assertEquals("\u00a7kAlex\u00a7r", render(player("Alex", 5)).get(2));
    }

    @Test
    void hiddenHudHidesNamesUnlessNamesWithoutHud() throws IOException
    {
        RemoteClientPlayerEntity alex = player("Alex", 5), bob = player("Bob", 5);
        team(Team.Visible.ALWAYS, "Bob");
        // With the HUD hidden, even a member of an ALWAYS team is not named.
        mc.hideGui = true;
        assertFalse(drawn(alex) || drawn(bob));
        configure("namesWithoutHUD", true);
        assertTrue(drawn(alex) && drawn(bob));
    }

    @Test
    void sneakingRangeNeverExceedsThirtyTwoBlocks() throws IOException
    {
        // Sneaking players are capped at 32 blocks: 31 is drawn, 33 is not.
        RemoteClientPlayerEntity near = player("Alex", 31), far = player("Steve", 33);
        near.sneaking = far.sneaking = true;
        assertTrue(drawn(near));
        assertFalse(drawn(far));
        // A visible range of 20 cuts the sneaking reach below 31 as well.
        configure("visibleRange", 20);
        assertFalse(drawn(near));
    }

    @Test
    void tooltipsReadCommentLinesUntilTheFirstMissing()
    {
        // A slider's last tooltip line joins its range with the default, unlike a toggle's
        // separate Default line.
        assertEquals(Arrays.asList("\u00a7aVisible range", "Blocks within which names are drawn; sneaking ones within 32 at most.",
                "Hold the show-culled key to see 64 blocks.", "Vanilla: 64", "Range: 0 ~ 64, default: 64"), Arrays.asList(entry(configScreen(), 9).getTooltip()));
    }

    @Test
    void armourStandsAndDeniedEventsKeepTheGamesNameplate()
    {
        ArmorStandEntity stand = new ArmorStandEntity(new EntityType("Armor Stand", 1.975F), world);
        stand.customName = new StringTextComponent("Stand");
        stand.customNameVisible = true;
        // Armour stands keep the game's own nameplate: the mod draws nothing and does not cancel
        // it.
        assertFalse(drawn(stand) || cancelled);
        RenderLivingEvent.Specials.Pre<LivingEntity, EntityModel<LivingEntity>> denied = new RenderLivingEvent.Specials.Pre<>(player("Alex", 5), null, 0, 0, 5);
        denied.setResult(Event.Result.DENY);
        // Forge's post returns true only for a cancelled event, so the denied event was left
        // uncancelled.
        assertFalse(MinecraftForge.EVENT_BUS.post(denied));
    }
}
