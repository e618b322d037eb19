// Stand-in: Forge 28 is not served here.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.FileConfig;

/** A config's entries; night-config's ConfigSpec keeps their defaults and ranges and corrects a config. */
public class ForgeConfigSpec
{
    private final ConfigSpec spec;
    private CommentedConfig config;

    private ForgeConfigSpec(ConfigSpec spec)
    {
        this.spec = spec;
    }

    /** Puts missing or out-of-range values back to their defaults, saving a file config that was corrected. */
    public void setConfig(CommentedConfig config)
    {
        this.config = config;
        if(!spec.isCorrect(config))
        {
            spec.correct(config);
            save();
        }
    }

    public void save()
    {
        if(config instanceof FileConfig) ((FileConfig)config).save();
    }

    public static class Builder
    {
        private final ConfigSpec spec = new ConfigSpec();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public BooleanValue define(String path, boolean defaultValue)
        {
            spec.define(path, defaultValue);
            return add(new BooleanValue(path, defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max)
        {
            spec.defineInRange(path, defaultValue, min, max);
            return add(new IntValue(path, defaultValue));
        }

        private <V extends ConfigValue<?>> V add(V value)
        {
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build()
        {
            ForgeConfigSpec built = new ForgeConfigSpec(spec);
            for(ConfigValue<?> value : values) value.owner = built;
            return built;
        }
    }

    /** One entry: its default until a config is set, then the config's value. */
    public static class ConfigValue<T>
    {
        private final String path;
        private final T defaultValue;
        private ForgeConfigSpec owner;

        ConfigValue(String path, T defaultValue)
        {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        public T get()
        {
            // Before a config is set this gives the default, where Forge throws instead.
            return owner == null || owner.config == null ? defaultValue : owner.config.get(path);
        }

        public void set(T value)
        {
            owner.config.set(path, value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean>
    {
        BooleanValue(String path, boolean defaultValue) { super(path, defaultValue); }
    }

    public static class IntValue extends ConfigValue<Integer>
    {
        IntValue(String path, int defaultValue) { super(path, defaultValue); }
    }
}
