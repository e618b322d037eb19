// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.entity;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class EntityType
{
    private final String name;
    final float height;

    public EntityType(String name, float height)
    {
        this.name = name;
        this.height = height;
    }

    /** The type's name. */
    public ITextComponent func_212546_e() { return new StringTextComponent(name); }
}
