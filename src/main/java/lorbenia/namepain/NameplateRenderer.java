/*
 * Replaces the default nameplate drawing for living entities. For each pre-render event,
 * onRenderNameplate filters out armor stands, checks the squared distance against a standing or
 * sneaking range, and decides visibility from the entity's team rule or its own state. It then
 * blends text and plate colours by the health fraction and calls drawNameplate once or twice.
 * Every working value is a static field that one call fills and the helpers read, so
 * shouldRenderNameplate and drawNameplate are only correct right after onRenderNameplate has set
 * those fields for the current entity. Each path past the early returns cancels the event.
 */
package lorbenia.namepain;

import com.mojang.blaze3d.platform.GlStateManager;

import java.util.UUID;

import lorbenia.namepain.config.Config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.passive.horse.AbstractHorseEntity;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class NameplateRenderer
{
    /**
     * Fetched on the first event and reused afterwards.
     */
    private static EntityRendererManager renderManager;

    private static FontRenderer fontRenderer;
    private static int strHalfWidth;
    private static Tessellator tessellator;
    private static BufferBuilder bufferbuilder;
    private static LivingEntity entityLE;
    private static ScorePlayerTeam teamLE;
    /**
     * Owner UUID of a tameable or horse, or null; shouldRenderNameplate reads it to match pets
     * against uuidMe.
     */
    private static UUID uuidLEOwner;
    private static AbstractClientPlayerEntity entityPE;

    private static ClientPlayerEntity entityMe;
    /**
     * Computed once from the first client player seen and never refreshed.
     */
    private static UUID uuidMe;
    private static ScorePlayerTeam teamMe;

    private static Scoreboard scoreboard;
    private static ScoreObjective scoreobjective;

    /**
     * Chooses the range, the height offset, faded or full alpha, and whether drawNameplate
     * disables the depth test.
     */
    private static boolean isStanding = true;
    private static boolean isVisible = true;
    private static boolean canRenderName = false;

    private static double x = 0.0D;
    private static double y = 0.0D;
    private static double z = 0.0D;
    /**
     * Squared, like the two range fields, so comparisons need no square root.
     */
    private static double distanceSq = 0.0D;

    private static float distanceStandingSq = 64.0F * 64.0F; // You can define distance visibility here
    private static float distanceSneakingSq = 32.0F * 32.0F;

    private static String strHeart_ = TextFormatting.RED.toString() + "\u2764 " + TextFormatting.RESET.toString();
    private static String str_Heart = TextFormatting.RED.toString() + " \u2764" + TextFormatting.RESET.toString();

    /**
     * Current over maximum health, so 1.0 is full; healthInv is its complement and weights the Min
     * colours.
     */
    private static float health = 1.0F;
    private static float healthInv = 0.0F;

    private static float strR = 255.0F;
    private static float strG = 255.0F;
    private static float strB = 255.0F;
    private static float strA = 255.0F;
    private static float strScaleV = 255.0F;

    /**
     * Packed as alpha in the top byte, then red, green and blue.
     */
    private static int strRGBA = 0xFFFFFFFF;
    private static int strRGBAFaded = 0x20FFFFFF;

    private static float bgR = 0.0F;
    private static float bgG = 0.0F;
    private static float bgB = 0.0F;
    private static float bgA = 0.25F;
    private static float bgScaleV = 0.0F;

    @SubscribeEvent
    public static void onRenderNameplate(RenderLivingEvent.Specials.Pre<LivingEntity, EntityModel<LivingEntity>> event)
    {
        // Leaves without cancelling when another handler has denied the event.
        if(event.getResult() == Event.Result.DENY) return;
        if(event.getEntity() instanceof ArmorStandEntity) return;
        if(!(event.getEntity() instanceof LivingEntity)) return;
        if(renderManager == null)
            renderManager = Minecraft.func_71410_x().func_175598_ae();
        entityLE = event.getEntity();
        // With no client player there is nothing to measure against, so the event is left
        // uncancelled.
        if(Minecraft.func_71410_x().field_71439_g == null) return;
        entityMe = Minecraft.func_71410_x().field_71439_g;
        if(uuidMe == null)
            uuidMe = ClientPlayerEntity.func_146094_a(entityMe.func_146103_bH());
        isStanding = !entityLE.func_70093_af();
        distanceSq = entityMe.func_70068_e(entityLE);

        // Holding the key restores the default ranges of 64 and 32 blocks. Otherwise
        // Config.visibleRangeSq is used, with the sneaking range capped at 32*32=1024. For
        // example, 400 gives 400 for both, and 2500 gives 2500 and 1024. The inequality checks
        // keep the fields from being rewritten every frame.
        if(NamePain.keyShowCulled.func_151470_d() && distanceStandingSq != 64.0F * 64.0F)
        {
            distanceStandingSq = 64.0F * 64.0F;
            distanceSneakingSq = 32.0F * 32.0F;
        }
        else if(!NamePain.keyShowCulled.func_151470_d() && Config.visibleRangeSq != distanceStandingSq)
        {
            distanceStandingSq = Config.visibleRangeSq;
            distanceSneakingSq = Config.visibleRangeSq < 32.0F * 32.0F ? Config.visibleRangeSq : 32.0F * 32.0F;
        }

        // An entity 40 blocks away gives 1600: inside the default standing range of 4096, outside
        // the sneaking range of 1024.
        if(distanceSq < (isStanding ? distanceStandingSq : distanceSneakingSq))
        {
            isVisible = !entityLE.func_98034_c(entityMe);
            teamLE = Util.getTeam(entityLE);
            try
            {
                // The owner lookup can throw IllegalArgumentException, which is treated as having
                // no owner.
                uuidLEOwner = entityLE instanceof TameableEntity ? ((TameableEntity)entityLE).func_184753_b() :
                        (entityLE instanceof AbstractHorseEntity ? ((AbstractHorseEntity)entityLE).func_184780_dh() : null);
            }
            catch(IllegalArgumentException e)
            {
                uuidLEOwner = null;
            }
            // A pet with no team of its own takes its owner's team, but only if the owner is in
            // the world's player list.
            if(uuidLEOwner != null && teamLE == null)
                teamLE = Util.getTeam(Util.UUIDToPlayer(entityLE.field_70170_p, uuidLEOwner));
            if(teamLE != null && entityLE != entityMe)
            {
                teamMe = Util.getTeam(entityMe);
                // Branches on the team's visibility setting; the local player's own plate never
                // takes this branch.
                switch(teamLE.func_178770_i())
                {
                    case ALWAYS:
                    {
                        canRenderName = isVisible;
                        break;
                    }
                    case NEVER:
                    {
                        // NEVER hides the plate outright, leaving before any drawing.
                        event.setCanceled(true);
                        return;
                    }
                    case HIDE_FOR_OTHER_TEAMS:
                    {
                        // Without a local team, only isVisible counts. With one, the plate shows
                        // only when teamLE.func_142054_a(teamMe) holds, and a true func_98297_h
                        // then overrides isVisible.
                        canRenderName = teamMe == null ? isVisible : teamLE.func_142054_a(teamMe) && (teamLE.func_98297_h() ? true : isVisible);
                        break;
                    }
                    case HIDE_FOR_OWN_TEAM:
                    {
                        canRenderName = teamMe == null ? isVisible : !teamLE.func_142054_a(teamMe) && isVisible;
                        break;
                    }
                    default:
                    {
                        canRenderName = true;
                    }
                }
                // Every team rule additionally needs Minecraft.func_71382_s() or
                // Config.namesWithoutHUD.
                canRenderName = canRenderName && (Minecraft.func_71382_s() || Config.namesWithoutHUD.get());
            }
            else
            {
                // Entities without a team, and the local player, need the same check plus
                // isVisible and a false func_184207_aI.
                canRenderName = (Minecraft.func_71382_s() || Config.namesWithoutHUD.get()) && isVisible && !entityLE.func_184207_aI();
            }
            if(shouldRenderNameplate())
            {
                GlStateManager.alphaFunc(516, 0.1F);
                if(fontRenderer == null)
                    fontRenderer = renderManager.func_78716_a();
                x = event.getX();
                // Sits half a block above the entity's func_213302_cg height when standing, a
                // quarter block when sneaking.
                y = event.getY() + entityLE.func_213302_cg() + (isStanding ? 0.5F : 0.25F);
                z = event.getZ();
                // At 5 of 20 health, health is 0.25 and healthInv 0.75, so each channel is a
                // quarter Max and three quarters Min.
                health = entityLE.func_110143_aJ() / entityLE.func_110138_aP();
                healthInv = 1.0F - health;
                strR = (Config.nameMaxR.get() * health) + (Config.nameMinR.get() * healthInv);
                strG = (Config.nameMaxG.get() * health) + (Config.nameMinG.get() * healthInv);
                strB = (Config.nameMaxB.get() * health) + (Config.nameMinB.get() * healthInv);
                strA = (Config.nameMaxA.get() * health) + (Config.nameMinA.get() * healthInv);
                // Divides the blended target by the largest channel, so the brightest channel
                // lands on the target. For example, R 200, G 100, B 50 with a target of 255 gives
                // a scale of 1.275 and packed channels of 255, 127 and 63.
                strScaleV = ((Config.nameMaxV * health) + (Config.nameMinV * healthInv)) / Util.getVibrancy(strR, strG, strB);
                strRGBA = (((int)(strR * strScaleV) & 0x00FF) << 16) | (((int)(strG * strScaleV) & 0x00FF) << 8) | ((int)(strB * strScaleV) & 0x00FF);
                // The faded alpha is strA times 0.1255, about an eighth, so 255 gives 32; below
                // 32.1 it is raised to 4.
                strRGBAFaded = (((int)(strA < 32.1F ? 4.1F : strA * 0.1255F) & 0x00FF) << 24) | strRGBA;
                // Standing uses full alpha, with a floor of 4. Sneaking uses the faded colour for
                // both draws.
                strRGBA = isStanding ? (((int)(strA < 4.1F ? 4.1F : strA) & 0x00FF) << 24) | strRGBA : strRGBAFaded;
                bgR = (Config.plateMaxR.get() * health) + (Config.plateMinR.get() * healthInv);
                bgG = (Config.plateMaxG.get() * health) + (Config.plateMinG.get() * healthInv);
                bgB = (Config.plateMaxB.get() * health) + (Config.plateMinB.get() * healthInv);
                bgA = (Config.plateMaxA.get() * health) + (Config.plateMinA.get() * healthInv);
                // Same rescaling for the plate; the values stay floats until they are cast to int
                // at each draw call.
                bgScaleV = ((Config.plateMaxV * health) + (Config.plateMinV * healthInv)) / Util.getVibrancy(bgR, bgG, bgB);
                bgR *= bgScaleV;
                bgG *= bgScaleV;
                bgB *= bgScaleV;
                if(entityLE instanceof AbstractClientPlayerEntity)
                {
                    entityPE = (AbstractClientPlayerEntity)entityLE;
                    // Scores only show within 10 blocks (100 squared), using the objective in
                    // display slot 2.
                    if(distanceSq < 100.0D)
                    {
                        scoreboard = entityPE.field_70170_p.func_96441_U();
                        scoreobjective = scoreboard.func_96539_a(2);
                        if(scoreobjective != null)
                        {
                            // Without applyToScores, the score line keeps its formatting and uses
                            // fixed white text over a translucent black plate.
                            if(Config.applyToScores.get())
                            {
                                drawNameplate(formatScore(entityPE, scoreboard, scoreobjective, Config.stripFormat.get()),
                                        strRGBA, strRGBAFaded, (int)bgR, (int)bgG, (int)bgB, (int)bgA);
                            }
                            else
                            {
                                drawNameplate(formatScore(entityPE, scoreboard, scoreobjective, false),
                                        isStanding ? 0xFFFFFFFF : 0x20FFFFFF, 0x20FFFFFF, 0x00, 0x00, 0x00, 0x3F);
                            }
                            // Raises the name line so it is drawn above the score line.
                            y += 0.25875D;
                        }
                    }
                    drawNameplate(formatTeamName(entityPE.func_146103_bH().getName(), teamLE), strRGBA, strRGBAFaded, (int)bgR, (int)bgG, (int)bgB, (int)bgA);
                    // Posts the matching Post event with the event's own y, not the raised one.
                    MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Post(entityLE, event.getRenderer(), x, event.getY(), z));
                }
                else
                {
                    // Without applyToMobs, mob names get the same fixed white-on-black style that
                    // scores use.
                    if(Config.applyToMobs.get())
                    {
                        drawNameplate(formatTeamName(entityLE.func_200200_C_().getString(), teamLE),
                                strRGBA, strRGBAFaded, (int)bgR, (int)bgG, (int)bgB, (int)bgA);
                    }
                    else
                    {
                        drawNameplate(formatTeamName(entityLE.func_200200_C_().getString(), teamLE),
                                isStanding ? 0xFFFFFFFF : 0x20FFFFFF, 0x20FFFFFF, 0x00, 0x00, 0x00, 0x3F);
                    }
                    MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Post(entityLE, event.getRenderer(), x, event.getY(), z));
                }
            }
        }
        // Also reached for out-of-range or hidden entities, so the built-in nameplate never draws
        // for them.
        event.setCanceled(true);
    }

    /**
     * Always false when canRenderName is false. Otherwise any Config.playerClass instance passes
     * first, then an injured entity within 5 blocks (25 squared), then the func_145818_k_ cases,
     * each gated by its own Config flag.
     */
    private static boolean shouldRenderNameplate()
    {
        if(canRenderName)
        {
            if(Config.playerClass.isInstance(entityLE)) return true;
            // "Injured" means health below maximum and func_145818_k_ false. It must also be
            // renderManager.field_147941_i, or pass func_70685_l from the local player when
            // injuredAlwaysNamed is set.
            if(Config.seeInjuredNames.get() && distanceSq <= 25.0D && entityLE.func_110143_aJ() < entityLE.func_110138_aP() && !entityLE.func_145818_k_() &&
                    (entityLE == renderManager.field_147941_i || (Config.injuredAlwaysNamed.get() && entityMe.func_70685_l(entityLE)))) return true;
            if(entityLE.func_145818_k_())
            {
                if(entityLE.func_174833_aM() || entityLE == renderManager.field_147941_i) return true;
                // equalUUIDs is false when either side is null, so ownerless entities never pass
                // here.
                if(Config.tamesAlwaysNamed.get() && Util.equalUUIDs(uuidLEOwner, uuidMe)) return true;
                if(Config.villagersAlwaysNamed.get() && entityLE instanceof AbstractVillagerEntity) return true;
            }
        }
        return false;
    }

    private static String formatScore(AbstractClientPlayerEntity player, Scoreboard board, ScoreObjective objective, boolean stripFormat)
    {
        // Produces the score, a space, then the objective's display text; stripFormat picks
        // getString over func_150254_d.
        if(stripFormat) return board.func_96529_a(player.func_146103_bH().getName(), objective).func_96652_c() + " " + objective.func_96678_d().getString();
        return board.func_96529_a(player.func_146103_bH().getName(), objective).func_96652_c() + " " + objective.func_96678_d().func_150254_d();
    }

    private static String formatTeamName(String name, ScorePlayerTeam team)
    {
        // With a team and no stripping, the name is wrapped in the team's prefix and a reset.
        // Otherwise it passes through TextFormatting.func_110646_a.
        if(team != null && !Config.stripFormat.get()) return formatName(team.func_178775_l().toString() + name + TextFormatting.RESET.toString());
        return formatName(TextFormatting.func_110646_a(name));
    }

    private static String formatName(String name)
    {
        // The Valentine hearts take precedence, so the two decorations never combine.
        if(Config.doValentines.get()) name = strHeart_ + name + str_Heart;
        else if(Config.doAprilFools.get()) name = (TextFormatting.OBFUSCATED.toString() + name + TextFormatting.RESET.toString());
        return name;
    }

    /**
     * Draws at the static x, y and z. fontRenderer must already be set, which happens in
     * onRenderNameplate before any call. The matrix push and pop keep the transform local.
     */
    private static void drawNameplate(String str, int strRGBA, int strRGBAFaded, int plateR, int plateG, int plateB, int plateA)
    {
        GlStateManager.pushMatrix();
        GlStateManager.translated(x, y, z);
        GlStateManager.normal3f(0.0F, 1.0F, 0.0F);
        GlStateManager.rotatef(-(renderManager.field_78735_i), 0.0F, 1.0F, 0.0F);
        GlStateManager.rotatef(renderManager.field_78732_j, 1.0F, 0.0F, 0.0F);
        // Each font unit becomes 0.025 blocks, so the 9-unit plate from -1 to 8 is about 0.225
        // blocks tall.
        GlStateManager.scalef(-0.025F, -0.025F, 0.025F);
        GlStateManager.disableLighting();
        GlStateManager.depthMask(false);
        // When standing, the plate and a faded copy of the text are drawn through walls. The depth
        // test is then restored and the text drawn again at full alpha, so only the unobstructed
        // parts look solid. Sneaking skips the first pass.
        if(isStanding) GlStateManager.disableDepthTest();
        GlStateManager.enableBlend();
        GlStateManager.blendFuncSeparate(770, 771, 1, 0);
        GlStateManager.disableTexture();
        // A 40-unit string gives a half width of 20, so the plate spans x from -21 to 21.
        strHalfWidth = fontRenderer.func_78256_a(str) / 2;
        tessellator = Tessellator.func_178181_a();
        bufferbuilder = tessellator.func_178180_c();
        // Background quad behind the name text
        bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181706_f);
        bufferbuilder.func_181662_b(-strHalfWidth - 1, -1.0D, 0.0D).func_181669_b(plateR, plateG, plateB, plateA).func_181675_d();
        bufferbuilder.func_181662_b(-strHalfWidth - 1, 8.0D, 0.0D).func_181669_b(plateR, plateG, plateB, plateA).func_181675_d();
        bufferbuilder.func_181662_b(strHalfWidth + 1, 8.0D, 0.0D).func_181669_b(plateR, plateG, plateB, plateA).func_181675_d();
        bufferbuilder.func_181662_b(strHalfWidth + 1, -1.0D, 0.0D).func_181669_b(plateR, plateG, plateB, plateA).func_181675_d();
        tessellator.func_78381_a();
        GlStateManager.enableTexture();
        if(isStanding)
        {
            fontRenderer.func_211126_b(str, -strHalfWidth, 0.0F, strRGBAFaded);
            GlStateManager.enableDepthTest();
        }
        // Restored before the second text pass so later rendering writes depth again.
        GlStateManager.depthMask(true);
        fontRenderer.func_211126_b(str, -strHalfWidth, 0.0F, strRGBA);
        GlStateManager.enableLighting();
        GlStateManager.disableBlend();
        // Resets the colour so the tint does not carry into the next draw.
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.popMatrix();
    }
}
