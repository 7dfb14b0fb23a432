/*
 * Moves the performer one tile in a direction at 8 tiles per second. movePercentage grows each
 * frame and scales the drawing offsets. When it reaches 1, the performer's tile is stepped and the
 * direction becomes None.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.characters.Character;
import com.jalnetor.game.tiles.Direction;
import com.jalnetor.game.tiles.TilePosition;

public class MoveAction extends Action {

    private float movePercentage = 0;
    /**
     * isOngoing() returns this flag instead of the inherited one, so only finishing the step ends
     * the move. A move created with a None direction never finishes.
     */
    private boolean ongoing = true;
    float tilesPerSecond = 4;
    private Direction direction;

    public MoveAction(Character character, Direction direction) {
        super(character);

        this.direction = direction;
        // This overrides the field's initial value of 4.
        tilesPerSecond = 8;
    }

    @Override
    public void Update(float elapsedTime) {
        if(!direction.IsNone()){
            // For example, with 1/60-second frames it grows by about 0.133 per frame and reaches 1
            // on the eighth frame.
            movePercentage += tilesPerSecond * elapsedTime;

            if(movePercentage >= 1){
                ongoing = false;
                performer.setTile(performer.GetTile().Step(direction));
                // After the step, direction becomes None and the percentage resets, so the offsets
                // fall to zero and any later Update does nothing.
                direction = Direction.None;
                movePercentage = 0;
            }
        }
    }

    @Override
    public boolean isSpell() {
        return false;
    }

    @Override
    public boolean isOngoing(){
        return ongoing;
    }

    public float getOffsetX(){
        return direction.getX() * movePercentage;
    }

    public float getOffsetY(){
        return direction.getY() * movePercentage;
    }

    public TilePosition getTargetTile() {
        return  performer.GetTile().Step(direction);
    }
}
