/*
 * A delayed fire spell. After a half-second countdown it ends and deals one Fire hit to characters
 * in the 3x3 square centred on the target position.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.World;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.rules.DamageType;
import com.jalnetor.game.tiles.TilePosition;

public class FireballAction extends Action {

    /**
     * This double field hides the inherited float timer and counts down. getTimer() still returns
     * the base field, and this class never advances it.
     */
    private double timer;
    private TilePosition pos;
    private World world;

    public FireballAction(Character character, TilePosition pos, World world) {
        super(character);
        timer = 0.5;
        this.pos = pos;
        this.world = world;
    }

    @Override
    public void Update(float elapsedTime) {

        if(isOngoing){
            timer -= elapsedTime;

            // isOngoing is cleared before any hit is dealt, so the blast resolves once even if
            // Update keeps being called.
            if (timer <= 0) {
                isOngoing = false;

                // hit everyone in the 3x3 area around the target
                for (int x = -1; x <= 1; x++) {
                    for (int y = -1; y <= 1; y++) {
                        Character c = world.GetCharacterAt(pos.add(x, y));
                        // A character must be found at the offset tile and must also be less than
                        // 2 from pos by TilePosition.distance.
                        if(c != null && c.GetTile().distance(pos) < 2) {
                            c.wasHit(DamageType.Fire);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean isSpell() {
        return true;
    }

    public TilePosition getTargetPos(){
        return pos;
    }
}
