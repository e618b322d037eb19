// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.client.gui.screen;

/** A screen: types only. */
public class Screen
{
}
