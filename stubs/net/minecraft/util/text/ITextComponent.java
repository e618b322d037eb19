// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.util.text;

public interface ITextComponent
{
    /** The plain text. */
    String getString();

    /** The text with its formatting codes. */
    String func_150254_d();
}
