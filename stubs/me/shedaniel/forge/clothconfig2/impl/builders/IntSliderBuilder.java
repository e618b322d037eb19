// Stand-in: Cloth Config 2 for Forge is not served here.
package me.shedaniel.forge.clothconfig2.impl.builders;

import me.shedaniel.forge.clothconfig2.gui.entries.IntegerSliderEntry;

public class IntSliderBuilder extends FieldBuilder<Integer, IntSliderBuilder>
{
    private final int min, max;

    public IntSliderBuilder(String fieldNameKey, int value, int min, int max)
    {
        super(fieldNameKey, value);
        this.min = min;
        this.max = max;
    }

    public IntegerSliderEntry build()
    {
        return new IntegerSliderEntry(fieldNameKey, value, min, max, defaultValue, tooltip, saveConsumer);
    }
}
