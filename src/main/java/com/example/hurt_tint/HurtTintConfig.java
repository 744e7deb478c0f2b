/*
 * Defines the client config spec with five range-checked values and mirrors them into plain static
 * fields scaled for rendering. The static block builds the spec once, and updateCache converts the
 * 0-255 channels to 0-1 floats and the thickness percentage to a fraction. The load and reload
 * handlers call updateCache, and so do the sliders in the settings screen. The overlay reads only
 * the cached fields each frame, not the config values.
 */
package com.example.hurt_tint;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Subscribes on the client only, matching the CLIENT-type registration in HurtTintMod, and on
 * the mod bus, which carries the config events.
 */
@EventBusSubscriber(modid = HurtTintMod.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HurtTintConfig {

    public static final ModConfigSpec CONFIG;

    public static final ModConfigSpec.ConfigValue<Integer> RED;
    public static final ModConfigSpec.ConfigValue<Integer> GREEN;
    public static final ModConfigSpec.ConfigValue<Integer> BLUE;
    public static final ModConfigSpec.ConfigValue<Double> THICKNESS;
    public static final ModConfigSpec.ConfigValue<Double> MAX_OPACITY;

    /**
     * These defaults match the spec defaults and apply until the first load event runs
     * updateCache; for example, red 255 gives 1.0f and thickness 12.0 gives 0.12.
     */
    public static float r = 1.0f;
    public static float g = 0.0f;
    public static float b = 0.0f;
    public static double thickness = 0.12;
    public static double maxOpacity = 0.8;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        builder.comment("Hurt Tint color and appearance settings.");

        RED = builder.comment("Red component (0-255)").defineInRange("red", 255, 0, 255);
        GREEN = builder.comment("Green component (0-255)").defineInRange("green", 0, 0, 255);
        BLUE = builder.comment("Blue component (0-255)").defineInRange("blue", 0, 0, 255);
        THICKNESS = builder.comment("Vignette thickness (% of screen width, 1-30)").defineInRange("thickness", 12.0, 1.0, 30.0);
        MAX_OPACITY = builder.comment("Maximum opacity when hurt (0.0-1.0)").defineInRange("max_opacity", 0.8, 0.0, 1.0);

        CONFIG = builder.build();
    }

    @SubscribeEvent
    public static void onConfigLoad(ModConfigEvent.Loading event) {
        // Comparing specs by identity means events for any other config are ignored.
        if (event.getConfig().getSpec() == CONFIG) {
            updateCache();
        }
    }

    @SubscribeEvent
    public static void onConfigReload(ModConfigEvent.Reloading event) {
        if (event.getConfig().getSpec() == CONFIG) {
            updateCache();
        }
    }

    /**
     * Worked example: green 128 becomes 128 / 255 ≈ 0.502f, and thickness 30.0 becomes 0.30. Max
     * opacity is copied unchanged because its range is already 0-1.
     */
    public static void updateCache() {
        r = RED.get() / 255.0f;
        g = GREEN.get() / 255.0f;
        b = BLUE.get() / 255.0f;
        thickness = THICKNESS.get() / 100.0;
        maxOpacity = MAX_OPACITY.get();
    }
}
