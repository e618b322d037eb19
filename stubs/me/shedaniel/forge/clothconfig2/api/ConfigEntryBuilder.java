// Stand-in: Cloth Config 2 for Forge is not served here.
package me.shedaniel.forge.clothconfig2.api;

import me.shedaniel.forge.clothconfig2.impl.builders.BooleanToggleBuilder;
import me.shedaniel.forge.clothconfig2.impl.builders.IntSliderBuilder;
import me.shedaniel.forge.clothconfig2.impl.builders.SubCategoryBuilder;

/** Starts the builder of each kind of entry; labels are lang keys. */
public class ConfigEntryBuilder
{
    public BooleanToggleBuilder startBooleanToggle(String fieldNameKey, boolean value)
    {
        return new BooleanToggleBuilder(fieldNameKey, value);
    }

    public IntSliderBuilder startIntSlider(String fieldNameKey, int value, int min, int max)
    {
        return new IntSliderBuilder(fieldNameKey, value, min, max);
    }

    public SubCategoryBuilder startSubCategory(String fieldNameKey)
    {
        return new SubCategoryBuilder(fieldNameKey);
    }
}
