/*
 * Popup base that shows a centered title, an image drawn by the subclass and a description,
 * optionally with Back and Choose buttons. In select mode Back just closes the popup, while Choose
 * also sets hasChosen and calls the confirmed hook. Otherwise taps go to PopupScreen's own
 * handling.
 */
package com.jalnetor.game.screens;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.TextButton;

public abstract class InfoScreen extends PopupScreen {
    private String name;
    private String description;
    private int nameWidth;
    private TextButton backButton;
    private TextButton confirmButton;
    /**
     * When true, the two buttons are shown and taps are routed to them instead of the popup.
     */
    private boolean isSelect;

    public InfoScreen(Graphics graphics, String name, String description, boolean isSelect) {
        super(graphics);
        this.name = name;
        this.description = description;
        this.isSelect = isSelect;
        GlyphLayout layout = new GlyphLayout(graphics.getFont(), name);
        nameWidth = (int)layout.width;

        backButton = new TextButton("Back", 24, 16, graphics);
        confirmButton = new TextButton("Choose", 208, 16, graphics);
    }

    @Override
    protected void draw() {
        graphics.getFont().draw(graphics.getBatch(), name, (Graphics.WIDTH-nameWidth)/2, 150);

        drawImage();

        graphics.getSmallFont().draw(graphics.getBatch(), description, 24, 106);

        if (isSelect) {
            backButton.draw(graphics);
            confirmButton.draw(graphics);
        }
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        boolean b = false;
        if (!isSelect) {
            // Only this path can return true; select mode always reports the tap as unhandled.
            b = super.touchDown(screenX, screenY, pointer, button);
        }
        else if (backButton.isInRegion(screenX, screenY)) {
            isCompleted = true;
        }
        else if (confirmButton.isInRegion(screenX, screenY)) {
            isCompleted = true;
            hasChosen = true;
            confirmed();
        }
        return b;
    }

    /**
     * Hook run after a Choose tap; it does nothing unless overridden.
     */
    protected void confirmed() {

    }

    protected abstract void drawImage();
}
