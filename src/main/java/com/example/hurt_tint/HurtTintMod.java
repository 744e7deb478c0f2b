/*
 * Registers the client config file and supplies the settings screen as the mod's config screen,
 * passing it the screen it was opened from so closing it returns there.
 */
package com.example.hurt_tint;

import com.example.hurt_tint.client.HurtTintConfigScreen;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(HurtTintMod.MOD_ID)
public class HurtTintMod {

    public static final String MOD_ID = "hurt_tint";

    public HurtTintMod(ModContainer container) {
        container.registerConfig(ModConfig.Type.CLIENT, HurtTintConfig.CONFIG, "hurt_tint-client.toml");
        container.registerExtensionPoint(IConfigScreenFactory.class, (mc, screen) -> new HurtTintConfigScreen(screen));
    }
}
