// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.util.text;

/** The formatting codes the mod and the example use. */
public enum TextFormatting
{
    DARK_GREEN('2'), DARK_RED('4'), BLUE('9'), GREEN('a'), RED('c'), OBFUSCATED('k'), RESET('r');

    private final String code;

    TextFormatting(char code)
    {
        this.code = "\u00a7" + code;
    }

    @Override
    public String toString() { return code; }

    /** The text without its "§x" codes. */
    public static String func_110646_a(String text)
    {
        // Null text throws here; the game returns null.
        return text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }
}
