// Stand-in: Forge 28 is not served here.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry
{
    /** The key bindings the controls screen lists. */
    public static final List<KeyBinding> keyBindings = new ArrayList<>();

    public static void registerKeyBinding(KeyBinding key)
    {
        // Unlike Forge, only collects the key; no game settings change.
        keyBindings.add(key);
    }
}
