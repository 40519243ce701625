/*
 * Provides an in-game screen that edits a working copy of HudConfig and shows a live preview of
 * the hearts, hotbar, experience bar and experience number. Two tabs fill the left panel: toggles
 * and scale sliders, or position and RGB sliders. Dragging an element in the preview panel also
 * changes its position. Drawing and every mouse handler each rebuild the same frame geometry from
 * f_96543_ and f_96544_, and hit tests use hard-coded row offsets, so a layout change has to be
 * made in all of them. A press picks a slider or preview element, drags update it, and release
 * clears it; Save copies the working values back to the shared instance, saves them and sends them
 * to the server.
 */
package net.symevio.customhealthhud.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.symevio.customhealthhud.config.HudConfig;
import net.symevio.customhealthhud.network.HudConfigPacket;
import net.symevio.customhealthhud.network.NetworkHandler;

import org.joml.Matrix4f;

/**
 * Configuration screen with tab navigation
 */
public class HudConfigScreen extends Screen {
    /**
     * Every control reads and writes this copy, filled from the shared instance in the
     * constructor; the shared instance is only written again when Save is clicked.
     */
    private final HudConfig tempConfig;
    private int currentTab = 1; // 0 = Tools, 1 = Colors
    /**
     * Subtracted from the base y of every left-panel row, both when drawing and when hit testing,
     * so rows move up as it grows; tab switches and Reset put it back to 0.
     */
    private int scrollOffset = 0;
    /**
     * Upper clamp for scrollOffset in m_6050_, set once in m_7856_.
     */
    private int maxScrollOffset = 0;
    private boolean draggingSlider = false;
    /**
     * Codes for the slider being dragged: 0-5 are position sliders, 10-42 are colour channels
     * (tens digit picks the element, units digit picks R, G or B), 100-102 are the scale and
     * spacing sliders, and -1 means none.
     */
    private int draggingSliderIndex = -1;
    private boolean isDraggingElement = false;
    /**
     * One of "hearts", "expbar" or "expnumber" while a preview element is held, otherwise empty;
     * the preview also keeps that element's highlight box shown while this is set.
     */
    private String dragElement = "";
    /**
     * Distance from the element's anchor point to the press point, so the element keeps its grip
     * position instead of snapping its anchor to the cursor.
     */
    private int dragOffsetX, dragOffsetY;

    /**
     * Sprite sheet the hearts preview samples; the empty and filled hearts come from two 9x9 cells
     * in its top row.
     */
    private static final ResourceLocation GUI_ICONS = new ResourceLocation("minecraft:textures/gui/icons.png");

    /**
     * All colours here are packed ARGB with a fully opaque alpha byte, as fillRect expects.
     */
    private static final int TAB_ACTIVE = 0xFFFF6600;
    private static final int TAB_INACTIVE = 0xFF2A2A2A;
    private static final int PANEL_BG = 0xFF000000;
    private static final int BORDER_COLOR = 0xFF404040;
    private static final int PREVIEW_BG = 0xFF5A5A5A;
    private static final int TEXT_COLOR = 0xFFFFFFFF;
    private static final int BUTTON_COLOR = 0xFF373737;
    private static final int BUTTON_HOVER = 0xFF474747;

    /**
     * The shared HudConfig is never edited directly here, so closing without Save leaves it
     * unchanged.
     */
    public HudConfigScreen() {
        super(Component.m_237113_("HUD Config"));
        this.tempConfig = new HudConfig();
        this.tempConfig.copyFrom(HudConfig.getInstance());
    }

    /**
     * 700 lets the Colors tab scroll far enough that its last slider row (offset 666 from the
     * panel top) can reach the top of the panel; the Tools tab uses the same limit.
     */
    @Override
    protected void m_7856_() {
        maxScrollOffset = 700;
    }

    /**
     * Draws the whole frame from the back forward: border, black panel, divider, tabs, the current
     * tab's panel, the preview, then the buttons; each fillRect uploads at once, so later shapes
     * cover earlier ones.
     */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);

        // The frame is 40 pixels smaller than f_96543_ x f_96544_, capped at 900 x 550, and
        // centred; m_6375_, m_7979_ and m_6050_ repeat these formulas and must stay in step with
        // them.
        int guiWidth = Math.min(f_96543_ - 40, 900);
        int guiHeight = Math.min(f_96544_ - 40, 550);
        int guiX = (f_96543_ - guiWidth) / 2;
        int guiY = (f_96544_ - guiHeight) / 2;

        // The left panel takes 35% of the frame width; at 900 wide that is 315, so the preview
        // starts 315 pixels in.
        int leftPanelWidth = (int)(guiWidth * 0.35f);
        int rightPanelX = guiX + leftPanelWidth;
        int rightPanelWidth = guiWidth - leftPanelWidth;

        PoseStack pose = graphics.m_280168_();

        // A 1-pixel border comes from filling the whole frame in BORDER_COLOR and then the inside
        // in PANEL_BG.
        fillRect(pose, guiX, guiY, guiWidth, guiHeight, BORDER_COLOR);
        fillRect(pose, guiX + 1, guiY + 1, guiWidth - 2, guiHeight - 2, PANEL_BG);

        fillRect(pose, rightPanelX - 1, guiY + 1, 1, guiHeight - 2, BORDER_COLOR);

        renderTabs(pose, graphics, guiX, guiY, guiWidth, mouseX, mouseY);

        // These bounds run from just below the 30-pixel tab strip to 51 pixels above the frame's
        // bottom, the same area m_6375_ uses to send clicks to the panel handlers.
        graphics.m_280588_(guiX + 1, guiY + 31, guiX + leftPanelWidth - 1, guiY + guiHeight - 51);

        if (currentTab == 1) {
            renderColorsPanel(pose, graphics, guiX, guiY, leftPanelWidth, guiHeight, mouseX, mouseY);
        } else if (currentTab == 0) {
            renderToolsPanel(pose, graphics, guiX, guiY, leftPanelWidth, guiHeight, mouseX, mouseY);
        }

        graphics.m_280618_();

        // Drawn after the panel block has ended, so the preview and buttons lie outside the bounds
        // set above.
        renderPreview(pose, graphics, rightPanelX, guiY, rightPanelWidth, guiHeight, mouseX, mouseY);

        renderButtons(pose, graphics, guiX, guiY, guiWidth, guiHeight, mouseX, mouseY);
    }

    /**
     * Both tabs are 100 x 30 and sit side by side from guiX + 1; m_6375_ tests the x ranges
     * guiX+1..101 and guiX+101..201 to switch between them.
     */
    private void renderTabs(PoseStack pose, GuiGraphics graphics, int guiX, int guiY, int guiWidth, int mouseX, int mouseY) {
        int tabHeight = 30;
        int tabWidth = 100;

        int tab0X = guiX + 1;
        fillRect(pose, tab0X, guiY + 1, tabWidth, tabHeight, currentTab == 0 ? TAB_ACTIVE : TAB_INACTIVE);
        drawCenteredString(pose, graphics, "Tools", tab0X + tabWidth / 2, guiY + 10, TEXT_COLOR);

        // Tab 1 starts where tab 0 ends, with no gap.
        int tab1X = tab0X + tabWidth;
        fillRect(pose, tab1X, guiY + 1, tabWidth, tabHeight, currentTab == 1 ? TAB_ACTIVE : TAB_INACTIVE);
        drawCenteredString(pose, graphics, "Colors", tab1X + tabWidth / 2, guiY + 10, TEXT_COLOR);
    }

    /**
     * Row heights here come from the helpers' return values (category 15, checkbox 18, slider
     * option 30, plus 10 between groups), and handleToolsClick steps through the same amounts to
     * find each row.
     */
    private void renderToolsPanel(PoseStack pose, GuiGraphics graphics, int guiX, int guiY, int panelWidth, int panelHeight, int mouseX, int mouseY) {
        int x = guiX + 15;
        // The base y sits 40 below the frame top, under the tab strip, and moves up with
        // scrollOffset.
        int y = guiY + 40 - scrollOffset;

        y = drawCategory(pose, graphics, "=== Health ===", x, y);
        y = drawCheckbox(pose, graphics, "Custom Health", tempConfig.showPlayerHealth, x, y);
        y = drawCheckbox(pose, graphics, "Vanilla Health", tempConfig.showVanillaPlayerHealth, x, y);
        y += 10;

        y = drawCategory(pose, graphics, "=== HUD Elements ===", x, y);
        y = drawCheckbox(pose, graphics, "Hotbar", tempConfig.showHotbar, x, y);
        y = drawCheckbox(pose, graphics, "Food", tempConfig.showFood, x, y);
        y = drawCheckbox(pose, graphics, "Armor", tempConfig.showArmor, x, y);
        y = drawCheckbox(pose, graphics, "Air", tempConfig.showAir, x, y);
        y = drawCheckbox(pose, graphics, "Mount Health", tempConfig.showMountHealth, x, y);
        y += 10;

        y = drawCategory(pose, graphics, "=== Experience ===", x, y);
        y = drawCheckbox(pose, graphics, "Experience Bar", tempConfig.showExpBar, x, y);
        y = drawCheckbox(pose, graphics, "Experience Number", tempConfig.showExpNumber, x, y);
        y += 10;

        y = drawCategory(pose, graphics, "=== Scales & Spacing ===", x, y);
        // Width panelWidth - 30 leaves a track of panelWidth - 80 after drawSliderOption takes off
        // 50, which is the width handleToolsClick and m_7979_ use for these three sliders.
        y = drawSliderOption(pose, graphics, "Heart Scale", tempConfig.heartScale, 0.5f, 3.0f, x, y, panelWidth - 30);
        y = drawSliderOption(pose, graphics, "Heart Spacing", tempConfig.heartSpacing, 5f, 30f, x, y, panelWidth - 30);
        y = drawSliderOption(pose, graphics, "Exp Number Scale", tempConfig.expNumberScale, 0.5f, 3.0f, x, y, panelWidth - 30);
    }

    /**
     * Each position row is label, +12 to the slider, then +20 or +25; each colour block is a
     * 15-pixel heading plus three 27-pixel channel rows; calculateSliderY and
     * calculateColorSliderY hold the resulting offsets.
     */
    private void renderColorsPanel(PoseStack pose, GuiGraphics graphics, int guiX, int guiY, int panelWidth, int panelHeight, int mouseX, int mouseY) {
        int x = guiX + 15;
        int y = guiY + 40 - scrollOffset;
        // Same width as in handleColorsClick and m_7979_, so a thumb drawn at a value maps back to
        // that value under the cursor.
        int sliderWidth = panelWidth - 50;

        y = drawCategory(pose, graphics, "Health", x, y);
        drawString(pose, graphics, "Y Position", x, y, TEXT_COLOR);
        y += 12;
        // All position sliders cover -200..200, which matches the percent * 400 - 200 mapping in
        // updateSliderValue.
        renderOrangeSlider(pose, x, y, sliderWidth, tempConfig.heartY, -200, 200);
        y += 20;

        drawString(pose, graphics, "X Position", x, y, TEXT_COLOR);
        y += 12;
        renderOrangeSlider(pose, x, y, sliderWidth, tempConfig.heartX, -200, 200);
        y += 25;

        // The heading, R, G and B rows end up at offsets 99, 111, 138 and 165 from the base y,
        // which calculateColorSliderY uses for indices 10-12.
        y = drawCategory(pose, graphics, "Heart Color (RGB)", x, y);
        y = renderColorSlider(pose, graphics, "R", tempConfig.heartColorR, x, y, sliderWidth, 0xFF0000);
        y = renderColorSlider(pose, graphics, "G", tempConfig.heartColorG, x, y, sliderWidth, 0x00FF00);
        y = renderColorSlider(pose, graphics, "B", tempConfig.heartColorB, x, y, sliderWidth, 0x0000FF);
        y += 15;

        y = drawCategory(pose, graphics, "Hotbar Color (RGB)", x, y);
        y = renderColorSlider(pose, graphics, "R", tempConfig.hotbarColorR, x, y, sliderWidth, 0xFF0000);
        y = renderColorSlider(pose, graphics, "G", tempConfig.hotbarColorG, x, y, sliderWidth, 0x00FF00);
        y = renderColorSlider(pose, graphics, "B", tempConfig.hotbarColorB, x, y, sliderWidth, 0x0000FF);
        y += 15;

        y = drawCategory(pose, graphics, "Experience Bar", x, y);
        drawString(pose, graphics, "Y Position", x, y, TEXT_COLOR);
        y += 12;
        renderOrangeSlider(pose, x, y, sliderWidth, tempConfig.expBarY, -200, 200);
        y += 20;

        drawString(pose, graphics, "X Position", x, y, TEXT_COLOR);
        y += 12;
        renderOrangeSlider(pose, x, y, sliderWidth, tempConfig.expBarX, -200, 200);
        y += 25;

        y = drawCategory(pose, graphics, "Exp Bar Color (RGB)", x, y);
        y = renderColorSlider(pose, graphics, "R", tempConfig.expBarColorR, x, y, sliderWidth, 0xFF0000);
        y = renderColorSlider(pose, graphics, "G", tempConfig.expBarColorG, x, y, sliderWidth, 0x00FF00);
        y = renderColorSlider(pose, graphics, "B", tempConfig.expBarColorB, x, y, sliderWidth, 0x0000FF);
        y += 15;

        y = drawCategory(pose, graphics, "Experience Number", x, y);
        drawString(pose, graphics, "Y Position", x, y, TEXT_COLOR);
        y += 12;
        renderOrangeSlider(pose, x, y, sliderWidth, tempConfig.expNumberY, -200, 200);
        y += 20;

        drawString(pose, graphics, "X Position", x, y, TEXT_COLOR);
        y += 12;
        renderOrangeSlider(pose, x, y, sliderWidth, tempConfig.expNumberX, -200, 200);
        y += 25;

        y = drawCategory(pose, graphics, "Exp Number Color (RGB)", x, y);
        y = renderColorSlider(pose, graphics, "R", tempConfig.expNumberColorR, x, y, sliderWidth, 0xFF0000);
        y = renderColorSlider(pose, graphics, "G", tempConfig.expNumberColorG, x, y, sliderWidth, 0x00FF00);
        y = renderColorSlider(pose, graphics, "B", tempConfig.expNumberColorB, x, y, sliderWidth, 0x0000FF);
    }

    /**
     * Draws a heading in orange-gold and returns the y 15 pixels lower for the next row.
     */
    private int drawCategory(PoseStack pose, GuiGraphics graphics, String text, int x, int y) {
        drawString(pose, graphics, text, x, y, 0xFFFFAA00);
        return y + 15;
    }

    /**
     * A 12x12 white square with a 10x10 inner fill, green when checked, gives a 1-pixel frame; the
     * label sits 18 to the right, and the next row starts 18 lower.
     */
    private int drawCheckbox(PoseStack pose, GuiGraphics graphics, String label, boolean checked, int x, int y) {
        fillRect(pose, x, y, 12, 12, 0xFFFFFFFF);
        fillRect(pose, x + 1, y + 1, 10, 10, checked ? 0xFF00CC00 : 0xFF1A1A1A);
        drawString(pose, graphics, label, x + 18, y + 2, TEXT_COLOR);
        return y + 18;
    }

    /**
     * Draws a label with the value to one decimal, then a track 12 lower and a white thumb, and
     * returns y + 30 from the original y.
     */
    private int drawSliderOption(PoseStack pose, GuiGraphics graphics, String label, float value, float min, float max, int x, int y, int width) {
        String valueStr = String.format("%.1f", value);
        drawString(pose, graphics, label + ": " + valueStr, x, y, TEXT_COLOR);
        y += 12;

        // The track is 50 narrower than width, leaving room on the right.
        fillRect(pose, x, y, width - 50, 8, 0xFF333333);
        // For example heartScale 1.75 on the 0.5-3.0 range gives (1.75 - 0.5) / 2.5 = 0.5, so the
        // thumb centres halfway along the track.
        float percent = (value - min) / (max - min);
        int sliderPos = (int)(percent * (width - 50));
        fillRect(pose, x + sliderPos - 2, y - 2, 4, 12, 0xFFFFFFFF);

        return y + 18;
    }

    /**
     * Draws a 15-pixel-high orange gradient track, a white thumb at the value's place in min..max,
     * and the number to its right.
     */
    private void renderOrangeSlider(PoseStack pose, int x, int y, int width, int value, int min, int max) {
        Matrix4f matrix = pose.m_85850_().m_252922_();

        BufferBuilder builder = Tesselator.m_85913_().m_85915_();

        RenderSystem.enableBlend();
        RenderSystem.setShader(GameRenderer::m_172811_);
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        // Each column of the track is its own 1-pixel-wide quad, so the colour steps once per
        // pixel across the width.
        for (int i = 0; i < width; i++) {
            float progress = (float)i / (float)width;
            // Red runs from 0x8B at the left to just under 0x8B + 0x74 = 0xFF at the right; green
            // and blue rise in the same way from their own starting values.
            int r = (int)(0x8B + progress * 0x74);
            int g = (int)(0x3C + progress * 0x32);
            int b = (int)(0x00 + progress * 0x1E);

            float x1 = x + i;
            float x2 = x + i + 1;
            float y1 = y;
            float y2 = y + 15;

            builder.m_252986_(matrix, x1, y2, 0.0f).m_6122_(r, g, b, 255).m_5752_();
            builder.m_252986_(matrix, x2, y2, 0.0f).m_6122_(r, g, b, 255).m_5752_();
            builder.m_252986_(matrix, x2, y1, 0.0f).m_6122_(r, g, b, 255).m_5752_();
            builder.m_252986_(matrix, x1, y1, 0.0f).m_6122_(r, g, b, 255).m_5752_();
        }

        BufferUploader.m_231202_(builder.m_231175_());
        RenderSystem.disableBlend();

        // For value 100 in -200..200 the thumb sits at 300 / 400 = 75% of the width.
        float percent = (float)(value - min) / (float)(max - min);
        int sliderX = x + (int)(percent * width);
        fillRect(pose, sliderX - 2, y - 2, 4, 19, 0xFFFFFFFF);

        // With no GuiGraphics available here, drawString takes its other branch and draws through
        // the font with the pose's current matrix.
        drawString(pose, null, String.valueOf(value), x + width + 5, y + 3, TEXT_COLOR);
    }

    /**
     * Draws the label, then 12 lower a 10-pixel gradient from black to the given channel colour,
     * and a thumb at value/255; it returns 27 below the starting y, the step calculateColorSliderY
     * assumes.
     */
    private int renderColorSlider(PoseStack pose, GuiGraphics graphics, String label, int value, int x, int y, int width, int color) {
        drawString(pose, graphics, label + ": " + value, x, y, TEXT_COLOR);
        y += 12;

        Matrix4f matrix = pose.m_85850_().m_252922_();

        BufferBuilder builder = Tesselator.m_85913_().m_85915_();

        RenderSystem.enableBlend();
        RenderSystem.setShader(GameRenderer::m_172811_);
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        // The channel colour is unpacked from 0xRRGGBB so each column can scale every component by
        // its progress.
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;

        // At column i the colour is the channel colour times i / width, so the left end is black
        // and the right end is just short of the full channel.
        for (int i = 0; i < width; i++) {
            float progress = (float)i / (float)width;
            int cr = (int)(r * progress);
            int cg = (int)(g * progress);
            int cb = (int)(b * progress);

            float x1 = x + i;
            float x2 = x + i + 1;
            float y1 = y;
            float y2 = y + 10;

            builder.m_252986_(matrix, x1, y2, 0.0f).m_6122_(cr, cg, cb, 255).m_5752_();
            builder.m_252986_(matrix, x2, y2, 0.0f).m_6122_(cr, cg, cb, 255).m_5752_();
            builder.m_252986_(matrix, x2, y1, 0.0f).m_6122_(cr, cg, cb, 255).m_5752_();
            builder.m_252986_(matrix, x1, y1, 0.0f).m_6122_(cr, cg, cb, 255).m_5752_();
        }

        BufferUploader.m_231202_(builder.m_231175_());
        RenderSystem.disableBlend();

        // Values are taken as 0..255; with width 200 a value of 128 puts the thumb 100 pixels in.
        float percent = (float)value / 255f;
        int sliderX = x + (int)(percent * width);
        fillRect(pose, sliderX - 2, y - 2, 4, 14, 0xFFFFFFFF);

        return y + 15;
    }

    /**
     * Fills the panel grey, marks the anchor point with a small white cross, and draws each
     * element whose show flag is set; each element's offsets are measured from that cross.
     */
    private void renderPreview(PoseStack pose, GuiGraphics graphics, int panelX, int panelY, int width, int height, int mouseX, int mouseY) {
        fillRect(pose, panelX, panelY + 1, width, height - 2, PREVIEW_BG);

        drawString(pose, graphics, "Preview", panelX + 15, panelY + 15, TEXT_COLOR);

        int centerX = panelX + width / 2;
        // The anchor is the panel centre moved 20 down; handlePreviewClick and m_7979_ use the
        // same formula, so clicks and drags land on what is drawn.
        int centerY = panelY + height / 2 + 20;

        float previewScale = 0.5f;

        // The cross reaches 4 pixels each side of the anchor, 9 pixels across including the centre
        // pixel.
        int crossSize = 4;
        fillRect(pose, centerX - crossSize, centerY, crossSize * 2 + 1, 1, 0xFFFFFFFF);
        fillRect(pose, centerX, centerY - crossSize, 1, crossSize * 2 + 1, 0xFFFFFFFF);

        RenderSystem.enableBlend();

        if (tempConfig.showPlayerHealth) {
            renderHeartsPreview(pose, graphics, centerX, centerY, mouseX, mouseY, previewScale);
        }

        if (tempConfig.showHotbar) {
            renderHotbarPreview(pose, centerX, centerY, previewScale);
        }

        if (tempConfig.showExpBar) {
            renderExpBarPreview(pose, centerX, centerY, mouseX, mouseY, previewScale);
        }

        if (tempConfig.showExpNumber) {
            renderExpNumberPreview(pose, graphics, centerX, centerY, mouseX, mouseY, previewScale);
        }

        RenderSystem.disableBlend();
    }

    /**
     * Draws ten hearts starting heartSpacing apart, with a dark empty sprite behind each and the
     * tinted filled sprite on the first seven, then a fixed "15" label after the row.
     */
    private void renderHeartsPreview(PoseStack pose, GuiGraphics graphics, int centerX, int centerY, int mouseX, int mouseY, float previewScale) {
        float scale = tempConfig.heartScale;
        int spacing = tempConfig.heartSpacing;
        // The row spans 10 * spacing and is centred on the anchor before heartX is added, so
        // heartX 0 puts the row's middle on the cross.
        int totalWidth = 10 * spacing;
        int heartsX = centerX - (totalWidth / 2) + tempConfig.heartX;
        int heartsY = centerY + tempConfig.heartY;

        // The hover box is 5 pixels bigger on every side and 10 * scale + 10 high;
        // handlePreviewClick tests the same box, and the box also stays lit while the hearts are
        // being dragged.
        if (isMouseOver(mouseX, mouseY, heartsX - 5, heartsY - 5, totalWidth + 10, (int)(10 * scale) + 10) || dragElement.equals("hearts")) {
            fillRect(pose, heartsX - 5, heartsY - 5, totalWidth + 10, (int)(10 * scale) + 10, 0x60FFFF00);
        }

        // The sprite calls below draw at 0,0, so each heart's screen position and size come only
        // from the pose changes made with x, heartsY and scale.
        for (int i = 0; i < 10; i++) {
            int x = heartsX + i * spacing;

            pose.m_85836_();
            pose.m_252880_(x, heartsY, 0);
            pose.m_85841_(scale, scale, 1.0f);

            float r = tempConfig.heartColorR / 255f;
            float g = tempConfig.heartColorG / 255f;
            float b = tempConfig.heartColorB / 255f;

            // The empty sprite is drawn at 20% brightness as a dark backing for every heart.
            RenderSystem.setShaderColor(0.2f, 0.2f, 0.2f, 1.0f);
            graphics.m_280218_(GUI_ICONS, 0, 0, 16, 0, 9, 9);

            // Only the first seven hearts get the filled, tinted sprite, leaving three empty.
            if (i < 7) {
                RenderSystem.setShaderColor(r, g, b, 1.0f);
                graphics.m_280218_(GUI_ICONS, 0, 0, 52, 0, 9, 9);
            }

            // The shader colour is set back to white before the next draw so the tint does not
            // carry into later sprites or text.
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            pose.m_85849_();
        }

        drawString(pose, graphics, "15", heartsX + totalWidth + 5, heartsY + 2, TEXT_COLOR);
    }

    /**
     * Draws nine slots at a fixed 100 pixels below the anchor; the hotbar colour sliders tint
     * them, but this element has no hover box or drag handling.
     */
    private void renderHotbarPreview(PoseStack pose, int centerX, int centerY, float previewScale) {
        int slotSize = 18;
        // Slots step 19 pixels (18 plus a 1-pixel gap), so nine of them span 9 * 19 - 1 = 170,
        // which centres the row exactly.
        int totalWidth = 9 * slotSize + 8;
        int hotbarX = centerX - totalWidth / 2;
        int hotbarY = centerY + 100;

        for (int i = 0; i < 9; i++) {
            int slotX = hotbarX + i * (slotSize + 1);

            // Each channel scales 0x8B by its slider value out of 255; R 255, G 0, B 0 gives
            // 0xFF8B0000, and all zero gives opaque black.
            int baseColorARGB = 0xFF000000 | (0x8B * tempConfig.hotbarColorR / 255) << 16
                    | (0x8B * tempConfig.hotbarColorG / 255) << 8 | 0x8B * tempConfig.hotbarColorB / 255;
            fillRect(pose, slotX, hotbarY, slotSize, slotSize, baseColorARGB);

            fillRect(pose, slotX, hotbarY, slotSize, 1, 0xFF555555);
            fillRect(pose, slotX, hotbarY + slotSize - 1, slotSize, 1, 0xFF555555);
            fillRect(pose, slotX, hotbarY, 1, slotSize, 0xFF555555);
            fillRect(pose, slotX + slotSize - 1, hotbarY, 1, slotSize, 0xFF555555);

            // Only the first slot gets the inner frame at 0xCC alpha, 1 pixel inside the grey
            // edges.
            if (i == 0) {
                int highlightColor = 0xCCFFFFFF;
                fillRect(pose, slotX + 1, hotbarY + 1, slotSize - 2, 1, highlightColor);
                fillRect(pose, slotX + 1, hotbarY + slotSize - 2, slotSize - 2, 1, highlightColor);

                fillRect(pose, slotX + 1, hotbarY + 1, 1, slotSize - 2, highlightColor);
                fillRect(pose, slotX + slotSize - 2, hotbarY + 1, 1, slotSize - 2, highlightColor);
            }
        }
    }

    /**
     * Draws a black 182 x 5 bar centred on anchor + (expBarX, expBarY), covered by a gradient from
     * black to the configured colour.
     */
    private void renderExpBarPreview(PoseStack pose, int centerX, int centerY, int mouseX, int mouseY, float previewScale) {
        int expBarX = centerX + tempConfig.expBarX;
        int expBarY = centerY + tempConfig.expBarY;
        int barWidth = 182;

        // The hit box is 5 pixels bigger on each side and 15 high, the same box handlePreviewClick
        // tests.
        if (isMouseOver(mouseX, mouseY, expBarX - barWidth/2 - 5, expBarY - 5, barWidth + 10, 15) || dragElement.equals("expbar")) {
            fillRect(pose, expBarX - barWidth/2 - 5, expBarY - 5, barWidth + 10, 15, 0x60FFFF00);
        }

        fillRect(pose, expBarX - barWidth/2, expBarY, barWidth, 5, 0xFF000000);

        Matrix4f matrix = pose.m_85850_().m_252922_();

        BufferBuilder builder = Tesselator.m_85913_().m_85915_();

        RenderSystem.setShader(GameRenderer::m_172811_);
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        // 91 quads, each 2 pixels wide, fill the 182-pixel bar; at i = 45 with red 200 the red
        // part is (int)(200 * 45 / 91) = 98.
        for (int i = 0; i < 91; i++) {
            float progress = (float)i / 91.0f;
            int r = (int)(tempConfig.expBarColorR * progress);
            int g = (int)(tempConfig.expBarColorG * progress);
            int b = (int)(tempConfig.expBarColorB * progress);

            float x1 = expBarX - barWidth/2 + i * 2;
            float x2 = x1 + 2;
            float y1 = expBarY;
            float y2 = expBarY + 5;

            builder.m_252986_(matrix, x1, y2, 0.0f).m_6122_(r, g, b, 255).m_5752_();
            builder.m_252986_(matrix, x2, y2, 0.0f).m_6122_(r, g, b, 255).m_5752_();
            builder.m_252986_(matrix, x2, y1, 0.0f).m_6122_(r, g, b, 255).m_5752_();
            builder.m_252986_(matrix, x1, y1, 0.0f).m_6122_(r, g, b, 255).m_5752_();
        }

        BufferUploader.m_231202_(builder.m_231175_());
    }

    /**
     * Draws the fixed text "30" at expNumberScale, centred horizontally on anchor + (expNumberX,
     * expNumberY) with its top on that point.
     */
    private void renderExpNumberPreview(PoseStack pose, GuiGraphics graphics, int centerX, int centerY, int mouseX, int mouseY, float previewScale) {
        int numX = centerX + tempConfig.expNumberX;
        int numY = centerY + tempConfig.expNumberY;

        // The RGB sliders are packed into an opaque ARGB colour; each channel stays inside its
        // byte because the sliders write only 0..255.
        int numColor = 0xFF000000 | (tempConfig.expNumberColorR << 16) | (tempConfig.expNumberColorG << 8) | tempConfig.expNumberColorB;
        String text = "30";

        float scale = tempConfig.expNumberScale;
        // Width and height are scaled by hand, since the hit box is in screen pixels outside the
        // scaled pose; the 9 is the assumed unscaled text height.
        int textWidth = (int)(f_96547_.m_92895_(text) * scale);
        int textHeight = (int)(9 * scale);

        // Same box as handlePreviewClick: the scaled text plus 5 pixels on every side.
        if (isMouseOver(mouseX, mouseY, numX - textWidth/2 - 5, numY - 5, textWidth + 10, textHeight + 10) || dragElement.equals("expnumber")) {
            fillRect(pose, numX - textWidth/2 - 5, numY - 5, textWidth + 10, textHeight + 10, 0x60FFFF00);
        }

        pose.m_85836_();
        pose.m_252880_(numX, numY, 0);
        pose.m_85841_(scale, scale, 1.0f);

        // The offset is taken before scaling and then scaled by the pose, so the text stays
        // centred on numX at any scale.
        int textX = -f_96547_.m_92895_(text) / 2;
        graphics.m_280056_(f_96547_, text, textX, 0, numColor, false);

        pose.m_85849_();
    }

    /**
     * Save (120), Reset (80) and Close (80) with 10-pixel gaps make a 300-pixel row centred 35
     * above the frame bottom; m_6375_ rebuilds the same row to test clicks.
     */
    private void renderButtons(PoseStack pose, GuiGraphics graphics, int guiX, int guiY, int guiWidth, int guiHeight, int mouseX, int mouseY) {
        int buttonY = guiY + guiHeight - 35;
        int saveWidth = 120;
        int buttonHeight = 20;
        int spacing = 10;
        int resetWidth = 80;
        int closeWidth = 80;
        int totalWidth = saveWidth + resetWidth + closeWidth + spacing * 2;
        // With guiWidth 900 the row starts 300 in, so Save spans 300-420, Reset 430-510 and Close
        // 520-600 from guiX.
        int startX = guiX + (guiWidth - totalWidth) / 2;

        boolean saveHover = isMouseOver(mouseX, mouseY, startX, buttonY, saveWidth, buttonHeight);
        fillRect(pose, startX, buttonY, saveWidth, buttonHeight, saveHover ? BUTTON_HOVER : BUTTON_COLOR);
        drawCenteredString(pose, graphics, "Save", startX + saveWidth / 2, buttonY + 6, TEXT_COLOR);

        int resetX = startX + saveWidth + spacing;
        boolean resetHover = isMouseOver(mouseX, mouseY, resetX, buttonY, resetWidth, buttonHeight);
        fillRect(pose, resetX, buttonY, resetWidth, buttonHeight, resetHover ? BUTTON_HOVER : BUTTON_COLOR);
        drawCenteredString(pose, graphics, "Reset", resetX + resetWidth / 2, buttonY + 6, TEXT_COLOR);

        int closeX = resetX + resetWidth + spacing;
        boolean closeHover = isMouseOver(mouseX, mouseY, closeX, buttonY, closeWidth, buttonHeight);
        fillRect(pose, closeX, buttonY, closeWidth, buttonHeight, closeHover ? BUTTON_HOVER : BUTTON_COLOR);
        drawCenteredString(pose, graphics, "Close", closeX + closeWidth / 2, buttonY + 6, TEXT_COLOR);
    }

    /**
     * Routes a left press in this order: tabs, buttons, left panel, preview; tab and button hits
     * stop there, while panel and preview hits only set state and fall through to super.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only the left button is handled; any other button is reported as not consumed without
        // reaching super.
        if (button != 0) return false;

        int guiWidth = Math.min(f_96543_ - 40, 900);
        int guiHeight = Math.min(f_96544_ - 40, 550);
        int guiX = (f_96543_ - guiWidth) / 2;
        int guiY = (f_96544_ - guiHeight) / 2;
        int leftPanelWidth = (int)(guiWidth * 0.35f);

        // The y range includes guiY + 31, one row more than the 30-pixel tab that was drawn.
        if (mouseY >= guiY + 1 && mouseY <= guiY + 31) {
            if (mouseX >= guiX + 1 && mouseX < guiX + 101) {
                currentTab = 0;
                scrollOffset = 0;
                return true;
            }
            if (mouseX >= guiX + 101 && mouseX < guiX + 201) {
                currentTab = 1;
                scrollOffset = 0;
                return true;
            }
        }

        // Must match renderButtons exactly, or clicks would hit a different button from the one
        // drawn under the cursor.
        int buttonY = guiY + guiHeight - 35;
        int saveWidth = 120;
        int resetWidth = 80;
        int closeWidth = 80;
        int spacing = 10;
        int totalWidth = saveWidth + resetWidth + closeWidth + spacing * 2;
        int startX = guiX + (guiWidth - totalWidth) / 2;

        // The upper bound uses <=, so the pixel row just under the 20-pixel buttons still counts.
        if (mouseY >= buttonY && mouseY <= buttonY + 20) {
            if (mouseX >= startX && mouseX < startX + saveWidth) {
                // The working values go into the shared instance before save() and the packet, so
                // both see the edited settings.
                HudConfig.getInstance().copyFrom(tempConfig);
                HudConfig.getInstance().save();
                NetworkHandler.sendToServer(new HudConfigPacket(tempConfig));
                // Save ends with the same null call that Close makes.
                f_96541_.m_91152_(null);
                return true;
            }

            int resetX = startX + saveWidth + spacing;
            if (mouseX >= resetX && mouseX < resetX + resetWidth) {
                // Only the working copy is reset; the shared instance keeps its values unless Save
                // is clicked afterwards.
                tempConfig.resetToDefaults();
                scrollOffset = 0;
                return true;
            }

            int closeX = resetX + resetWidth + spacing;
            if (mouseX >= closeX && mouseX < closeX + closeWidth) {
                f_96541_.m_91152_(null);
                return true;
            }
        }

        // These are the same bounds given to the graphics call before the panel is drawn in
        // m_88315_, so a row scrolled outside the visible area cannot be clicked.
        if (mouseX >= guiX + 1 && mouseX < guiX + leftPanelWidth - 1 &&
                mouseY >= guiY + 31 && mouseY < guiY + guiHeight - 51) {

            if (currentTab == 0) {
                handleToolsClick(mouseX, mouseY, guiX, guiY, leftPanelWidth);
            } else if (currentTab == 1) {
                handleColorsClick(mouseX, mouseY, guiX, guiY, leftPanelWidth);
            }
        }

        int rightPanelX = guiX + leftPanelWidth;
        // Only a left bound is tested; handlePreviewClick does its own hit tests against each
        // element's box.
        if (mouseX >= rightPanelX) {
            handlePreviewClick(mouseX, mouseY, rightPanelX, guiY, guiWidth - leftPanelWidth, guiHeight);
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * Steps y through the same amounts renderToolsPanel draws with and toggles the first row hit,
     * or starts a slider drag; checkbox hit boxes are 200 wide so clicking the label also counts.
     */
    private void handleToolsClick(double mouseX, double mouseY, int guiX, int guiY, int panelWidth) {
        int x = guiX + 15;
        int y = guiY + 40 - scrollOffset;
        // panelWidth - 80 is the track width drawSliderOption gets from width - 50 with width =
        // panelWidth - 30.
        int sliderWidth = panelWidth - 80;

        // Skips the 15-pixel heading; the first checkbox sits at offset 15, the next at 33.
        y += 15;
        if (isMouseOver(mouseX, mouseY, x, y, 200, 12)) {
            tempConfig.showPlayerHealth = !tempConfig.showPlayerHealth;
            return;
        }
        y += 18;
        if (isMouseOver(mouseX, mouseY, x, y, 200, 12)) {
            tempConfig.showVanillaPlayerHealth = !tempConfig.showVanillaPlayerHealth;
            return;
        }

        // Covers the 18 of the last checkbox plus the 10-pixel group gap, the same as the drawing
        // side.
        y += 10 + 18;

        y += 15;
        if (isMouseOver(mouseX, mouseY, x, y, 200, 12)) {
            tempConfig.showHotbar = !tempConfig.showHotbar;
            return;
        }
        y += 18;
        if (isMouseOver(mouseX, mouseY, x, y, 200, 12)) {
            tempConfig.showFood = !tempConfig.showFood;
            return;
        }
        y += 18;
        if (isMouseOver(mouseX, mouseY, x, y, 200, 12)) {
            tempConfig.showArmor = !tempConfig.showArmor;
            return;
        }
        y += 18;
        if (isMouseOver(mouseX, mouseY, x, y, 200, 12)) {
            tempConfig.showAir = !tempConfig.showAir;
            return;
        }
        y += 18;
        if (isMouseOver(mouseX, mouseY, x, y, 200, 12)) {
            tempConfig.showMountHealth = !tempConfig.showMountHealth;
            return;
        }

        y += 10 + 18;

        y += 15;
        if (isMouseOver(mouseX, mouseY, x, y, 200, 12)) {
            tempConfig.showExpBar = !tempConfig.showExpBar;
            return;
        }
        y += 18;
        if (isMouseOver(mouseX, mouseY, x, y, 200, 12)) {
            tempConfig.showExpNumber = !tempConfig.showExpNumber;
            return;
        }

        y += 10 + 18;

        // Skips the 15-pixel heading and the 12-pixel value label, landing on the Heart Scale
        // track at offset 264; the next tracks are 30 lower each.
        y += 15 + 12;
        // Only the 8-pixel track counts; the thumb drawn 2 pixels above and below it is outside
        // this box.
        if (isMouseOver(mouseX, mouseY, x, y, sliderWidth, 8)) {
            draggingSlider = true;
            draggingSliderIndex = 100;
            updateScaleSlider(mouseX, x, sliderWidth, 100);
            return;
        }
        y += 18 + 12;
        if (isMouseOver(mouseX, mouseY, x, y, sliderWidth, 8)) {
            draggingSlider = true;
            draggingSliderIndex = 101;
            updateScaleSlider(mouseX, x, sliderWidth, 101);
            return;
        }
        y += 18 + 12;
        if (isMouseOver(mouseX, mouseY, x, y, sliderWidth, 8)) {
            draggingSlider = true;
            draggingSliderIndex = 102;
            updateScaleSlider(mouseX, x, sliderWidth, 102);
            return;
        }
    }

    /**
     * Tests the six position sliders first, then the colour channels, and starts a drag on the
     * first hit, updating the value at once so a plain click also sets it.
     */
    private void handleColorsClick(double mouseX, double mouseY, int guiX, int guiY, int panelWidth) {
        int x = guiX + 15;
        int sliderWidth = panelWidth - 50;

        // Position sliders are 15 high, matching renderOrangeSlider.
        for (int i = 0; i <= 5; i++) {
            int y = calculateSliderY(i, guiY);
            if (isMouseOver(mouseX, mouseY, x, y, sliderWidth, 15)) {
                draggingSlider = true;
                draggingSliderIndex = i;
                updateSliderValue(mouseX, x, sliderWidth, i);
                return;
            }
        }

        // Steps through every index from 10 to 42, but calculateColorSliderY returns -1 for those
        // with no slider (such as 13-19), which the y > 0 test skips.
        for (int i = 10; i <= 42; i++) {
            int y = calculateColorSliderY(i, guiY);
            if (y > 0 && isMouseOver(mouseX, mouseY, x, y, sliderWidth, 10)) {
                draggingSlider = true;
                draggingSliderIndex = i;
                updateColorSlider(mouseX, x, sliderWidth, i);
                return;
            }
        }
    }

    /**
     * Checks hearts, then exp bar, then exp number, only for shown ones, using the same boxes the
     * preview draws; the first hit is held for dragging, so an overlapping element listed later
     * cannot be picked there.
     */
    private void handlePreviewClick(double mouseX, double mouseY, int panelX, int panelY, int width, int height) {
        int centerX = panelX + width / 2;
        int centerY = panelY + height / 2 + 20;

        if (tempConfig.showPlayerHealth) {
            int spacing = tempConfig.heartSpacing;
            int totalWidth = 10 * spacing;
            int heartsX = centerX - (totalWidth / 2) + tempConfig.heartX;
            int heartsY = centerY + tempConfig.heartY;
            float scale = tempConfig.heartScale;

            if (isMouseOver(mouseX, mouseY, heartsX - 5, heartsY - 5, totalWidth + 10, (int)(10 * scale) + 10)) {
                isDraggingElement = true;
                dragElement = "hearts";
                // The hearts offset is measured from heartsX, the row's left edge, not from the
                // anchor plus heartX; m_7979_ adds the half width back.
                dragOffsetX = (int)(mouseX - heartsX);
                dragOffsetY = (int)(mouseY - heartsY);
                return;
            }
        }

        if (tempConfig.showExpBar) {
            int expBarX = centerX + tempConfig.expBarX;
            int expBarY = centerY + tempConfig.expBarY;
            int barWidth = 182;

            if (isMouseOver(mouseX, mouseY, expBarX - barWidth/2 - 5, expBarY - 5, barWidth + 10, 15)) {
                isDraggingElement = true;
                dragElement = "expbar";
                dragOffsetX = (int)(mouseX - expBarX);
                dragOffsetY = (int)(mouseY - expBarY);
                return;
            }
        }

        if (tempConfig.showExpNumber) {
            int numX = centerX + tempConfig.expNumberX;
            int numY = centerY + tempConfig.expNumberY;
            float scale = tempConfig.expNumberScale;
            String text = "30";

            int textWidth = (int)(f_96547_.m_92895_(text) * scale);
            int textHeight = (int)(9 * scale);

            if (isMouseOver(mouseX, mouseY, numX - textWidth/2 - 5, numY - 5, textWidth + 10, textHeight + 10)) {
                isDraggingElement = true;
                dragElement = "expnumber";
                dragOffsetX = (int)(mouseX - numX);
                dragOffsetY = (int)(mouseY - numY);
                return;
            }
        }
    }

    /**
     * Any button release ends every slider and element drag.
     */
    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        draggingSlider = false;
        draggingSliderIndex = -1;
        isDraggingElement = false;
        dragElement = "";
        return super.m_6348_(mouseX, mouseY, button);
    }

    /**
     * Applies the held slider or element to the working copy on each left-button move; slider
     * drags are tested first, and both cases consume the event.
     */
    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (button != 0) return false;

        // Only the frame's x and width are needed here, since every slider maps the cursor's x
        // alone to a value.
        if (draggingSlider) {
            int guiWidth = Math.min(f_96543_ - 40, 900);
            int guiX = (f_96543_ - guiWidth) / 2;
            int leftPanelWidth = (int)(guiWidth * 0.35f);
            int x = guiX + 15;
            int sliderWidth = leftPanelWidth - 50;

            // Codes 100 and up are the scale sliders with their narrower track; 0-5 are position
            // sliders; anything else is a colour channel code.
            if (draggingSliderIndex >= 100) {
                updateScaleSlider(mouseX, x, leftPanelWidth - 80, draggingSliderIndex);
            } else if (draggingSliderIndex <= 5) {
                updateSliderValue(mouseX, x, sliderWidth, draggingSliderIndex);
            } else {
                updateColorSlider(mouseX, x, sliderWidth, draggingSliderIndex);
            }
            return true;
        }

        // Recomputes the preview anchor with the same formula as renderPreview, so the stored
        // offsets turn back into config values.
        if (isDraggingElement) {
            int guiWidth = Math.min(f_96543_ - 40, 900);
            int guiHeight = Math.min(f_96544_ - 40, 550);
            int guiX = (f_96543_ - guiWidth) / 2;
            int guiY = (f_96544_ - guiHeight) / 2;
            int leftPanelWidth = (int)(guiWidth * 0.35f);
            int rightPanelX = guiX + leftPanelWidth;
            int centerX = rightPanelX + (guiWidth - leftPanelWidth) / 2;
            int centerY = guiY + guiHeight / 2 + 20;

            if (dragElement.equals("hearts")) {
                // With anchor x 600 and spacing 10 the row is 100 wide; a press at 560 on a row
                // starting at 550 stores offset 10, and a move to 580 gives targetX 570 and heartX
                // 570 - 600 + 50 = 20, which draws the row starting at 570.
                int targetX = (int)mouseX - dragOffsetX;
                // The hearts row is drawn left of its anchor by half its width
                tempConfig.heartX = (targetX - centerX + (10 * tempConfig.heartSpacing) / 2);
                tempConfig.heartY = ((int)mouseY - dragOffsetY - centerY);
            } else if (dragElement.equals("expbar")) {
                tempConfig.expBarX = ((int)mouseX - dragOffsetX - centerX);
                tempConfig.expBarY = ((int)mouseY - dragOffsetY - centerY);
            } else if (dragElement.equals("expnumber")) {
                tempConfig.expNumberX = ((int)mouseX - dragOffsetX - centerX);
                tempConfig.expNumberY = ((int)mouseY - dragOffsetY - centerY);
            }

            return true;
        }

        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    /**
     * Scrolls the left panel by 20 pixels per unit of delta when the cursor is over the panel's
     * width, at any height.
     */
    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        int guiWidth = Math.min(f_96543_ - 40, 900);
        int guiX = (f_96543_ - guiWidth) / 2;
        int leftPanelWidth = (int)(guiWidth * 0.35f);

        if (mouseX >= guiX + 1 && mouseX < guiX + leftPanelWidth - 1) {
            // A positive delta (scrolling up) lowers the offset; from 0 with delta 1 the new value
            // is -20, which the clamp turns into 0.
            int newOffset = scrollOffset - (int)(delta * 20);
            scrollOffset = Math.max(0, Math.min(maxScrollOffset, newOffset));
            return true;
        }

        return super.m_6050_(mouseX, mouseY, delta);
    }

    /**
     * Turns the cursor's place along a position slider into -200..200 for the field picked by
     * index; the place is clamped to 0..1 so dragging past either end holds the limit.
     */
    private void updateSliderValue(double mouseX, int sliderX, int sliderWidth, int index) {
        float percent = Math.max(0, Math.min(1, (float)(mouseX - sliderX) / sliderWidth));

        switch (index) {
            // For example a cursor 75% along gives 0.75 * 400 - 200 = 100; the int cast truncates
            // toward zero.
            case 0: tempConfig.heartY = (int)(percent * 400 - 200); break;
            case 1: tempConfig.heartX = (int)(percent * 400 - 200); break;
            case 2: tempConfig.expBarY = (int)(percent * 400 - 200); break;
            case 3: tempConfig.expBarX = (int)(percent * 400 - 200); break;
            case 4: tempConfig.expNumberY = (int)(percent * 400 - 200); break;
            case 5: tempConfig.expNumberX = (int)(percent * 400 - 200); break;
        }
    }

    /**
     * Maps the cursor place to 0..255 and writes it to the channel picked by the index code;
     * unknown codes change nothing.
     */
    private void updateColorSlider(double mouseX, int sliderX, int sliderWidth, int index) {
        float percent = Math.max(0, Math.min(1, (float)(mouseX - sliderX) / sliderWidth));
        // The cast truncates, so 255 is reached only at the far right end; halfway gives 127.
        int value = (int)(percent * 255);

        switch (index) {
            case 10: tempConfig.heartColorR = value; break;
            case 11: tempConfig.heartColorG = value; break;
            case 12: tempConfig.heartColorB = value; break;
            case 20: tempConfig.hotbarColorR = value; break;
            case 21: tempConfig.hotbarColorG = value; break;
            case 22: tempConfig.hotbarColorB = value; break;
            case 30: tempConfig.expBarColorR = value; break;
            case 31: tempConfig.expBarColorG = value; break;
            case 32: tempConfig.expBarColorB = value; break;
            case 40: tempConfig.expNumberColorR = value; break;
            case 41: tempConfig.expNumberColorG = value; break;
            case 42: tempConfig.expNumberColorB = value; break;
        }
    }

    /**
     * Maps the cursor place onto the ranges drawn by renderToolsPanel: 0.5-3.0 for both scales and
     * 5-30 for heart spacing.
     */
    private void updateScaleSlider(double mouseX, int sliderX, int sliderWidth, int index) {
        float percent = Math.max(0, Math.min(1, (float)(mouseX - sliderX) / sliderWidth));

        switch (index) {
            case 100: tempConfig.heartScale = 0.5f + percent * 2.5f; break;
            // Spacing stays an int; 40% along gives 5 + (int)(10.0) = 15.
            case 101: tempConfig.heartSpacing = 5 + (int)(percent * 25); break;
            case 102: tempConfig.expNumberScale = 0.5f + percent * 2.5f; break;
        }
    }

    // Offsets follow the layout built in renderColorsPanel
    private int calculateSliderY(int index, int guiY) {
        // For example index 1 (heart X) is the heading's 15, plus the Y label's 12 and the Y
        // slider's 20, plus the X label's 12, which makes 59.
        int base = guiY + 40 - scrollOffset;
        switch (index) {
            case 0: return base + 27;
            case 1: return base + 59;
            case 2: return base + 333;
            case 3: return base + 365;
            case 4: return base + 528;
            case 5: return base + 560;
            default: return -1;
        }
    }

    // Offsets follow the layout built in renderColorsPanel
    private int calculateColorSliderY(int index, int guiY) {
        // For example index 11 is 84 for the position block, 15 for the heading, 27 for the R row
        // and 12 for the G label, which makes 138; each later colour block starts after the one
        // before it plus 15.
        int base = guiY + 40 - scrollOffset;
        switch (index) {
            case 10: return base + 111;
            case 11: return base + 138;
            case 12: return base + 165;
            case 20: return base + 222;
            case 21: return base + 249;
            case 22: return base + 276;
            case 30: return base + 417;
            case 31: return base + 444;
            case 32: return base + 471;
            case 40: return base + 612;
            case 41: return base + 639;
            case 42: return base + 666;
            default: return -1;
        }
    }

    /**
     * Left and top edges are inside and right and bottom edges are outside, so boxes that touch do
     * not both match.
     */
    private boolean isMouseOver(double mouseX, double mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /**
     * Draws one solid quad and uploads it at once, so shapes appear in call order; blending is on
     * during the draw so colours with a low alpha byte, such as the 0x60 highlight boxes, show
     * what lies behind them.
     */
    private void fillRect(PoseStack pose, int x, int y, int width, int height, int color) {
        Matrix4f matrix = pose.m_85850_().m_252922_();

        // Each byte of the ARGB value becomes a 0..1 float; the 0x60 alpha of the highlight boxes
        // gives 96 / 255, about 0.38.
        float a = (float)(color >> 24 & 255) / 255.0F;
        float r = (float)(color >> 16 & 255) / 255.0F;
        float g = (float)(color >> 8 & 255) / 255.0F;
        float b = (float)(color & 255) / 255.0F;

        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        RenderSystem.enableBlend();
        RenderSystem.setShader(GameRenderer::m_172811_);
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        builder.m_252986_(matrix, x, y + height, 0.0f).m_85950_(r, g, b, a).m_5752_();
        builder.m_252986_(matrix, x + width, y + height, 0.0f).m_85950_(r, g, b, a).m_5752_();
        builder.m_252986_(matrix, x + width, y, 0.0f).m_85950_(r, g, b, a).m_5752_();
        builder.m_252986_(matrix, x, y, 0.0f).m_85950_(r, g, b, a).m_5752_();
        BufferUploader.m_231202_(builder.m_231175_());
        RenderSystem.disableBlend();
    }

    /**
     * Uses GuiGraphics when one is given; with null, as from renderOrangeSlider, it draws through
     * the font with the pose's current matrix.
     */
    private void drawString(PoseStack pose, GuiGraphics graphics, String text, int x, int y, int color) {
        if (graphics != null) {
            graphics.m_280056_(f_96547_, text, x, y, color, false);
        } else {
            f_96547_.m_271703_(text, x, y, color, false, pose.m_85850_().m_252922_(),
                    Minecraft.m_91087_().m_91269_().m_110104_(), Font.DisplayMode.NORMAL, 0, 15728880);
        }
    }

    /**
     * Shifts the text left by half its measured width so its centre lands on x; integer division
     * drops half a pixel for odd widths.
     */
    private void drawCenteredString(PoseStack pose, GuiGraphics graphics, String text, int x, int y, int color) {
        int width = f_96547_.m_92895_(text);
        drawString(pose, graphics, text, x - width / 2, y, color);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
