// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

/** Keeps the ARGB colour of every vertex drawn, in order. */
public class BufferBuilder
{
    public final List<Integer> colors = new ArrayList<>();

    /**
     * Begins nothing in this stub; the vertices are never drawn.
     */
    public void func_181668_a(int mode, VertexFormat format) {}

    public BufferBuilder func_181662_b(double x, double y, double z) { return this; }

    public BufferBuilder func_181669_b(int r, int g, int b, int a)
    {
        colors.add(a << 24 | r << 16 | g << 8 | b);
        return this;
    }

    public void func_181675_d() {}
}
