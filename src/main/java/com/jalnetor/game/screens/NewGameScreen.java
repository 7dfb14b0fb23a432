/*
 * Asks whether to continue the saved game or start a new one; the public isContinue and isNewGame
 * flags record which button was tapped.
 */
package com.jalnetor.game.screens;

import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.TextButton;

public class NewGameScreen extends Screen {
    private TextButton continueBtn;
    private TextButton newGameBtn;
    public boolean isContinue;
    public boolean isNewGame;
    public NewGameScreen(Graphics graphics) {
        super(graphics);
        continueBtn = new TextButton("Continue", 32, 70, graphics);
        newGameBtn = new TextButton("New Game", 32, 44, graphics);
    }
    @Override
    public void render() {
        graphics.beginBatch();
        graphics.getSmallFont().draw(graphics.getBatch(), "There is an ongoing game. Do you wish\nto continue, or start a new game?\nStarting a new game will erase the old\nsave.", 24, 150);
        continueBtn.draw(graphics);
        newGameBtn.draw(graphics);
        graphics.getBatch().end();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // If a tap lands in both regions, Continue wins because of the else.
        if (continueBtn.isInRegion(screenX, screenY)) {
            isContinue = true;
        } else if (newGameBtn.isInRegion(screenX, screenY)) {
            isNewGame = true;
        }
        return false;
    }

    /**
     * Completion comes only from the two flags, so the back key, which sets isCompleted in Screen,
     * cannot close this screen.
     */
    @Override
    public boolean getIsCompleted() {
        return isContinue || isNewGame;
    }
}
