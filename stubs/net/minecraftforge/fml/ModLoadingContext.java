// Stand-in: Forge 28 is not served here.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/** The context of the mod being constructed; the mods list reads its extension points. */
public class ModLoadingContext
{
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    /**
     * One map for all mods here, where Forge keeps one per mod.
     */
    private final Map<ExtensionPoint<?>, Supplier<?>> extensions = new HashMap<>();

    public static ModLoadingContext get() { return INSTANCE; }

    public <T> void registerExtensionPoint(ExtensionPoint<T> point, Supplier<T> extension)
    {
        extensions.put(point, extension);
    }

    @SuppressWarnings("unchecked")
    public <T> T getExtensionPoint(ExtensionPoint<T> point)
    {
        Supplier<T> extension = (Supplier<T>)extensions.get(point);
        return extension == null ? null : extension.get();
    }
}
