// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats
{
    /** Position and colour. */
    public static final VertexFormat field_181706_f = new VertexFormat();
}
