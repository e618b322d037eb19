// Stand-in: Cloth Config 2 for Forge is not served here.
package me.shedaniel.forge.clothconfig2.gui.entries;

import java.util.List;

/** A foldable group of entries; saving it saves each of them. */
public class SubCategoryListEntry extends AbstractConfigListEntry<List<AbstractConfigListEntry<?>>>
{
    public SubCategoryListEntry(String fieldNameKey, List<AbstractConfigListEntry<?>> entries, String[] tooltip)
    {
        super(fieldNameKey, entries, null, tooltip, null);
    }

    @Override
    public void save()
    {
        for(AbstractConfigListEntry<?> entry : getValue()) entry.save();
    }
}
