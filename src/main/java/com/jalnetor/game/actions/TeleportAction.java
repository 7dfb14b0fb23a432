/*
 * A teleport spell on a countdown of 1.5 × 0.5 = 0.75 seconds. The performer moves to pos once the
 * remaining time drops below 0.35 seconds, and the action ends at zero. Both portal getters report
 * open while the remaining time lies strictly between 0.2 and 0.55 seconds.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.World;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.tiles.TilePosition;

public class TeleportAction extends Action {
    private boolean teleported;
    private float speedFactor;
    /**
     * This double field hides the inherited float timer and counts down from 0.75.
     */
    private double timer;
    private TilePosition pos;
    private World world;

    public TeleportAction(Character character, TilePosition pos, World world) {
        super(character);
        speedFactor = 0.5f;
        timer = 1.5 * speedFactor;
        this.pos = pos;
        this.world = world;
    }

    @Override
    public void Update(float elapsedTime) {
        if(isOngoing) {
            timer -= elapsedTime;

            if (timer < 0.7 * speedFactor && !teleported) {
                performer.setTile(pos);
                teleported = true;
            }

            if (timer <= 0) {
                isOngoing = false;
            }
        }
    }

    @Override
    public TilePosition getTargetTile() {return pos;}

    public boolean getPortal1Open(){
        return timer < 1.1 * speedFactor && timer > 0.4 * speedFactor;
    }

    public boolean getPortal2Open(){
        return timer < 1.1 * speedFactor && timer > 0.4 * speedFactor;
    }

    @Override
    public boolean isSpell() {
        return true;
    }
}
