// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;

/** English translations: assets/MODID/lang/en_us.json of each mod that a META-INF/mods.toml names. */
public class I18n
{
    private static Map<String, String> translations;

    /** The translation formatted with the arguments; an unknown key comes back unchanged. */
    public static String func_135052_a(String key, Object... args)
    {
        if(translations == null) translations = load();
        // A bad pattern throws here, while the game returns "Format error: " and the pattern.
        return String.format(translations.getOrDefault(key, key), args);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> load()
    {
        Map<String, String> loaded = new HashMap<>();
        ClassLoader loader = I18n.class.getClassLoader();
        try
        {
            for(Enumeration<URL> mods = loader.getResources("META-INF/mods.toml"); mods.hasMoreElements();)
            {
                try(Reader reader = new InputStreamReader(mods.nextElement().openStream(), StandardCharsets.UTF_8))
                {
                    for(Config mod : new TomlParser().parse(reader).<List<Config>>get("mods"))
                    {
                        // Only en_us is read, from the classpath; the game reads the chosen
                        // language from its resource packs.
                        InputStream lang = loader.getResourceAsStream("assets/" + mod.get("modId") + "/lang/en_us.json");
                        if(lang == null) continue;
                        try(Reader langReader = new InputStreamReader(lang, StandardCharsets.UTF_8))
                        {
                            loaded.putAll(new Gson().fromJson(langReader, Map.class));
                        }
                    }
                }
            }
        }
        catch(IOException e)
        {
            throw new UncheckedIOException(e);
        }
        return loaded;
    }
}
