// Stand-in: Cloth Config 2 for Forge is not served here.
package me.shedaniel.forge.clothconfig2.impl.builders;

import java.util.function.Function;

import me.shedaniel.forge.clothconfig2.gui.entries.BooleanListEntry;

public class BooleanToggleBuilder extends FieldBuilder<Boolean, BooleanToggleBuilder>
{
    /**
     * Fixed Yes/No here; Cloth Config falls back to its translated boolean text.
     */
    private Function<Boolean, String> yesNoTextSupplier = b -> b ? "Yes" : "No";

    public BooleanToggleBuilder(String fieldNameKey, boolean value)
    {
        super(fieldNameKey, value);
    }

    public BooleanToggleBuilder setYesNoTextSupplier(Function<Boolean, String> yesNoTextSupplier)
    {
        this.yesNoTextSupplier = yesNoTextSupplier;
        return this;
    }

    public BooleanListEntry build()
    {
        return new BooleanListEntry(fieldNameKey, value, defaultValue, tooltip, saveConsumer, yesNoTextSupplier);
    }
}
