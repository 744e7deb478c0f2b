/*
 * A settings screen with five sliders that write straight into the config values and refresh the
 * cache as they move. It also shows a live preview box with the vignette at full max opacity. init
 * lays the widgets out top to bottom and records previewY, which render uses to place the preview
 * below the sliders. Both the Done button and closing the screen save the spec before returning to
 * the previous screen. The preview reads the raw config values and uses the same ARGB packing and
 * shorter-side sizing as the in-game overlay, but with no fade.
 */
package com.example.hurt_tint.client;

import com.example.hurt_tint.HurtTintConfig;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.jetbrains.annotations.NotNull;
import org.joml.Matrix4f;

public class HurtTintConfigScreen extends Screen {
    private final Screen lastScreen;
    /**
     * init sets this and render reads it, so render depends on init having run first.
     */
    private int previewY;

    public HurtTintConfigScreen(Screen lastScreen) {
        super(Component.literal("Hurt Tint Settings"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void init() {
        int y = 40;
        int sliderWidth = 200;
        // Centres the 200-pixel column of sliders horizontally.
        int x = (this.width - sliderWidth) / 2;

        addRenderableWidget(new ColorSlider(x, y, sliderWidth, 20, "Red", HurtTintConfig.RED));
        y += 25;
        addRenderableWidget(new ColorSlider(x, y, sliderWidth, 20, "Green", HurtTintConfig.GREEN));
        y += 25;
        addRenderableWidget(new ColorSlider(x, y, sliderWidth, 20, "Blue", HurtTintConfig.BLUE));
        // A gap of 30 rather than 25 separates the colour sliders from the appearance sliders.
        y += 30;
        addRenderableWidget(new ThicknessSlider(x, y, sliderWidth, 20));
        y += 25;
        addRenderableWidget(new OpacitySlider(x, y, sliderWidth, 20));
        y += 40;

        previewY = y;
        // The Done button sits 130 below the top of the preview, which leaves room for the
        // 120-pixel preview and its border.
        int doneY = previewY + 130;

        addRenderableWidget(Button.builder(Component.translatable("gui.done"), btn -> {
            HurtTintConfig.CONFIG.save();
            minecraft.setScreen(lastScreen);
        }).bounds((this.width - 100) / 2, doneY, 100, 20).build());
    }

    @Override
    public void render(@NotNull GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // super.render() draws the background first, so that widgets and the preview draw over it.
        super.render(graphics, mouseX, mouseY, partialTick);

        int previewWidth = 200;
        int previewHeight = 120;
        int previewX = (this.width - previewWidth) / 2;

        // The first fill is one pixel larger on every side, so after the dark fill covers its
        // inside, only a grey border remains.
        graphics.fill(previewX - 1, previewY - 1, previewX + previewWidth + 1, previewY + previewHeight + 1, 0xFFAAAAAA);
        graphics.fill(previewX, previewY, previewX + previewWidth, previewY + previewHeight, 0xFF333333);

        int r = HurtTintConfig.RED.get();
        int g = HurtTintConfig.GREEN.get();
        int b = HurtTintConfig.BLUE.get();
        double maxOpacity = HurtTintConfig.MAX_OPACITY.get();
        double thickness = HurtTintConfig.THICKNESS.get() / 100.0;

        // The preview shows the peak tint rather than a fade: maxOpacity 0.8 gives 204.
        int alpha = (int) (maxOpacity * 255);
        // Unlike the overlay, the channels are packed as the stored 0-255 ints, with no float
        // round trip.
        int colorEdge = (alpha << 24) | (r << 16) | (g << 8) | b;
        int colorTransparent = 0x00000000;

        int minSide = Math.min(previewWidth, previewHeight);
        // With the shorter side 120 and thickness 12%, the strips are 14 pixels deep.
        int previewVignette = (int) (minSide * thickness);

        drawGradientRect(graphics, previewX, previewY, previewX + previewVignette, previewY + previewHeight,
                colorEdge, colorTransparent, colorTransparent, colorEdge);
        drawGradientRect(graphics, previewX + previewWidth - previewVignette, previewY, previewX + previewWidth, previewY + previewHeight,
                colorTransparent, colorEdge, colorEdge, colorTransparent);
        drawGradientRect(graphics, previewX, previewY, previewX + previewWidth, previewY + previewVignette,
                colorEdge, colorEdge, colorTransparent, colorTransparent);
        drawGradientRect(graphics, previewX, previewY + previewHeight - previewVignette, previewX + previewWidth, previewY + previewHeight,
                colorTransparent, colorTransparent, colorEdge, colorEdge);

        graphics.drawCenteredString(font, "Preview", this.width / 2, previewY - 12, 0xFFFFFF);

        int colorSwatchX = previewX + previewWidth + 8;
        int colorSwatchY = previewY + previewHeight / 2 - 10;
        // The swatch uses the same ARGB value, so it also shows the max opacity.
        graphics.fill(colorSwatchX, colorSwatchY, colorSwatchX + 20, colorSwatchY + 20, colorEdge);
        graphics.drawString(font, "Color", colorSwatchX + 25, colorSwatchY + 5, 0xCCCCCC);
    }

    /**
     * Uses the same quad drawing as the overlay: four corner colours, blending on, drawn in one
     * batch.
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

    /**
     * Closing the screen without pressing Done also saves, so edits persist however the screen is
     * left.
     */
    @Override
    public void onClose() {
        HurtTintConfig.CONFIG.save();
        minecraft.setScreen(lastScreen);
    }

    /**
     * Maps the slider fraction 0-1 onto a channel value of 0-255, starting at the stored value
     * divided by 255.
     */
    private static class ColorSlider extends AbstractSliderButton {
        private final ModConfigSpec.ConfigValue<Integer> configValue;
        private final String label;

        public ColorSlider(int x, int y, int width, int height, String label, ModConfigSpec.ConfigValue<Integer> configValue) {
            super(x, y, width, height, Component.literal(label + ": " + configValue.get()), configValue.get() / 255.0);
            this.configValue = configValue;
            this.label = label;
        }

        @Override
        protected void updateMessage() {
            // The value is truncated, not rounded: a slider position of 0.5 shows 127.
            this.setMessage(Component.literal(label + ": " + (int) (this.value * 255)));
        }

        @Override
        protected void applyValue() {
            // This uses the same truncation as updateMessage, so the label and the stored value
            // always agree.
            int colorVal = (int) (this.value * 255);
            configValue.set(colorVal);
            HurtTintConfig.updateCache();
        }
    }

    /**
     * Maps the slider fraction onto whole percentages from 1 to 30, across 29 steps.
     */
    private static class ThicknessSlider extends AbstractSliderButton {
        public ThicknessSlider(int x, int y, int width, int height) {
            // The starting position reverses the mapping: 12% gives (12 - 1) / 29 ≈ 0.379.
            super(x, y, width, height, Component.literal("Thickness: " + HurtTintConfig.THICKNESS.get().intValue() + "%"),
                    (HurtTintConfig.THICKNESS.get() - 1.0) / 29.0);
        }

        @Override
        protected void updateMessage() {
            // Because of truncation, a position of 0.5 gives 14 + 1 = 15%, and only the far right
            // end reaches 30%.
            int percent = (int) (this.value * 29) + 1;
            this.setMessage(Component.literal("Thickness: " + percent + "%"));
        }

        @Override
        protected void applyValue() {
            int percent = (int) (this.value * 29) + 1;
            // Storing a whole percent snaps the config value to an integer.
            HurtTintConfig.THICKNESS.set((double) percent);
            HurtTintConfig.updateCache();
        }
    }

    /**
     * The slider value is the opacity itself, since both span 0-1.
     */
    private static class OpacitySlider extends AbstractSliderButton {
        public OpacitySlider(int x, int y, int width, int height) {
            super(x, y, width, height, Component.literal("Max Opacity: " + (int) (HurtTintConfig.MAX_OPACITY.get() * 100) + "%"),
                    HurtTintConfig.MAX_OPACITY.get());
        }

        @Override
        protected void updateMessage() {
            int percent = (int) (this.value * 100);
            this.setMessage(Component.literal("Max Opacity: " + percent + "%"));
        }

        @Override
        protected void applyValue() {
            // The value is stored without rounding, unlike the other sliders; only the label
            // truncates it to a whole percent.
            HurtTintConfig.MAX_OPACITY.set(this.value);
            HurtTintConfig.updateCache();
        }
    }
}
