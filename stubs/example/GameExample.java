// Example for the README: plays the game's part around the mod through the stand-in, and prints what was drawn.
package example;

import java.util.List;

import com.mojang.authlib.GameProfile;
import lorbenia.namepain.NamePain;
import me.shedaniel.forge.clothconfig2.api.ConfigCategory;
import me.shedaniel.forge.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.forge.clothconfig2.gui.entries.AbstractConfigListEntry;
import me.shedaniel.forge.clothconfig2.gui.entries.SubCategoryListEntry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.entity.player.RemoteClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.IngameMenuScreen;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;

public class GameExample
{
    private static final Minecraft mc = Minecraft.func_71410_x();

    public static void main(String[] args)
    {
        new NamePain();
        mc.displayGuiScreen(new MainMenuScreen()); // loads config/namepain-client.toml

        World world = new World();
        ClientPlayerEntity me = new ClientPlayerEntity(world, new GameProfile(null, "Dev"));
        mc.field_71439_g = me;
        mc.displayGuiScreen(null);

        LivingEntity alex = at(new RemoteClientPlayerEntity(world, new GameProfile(null, "Alex")), 3, 4);
        alex.health = 10;
        Scoreboard scoreboard = world.func_96441_U();
        ScorePlayerTeam blue = new ScorePlayerTeam();
        blue.color = TextFormatting.BLUE;
        scoreboard.addPlayerToTeam("Alex", blue);
        ScoreObjective kills = new ScoreObjective(new StringTextComponent(TextFormatting.RED + "Kills"));
        scoreboard.setObjectiveInDisplaySlot(2, kills);
        scoreboard.func_96529_a("Alex", kills).points = 7;

        TameableEntity rex = at(new TameableEntity(new EntityType("Wolf", 0.85F), world), 2, 0);
        rex.customName = new StringTextComponent("Rex");
        rex.ownerId = me.func_110124_au();

        LivingEntity smith = at(new AbstractVillagerEntity(new EntityType("Villager", 1.95F), world), -6, 6);
        smith.customName = new StringTextComponent("Smith");

        LivingEntity zombie = at(new LivingEntity(new EntityType("Zombie", 1.95F), world) {}, 0, 3);
        zombie.health = 8;
        mc.func_175598_ae().field_147941_i = zombie; // you look at it

        LivingEntity steve = at(new RemoteClientPlayerEntity(world, new GameProfile(null, "Steve")), 0, 48);

        LivingEntity[] frame = {alex, rex, smith, zombie, steve};
        render("One frame", frame);
        NamePain.keyShowCulled.setPressed(true);
        render("Show-culled key held", frame);
        NamePain.keyShowCulled.setPressed(false);

        ClothConfigScreen screen = (ClothConfigScreen)ModLoadingContext.get().getExtensionPoint(ExtensionPoint.CONFIGGUIFACTORY).apply(mc, null);
        mc.displayGuiScreen(screen);
        System.out.println("== Config screen: " + screen.title);
        for(ConfigCategory category : screen.categories.values()) print(category.getEntries(), "  ");
        @SuppressWarnings("unchecked")
        AbstractConfigListEntry<Boolean> scores = (AbstractConfigListEntry<Boolean>)screen.categories.values().iterator().next().getEntries().get(6);
        scores.setValue(!scores.getValue());
        screen.saveAll();
        System.out.println("Changed " + scores.getFieldName() + " to " + scores.getValue() + " and saved");

        mc.displayGuiScreen(new IngameMenuScreen());
        mc.displayGuiScreen(null); // the file is read again
        render("After the pause menu", frame);
    }

    private static <T extends LivingEntity> T at(T entity, double x, double z)
    {
        entity.posX = x;
        entity.posZ = z;
        return entity;
    }

    private static void render(String title, LivingEntity... entities)
    {
        System.out.println("== " + title);
        FontRenderer font = mc.func_175598_ae().func_78716_a();
        List<Integer> plates = Tessellator.func_178181_a().func_178180_c().colors;
        for(LivingEntity entity : entities)
        {
            int texts = font.texts.size(), vertices = plates.size();
            boolean cancelled = mc.renderNameplate(entity);
            System.out.println(entity.func_200200_C_().getString() + ": game's nameplate " + (cancelled ? "cancelled" : "kept"));
            for(int i = texts; i < font.texts.size(); i++)
                System.out.printf("  text \"%s\" colour #%08x%n", font.texts.get(i), font.colors.get(i));
            for(int i = vertices; i < plates.size(); i += 4)
                System.out.printf("  plate #%08x%n", plates.get(i));
        }
    }

    private static void print(List<AbstractConfigListEntry<?>> entries, String indent)
    {
        for(AbstractConfigListEntry<?> entry : entries)
        {
            boolean group = entry instanceof SubCategoryListEntry;
            System.out.println(indent + entry.getFieldName() + (group ? "" : " = " + entry.getValue()) + "  [" + String.join(" | ", entry.getTooltip()) + "]");
            if(group) print(((SubCategoryListEntry)entry).getValue(), indent + "  ");
        }
    }
}
