// Stand-in: Cloth Config 2 for Forge is not served here.
package me.shedaniel.forge.clothconfig2.gui.entries;

import java.util.function.Consumer;
import java.util.function.Function;

/** A toggle button. */
public class BooleanListEntry extends AbstractConfigListEntry<Boolean>
{
    private final Function<Boolean, String> yesNoTextSupplier;

    public BooleanListEntry(String fieldNameKey, boolean value, Boolean defaultValue, String[] tooltip, Consumer<Boolean> saveConsumer, Function<Boolean, String> yesNoTextSupplier)
    {
        super(fieldNameKey, value, defaultValue, tooltip, saveConsumer);
        this.yesNoTextSupplier = yesNoTextSupplier;
    }

    /** The button's text. */
    public String getYesNoText() { return yesNoTextSupplier.apply(getValue()); }
}
