// Stand-in: Cloth Config 2 for Forge is not served here.
package me.shedaniel.forge.clothconfig2.impl.builders;

import java.util.function.Consumer;

/** What every entry's builder takes: a label key, its value, default, tooltip and save consumer. */
public abstract class FieldBuilder<T, SELF extends FieldBuilder<T, SELF>>
{
    protected final String fieldNameKey;
    protected final T value;
    protected T defaultValue;
    protected String[] tooltip = {};
    protected Consumer<T> saveConsumer;

    protected FieldBuilder(String fieldNameKey, T value)
    {
        this.fieldNameKey = fieldNameKey;
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    private SELF self() { return (SELF)this; }

    public SELF setDefaultValue(T defaultValue)
    {
        this.defaultValue = defaultValue;
        return self();
    }

    public SELF setTooltip(String... tooltip)
    {
        this.tooltip = tooltip;
        return self();
    }

    public SELF setSaveConsumer(Consumer<T> saveConsumer)
    {
        this.saveConsumer = saveConsumer;
        return self();
    }
}
