// Stand-in: Cloth Config 2 for Forge is not served here.
package me.shedaniel.forge.clothconfig2.gui.entries;

import java.util.function.Consumer;

import net.minecraft.client.resources.I18n;

/** One line of the screen: a translated label, the value the user edits, a tooltip and what saving does with the value. */
public abstract class AbstractConfigListEntry<T>
{
    private final String fieldNameKey;
    private T value;
    public final T defaultValue;
    private final String[] tooltip;
    private final Consumer<T> saveConsumer;

    protected AbstractConfigListEntry(String fieldNameKey, T value, T defaultValue, String[] tooltip, Consumer<T> saveConsumer)
    {
        this.fieldNameKey = fieldNameKey;
        this.value = value;
        this.defaultValue = defaultValue;
        this.tooltip = tooltip;
        this.saveConsumer = saveConsumer;
    }

    public String getFieldName() { return I18n.func_135052_a(fieldNameKey); }

    public T getValue() { return value; }

    /** The user changes the control. */
    public void setValue(T value) { this.value = value; }

    public String[] getTooltip() { return tooltip; }

    public void save()
    {
        if(saveConsumer != null) saveConsumer.accept(value);
    }
}
