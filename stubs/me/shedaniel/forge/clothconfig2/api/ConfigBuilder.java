// Stand-in: Cloth Config 2 for Forge is not served here.
package me.shedaniel.forge.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.Map;

import me.shedaniel.forge.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.ResourceLocation;

/** Builds a config screen from categories of entries. */
public class ConfigBuilder
{
    private String title;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private Runnable savingRunnable = () -> {};

    public static ConfigBuilder create() { return new ConfigBuilder(); }

    /** Where closing the screen goes back to; the stand-in never closes it. */
    public ConfigBuilder setParentScreen(Screen parent) { return this; }

    public ConfigBuilder setTitle(String title)
    {
        this.title = title;
        return this;
    }

    /** Nothing is drawn here. */
    public ConfigBuilder setDefaultBackgroundTexture(ResourceLocation background) { return this; }

    public ConfigEntryBuilder getEntryBuilder() { return new ConfigEntryBuilder(); }

    public ConfigCategory getOrCreateCategory(String key)
    {
        return categories.computeIfAbsent(key, k -> new ConfigCategory());
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable)
    {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ClothConfigScreen build()
    {
        return new ClothConfigScreen(title, categories, savingRunnable);
    }
}
