// Stand-in: Forge 28 is not served here.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screen.Screen;
import net.minecraftforge.eventbus.api.Event;

/** Posted when a screen opens; null is the game itself. */
public class GuiOpenEvent extends Event
{
    /**
     * Final here; Forge lets handlers replace the screen.
     */
    private final Screen gui;

    public GuiOpenEvent(Screen gui)
    {
        this.gui = gui;
    }

    public Screen getGui() { return gui; }
}
