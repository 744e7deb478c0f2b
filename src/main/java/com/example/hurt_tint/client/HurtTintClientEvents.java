/*
 * Draws a coloured vignette along the screen edges that fades out after the local player is hit.
 * The tick handler detects a hit by watching the player's hurtTime rise and stamps the wall-clock
 * time in lastHurtTime. The render handler measures how far the current frame is into the
 * two-second fade and draws four gradient strips from the cached config values. The two handlers
 * share lastHurtTime and previousHurtTime as static state.
 */
package com.example.hurt_tint.client;

import com.example.hurt_tint.HurtTintConfig;
import com.example.hurt_tint.HurtTintMod;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

import org.joml.Matrix4f;

@EventBusSubscriber(modid = HurtTintMod.MOD_ID, value = Dist.CLIENT)
public class HurtTintClientEvents {
    /**
     * This starts at 0, so before any hit the elapsed time is enormous and rendering returns at
     * once.
     */
    private static long lastHurtTime = 0;
    private static final long FADE_DURATION_MS = 2000;
    private static int previousHurtTime = 0;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Pre event) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;

        // A rising hurtTime means the player was just hit
        if (player.hurtTime > previousHurtTime) {
            lastHurtTime = System.currentTimeMillis();
        }
        // Storing the value every tick means hurtTime counting down never counts as a hit; only a
        // fresh rise does.
        previousHurtTime = player.hurtTime;
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;

        long now = System.currentTimeMillis();
        long elapsed = now - lastHurtTime;
        if (elapsed > FADE_DURATION_MS) return;

        // The fade is linear: with maxOpacity 0.8 and 500 ms elapsed, alpha = 0.8 * (1 - 0.25) =
        // 0.6.
        float rawAlpha = (float) HurtTintConfig.maxOpacity * (1.0f - (float) elapsed / FADE_DURATION_MS);
        // Clamping keeps alpha within 0-1 so the shifted value below fits in the top byte, for
        // example if elapsed were negative.
        float alpha = Math.max(0f, Math.min(1f, rawAlpha));

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int width = mc.getWindow().getGuiScaledWidth();
        int height = mc.getWindow().getGuiScaledHeight();

        // Packs ARGB into one int: alpha 0.6 gives 153 in the top byte, and r 1.0 gives 255 in the
        // red byte.
        int colorEdge = ((int) (alpha * 255) << 24) | ((int) (HurtTintConfig.r * 255) << 16) | ((int) (HurtTintConfig.g * 255) << 8) | (int) (HurtTintConfig.b * 255);
        int colorTransparent = 0;

        // The size comes from the shorter side so all four strips have equal depth: a height of
        // 480 at thickness 0.12 gives 57 pixels.
        int vignetteSize = (int) (Math.min(width, height) * HurtTintConfig.thickness);

        // Corner colours are in the order TL, TR, BR, BL, so this left strip is opaque at its
        // outer edge and fades toward the centre. Where two strips meet at a corner, both tints
        // blend.
        drawGradientRect(guiGraphics, 0, 0, vignetteSize, height, colorEdge, colorTransparent, colorTransparent, colorEdge);
        drawGradientRect(guiGraphics, width - vignetteSize, 0, width, height, colorTransparent, colorEdge, colorEdge, colorTransparent);
        drawGradientRect(guiGraphics, 0, 0, width, vignetteSize, colorEdge, colorEdge, colorTransparent, colorTransparent);
        drawGradientRect(guiGraphics, 0, height - vignetteSize, width, height, colorTransparent, colorTransparent, colorEdge, colorEdge);
    }

    /**
     * Draws one quad whose per-corner colours are interpolated across it, transformed by the
     * current pose matrix. Blending must be on for the zero-alpha corners to fade, and it is
     * switched off again afterwards.
     */
    private static void drawGradientRect(GuiGraphics guiGraphics, int x1, int y1, int x2, int y2, int colorTL, int colorTR, int colorBR, int colorBL) {
        Matrix4f matrix = guiGraphics.pose().last().pose();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::getPositionColorShader);
        BufferBuilder buffer = Tesselator.getInstance().begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.POSITION_COLOR);
        buffer.addVertex(matrix, x1, y2, 0).setColor(colorBL);
        buffer.addVertex(matrix, x2, y2, 0).setColor(colorBR);
        buffer.addVertex(matrix, x2, y1, 0).setColor(colorTR);
        buffer.addVertex(matrix, x1, y1, 0).setColor(colorTL);
        BufferUploader.drawWithShader(buffer.buildOrThrow());
        RenderSystem.disableBlend();
    }
}
