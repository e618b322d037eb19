// Stand-in: Cloth Config 2 for Forge is not served here.
package me.shedaniel.forge.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.forge.clothconfig2.gui.entries.AbstractConfigListEntry;

public class ConfigCategory
{
    private final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();

    public ConfigCategory addEntry(AbstractConfigListEntry<?> entry)
    {
        entries.add(entry);
        return this;
    }

    public List<AbstractConfigListEntry<?>> getEntries() { return entries; }
}
