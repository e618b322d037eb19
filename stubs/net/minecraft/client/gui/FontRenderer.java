// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.TextFormatting;

/** Keeps what was drawn, in order: the text and its ARGB colour. */
public class FontRenderer
{
    public final List<String> texts = new ArrayList<>();
    public final List<Integer> colors = new ArrayList<>();

    /** Six units a character, formatting codes left out. */
    public int func_78256_a(String text)
    {
        // Six a character here, where the game measures each glyph.
        return TextFormatting.func_110646_a(text).length() * 6;
    }

    public int func_211126_b(String text, float x, float y, int color)
    {
        texts.add(text);
        colors.add(color);
        return (int)x + func_78256_a(text);
    }
}
