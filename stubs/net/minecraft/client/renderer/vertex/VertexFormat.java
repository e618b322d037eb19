// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.client.renderer.vertex;

/** A type only. */
public class VertexFormat
{
}
