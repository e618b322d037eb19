// Stand-in: Cloth Config 2 for Forge is not served here.
package me.shedaniel.forge.clothconfig2.gui;

import java.util.Map;

import me.shedaniel.forge.clothconfig2.api.ConfigCategory;
import me.shedaniel.forge.clothconfig2.gui.entries.AbstractConfigListEntry;
import net.minecraft.client.gui.screen.Screen;

/** The built config screen; nothing is drawn, and its save button is saveAll(). */
public class ClothConfigScreen extends Screen
{
    public final String title;
    public final Map<String, ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(String title, Map<String, ConfigCategory> categories, Runnable savingRunnable)
    {
        this.title = title;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    /** Hands each entry's value to its save consumer, then runs the saving runnable. */
    public void saveAll()
    {
        for(ConfigCategory category : categories.values())
            for(AbstractConfigListEntry<?> entry : category.getEntries()) entry.save();
        savingRunnable.run();
    }
}
