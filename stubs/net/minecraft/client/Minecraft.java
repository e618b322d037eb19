// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft
{
    private static final Minecraft INSTANCE = new Minecraft();
    private final EntityRendererManager renderManager = new EntityRendererManager();
    /** The local player, null outside a world. */
    public ClientPlayerEntity field_71439_g;
    /** F1: the HUD is hidden. */
    public boolean hideGui;

    public static Minecraft func_71410_x() { return INSTANCE; }

    public EntityRendererManager func_175598_ae() { return renderManager; }

    public static boolean func_71382_s() { return !INSTANCE.hideGui; }

    /** Opens a screen (null goes back to the game), as the game does: GuiOpenEvent first. */
    public void displayGuiScreen(Screen screen)
    {
        // The stub only posts the event, where the game also opens the screen unless a handler
        // cancels it.
        MinecraftForge.EVENT_BUS.post(new GuiOpenEvent(screen));
    }

    /**
     * The game's nameplate step for one entity: posts RenderLivingEvent.Specials.Pre at its
     * position from the camera (your eyes are at your position here). True when the game's own
     * nameplate was cancelled.
     */
    public boolean renderNameplate(LivingEntity entity)
    {
        return MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Pre<LivingEntity, EntityModel<LivingEntity>>(entity, null,
                entity.posX - field_71439_g.posX, entity.posY - field_71439_g.posY, entity.posZ - field_71439_g.posZ));
    }
}
