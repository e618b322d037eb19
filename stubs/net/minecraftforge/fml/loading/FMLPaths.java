// Stand-in: Forge 28 is not served here.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths
{
    /** config/ under the game's working directory. */
    CONFIGDIR("config");

    private final String folder;

    FMLPaths(String folder)
    {
        this.folder = folder;
    }

    /** The folder, created when missing. */
    public Path get()
    {
        Path path = Paths.get(folder).toAbsolutePath();
        try
        {
            // Creates the folder on every call, while Forge creates it once at startup.
            return Files.createDirectories(path);
        }
        catch(IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
