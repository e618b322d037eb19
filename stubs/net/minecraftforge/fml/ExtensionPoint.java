// Stand-in: Forge 28 is not served here.
package net.minecraftforge.fml;

import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;

/** What a mod hands the game besides its events. */
public class ExtensionPoint<T>
{
    /** Makes the mod's config screen from the game and the screen it opens over. */
    public static final ExtensionPoint<BiFunction<Minecraft, Screen, Screen>> CONFIGGUIFACTORY = new ExtensionPoint<>();

    private ExtensionPoint() {}
}
