// Stand-in: Cloth Config 2 for Forge is not served here.
package me.shedaniel.forge.clothconfig2.gui.entries;

import java.util.function.Consumer;

/** A slider between min and max. */
public class IntegerSliderEntry extends AbstractConfigListEntry<Integer>
{
    public IntegerSliderEntry(String fieldNameKey, int value, int min, int max, Integer defaultValue, String[] tooltip, Consumer<Integer> saveConsumer)
    {
        super(fieldNameKey, Math.max(min, Math.min(max, value)), defaultValue, tooltip, saveConsumer);
    }
}
