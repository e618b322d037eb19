package lorbenia.namepain;

import lorbenia.namepain.config.Config;
import lorbenia.namepain.config.ConfigGUI;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;

/**
 * Forge constructs this class to start the mod. The config file itself is first loaded by
 * Config.onPause when the main menu opens.
 */
@Mod("namepain")
public class NamePain
{
    /** While held, the 64-block range applies over the configured one. */
    public static KeyBinding keyShowCulled;

    public NamePain()
    {
        keyShowCulled = new KeyBinding("key.namepain.showCulled", 90, "key.categories.namepain"); // 90 is GLFW_KEY_Z
        // Registering lists the key in the controls menu, so Z is only its default binding.
        ClientRegistry.registerKeyBinding(keyShowCulled);
        // Registering classes rather than instances subscribes only their static event handlers.
        MinecraftForge.EVENT_BUS.register(NameplateRenderer.class);
        MinecraftForge.EVENT_BUS.register(Config.class);
        new ConfigGUI().load();
    }
}
