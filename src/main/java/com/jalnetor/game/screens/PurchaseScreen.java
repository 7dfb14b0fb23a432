/*
 * A popup for buying Survival mode. The text and the price are redrawn every frame. logic watches
 * the payment client and closes the screen once it reports a purchase. touchDown replaces
 * PopupScreen's tap-anywhere close: only Back closes the popup, and Buy starts the purchase but
 * leaves the screen open until logic sees the result.
 */
package com.jalnetor.game.screens;

import com.jalnetor.game.JalneTorGame;
import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.TextButton;

/**
 * Offers the Survival purchase at the store's price. Buy starts the store's purchase flow, whose
 * answer the platform shows as a message; Back, the back key or a reported purchase closes it.
 */
public class PurchaseScreen extends PopupScreen {
    private TextButton buyButton;
    private TextButton backButton;

    public PurchaseScreen(Graphics graphics) {
        super(graphics);
        buyButton = new TextButton("Buy", 32, 70, graphics);
        // Buy sits 26 pixels above Back, both at x 32. The text starts at y 150.
        backButton = new TextButton("Back", 32, 44, graphics);
    }

    @Override
    protected void draw() {
        // The price is read on every frame, since the store may answer after the screen opened.
        graphics.getSmallFont().draw(graphics.getBatch(), "Survival mode is unlocked by a\npurchase.\nPrice: " + JalneTorGame.paymentClient.getPrice(), 24, 150);
        buyButton.draw(graphics);
        backButton.draw(graphics);
    }

    @Override
    public void logic() {
        // This check runs on every logic call, so a purchase finished from outside this screen
        // still closes it.
        if (JalneTorGame.paymentClient.hasPurchased()) {
            isCompleted = true;
        }
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (buyButton.isInRegion(screenX, screenY)) {
            // Buy does not close the screen; it stays open until hasPurchased turns true.
            JalneTorGame.paymentClient.launchPurchase();
        } else if (backButton.isInRegion(screenX, screenY)) {
            isCompleted = true;
        }
        // Taps outside both buttons do nothing, unlike the base popup.
        return false;
    }
}
