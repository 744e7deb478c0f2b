// Stand-in for the loader: values with defaults, ranges and comments, kept in a TOML file by night-config.
package net.neoforged.neoforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Reads the file, if any, and writes it back if a value was missing, out of range or not a number. */
    public void load(Path file) {
        if (config == null) {
            config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        }
        config.load();
        boolean corrected = false;
        for (ConfigValue<?> value : values) {
            corrected |= value.correct(config);
        }
        if (corrected) {
            save();
        }
    }

    public void save() {
        config.save();
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> comments = new ArrayList<>();

        /** All comments given since the last value go to the next. */
        public Builder comment(String comment) {
            comments.add(comment);
            return this;
        }

        public ConfigValue<Integer> defineInRange(String path, int defaultValue, int min, int max) {
            return define(new ConfigValue<>(path, defaultValue, min, max, String.join("\n", comments)));
        }

        public ConfigValue<Double> defineInRange(String path, double defaultValue, double min, double max) {
            return define(new ConfigValue<>(path, defaultValue, min, max, String.join("\n", comments)));
        }

        private <T extends Number> ConfigValue<T> define(ConfigValue<T> value) {
            comments.clear();
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }
    }

    public static class ConfigValue<T extends Number> {
        private final String path;
        private final T defaultValue;
        private final double min;
        private final double max;
        private final String comment;
        private CommentedFileConfig config;

        private ConfigValue(String path, T defaultValue, double min, double max, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.comment = comment;
        }

        public T get() {
            // Reads the file's config each call; NeoForge caches the value until a reload.
            return config.get(path);
        }

        public void set(T value) {
            config.set(path, value);
        }

        /** Stores the value as its own type, e.g. 20 as 20.0; true if the file needs writing. */
        private boolean correct(CommentedFileConfig config) {
            this.config = config;
            Object raw = config.get(path);
            double number = raw instanceof Number n ? Math.max(min, Math.min(max, n.doubleValue())) : defaultValue.doubleValue();
            Number value = defaultValue instanceof Integer ? (Number) (int) number : (Number) number;
            config.set(path, value);
            config.setComment(path, comment);
            return !(raw instanceof Number n) || n.doubleValue() != value.doubleValue();
        }
    }
}
