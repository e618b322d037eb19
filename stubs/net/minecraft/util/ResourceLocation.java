// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.util;

public class ResourceLocation
{
    public ResourceLocation(String location)
    {
    }
}
