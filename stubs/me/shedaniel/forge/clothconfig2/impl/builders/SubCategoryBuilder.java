// Stand-in: Cloth Config 2 for Forge is not served here.
package me.shedaniel.forge.clothconfig2.impl.builders;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.forge.clothconfig2.gui.entries.AbstractConfigListEntry;
import me.shedaniel.forge.clothconfig2.gui.entries.SubCategoryListEntry;

public class SubCategoryBuilder
{
    private final String fieldNameKey;
    private final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();
    private String[] tooltip = {};

    public SubCategoryBuilder(String fieldNameKey)
    {
        this.fieldNameKey = fieldNameKey;
    }

    public SubCategoryBuilder setTooltip(String... tooltip)
    {
        this.tooltip = tooltip;
        return this;
    }

    public boolean add(AbstractConfigListEntry<?> entry)
    {
        return entries.add(entry);
    }

    public SubCategoryListEntry build()
    {
        return new SubCategoryListEntry(fieldNameKey, entries, tooltip);
    }
}
