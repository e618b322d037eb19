// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.util.text;

/** Text written with its formatting codes ("§" and a code character) in it. */
public class StringTextComponent implements ITextComponent
{
    private final String text;

    public StringTextComponent(String text)
    {
        this.text = text;
    }

    @Override
    public String getString() { return TextFormatting.func_110646_a(text); }

    @Override
    public String func_150254_d() { return text; }
}
