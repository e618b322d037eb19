// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.Entity;

public class EntityRendererManager
{
    private final FontRenderer fontRenderer = new FontRenderer();
    /** The entity you look at. */
    public Entity field_147941_i;
    /** View yaw and pitch. */
    public float field_78735_i;
    public float field_78732_j;

    public FontRenderer func_78716_a() { return fontRenderer; }
}
