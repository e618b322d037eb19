// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.client.gui.screen;

/** The pause menu. */
public class IngameMenuScreen extends Screen
{
}
