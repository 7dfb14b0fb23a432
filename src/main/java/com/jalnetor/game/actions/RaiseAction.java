/*
 * A summoning spell that lasts half a second. Halfway through, it adds one new creature at pos to
 * the world's character list and calls world.stepOn() there. Creature type 1 gives a Fiend and any
 * other value gives a Skeleton. The raised flag stops the spawn from repeating, and the action
 * ends once timer passes duration.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.World;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.characters.Fiend;
import com.jalnetor.game.characters.Skeleton;
import com.jalnetor.game.tiles.TilePosition;

public class RaiseAction extends Action {

    private boolean raised;
    private World world;
    private TilePosition pos;
    private float duration;
    private int creatureType;

    public RaiseAction(Character character, World world, TilePosition pos, int creatureType) {
        super(character);
        this.world = world;
        this.pos = pos;
        duration = 0.5f;
        this.creatureType = creatureType;
    }

    @Override
    public void Update(float elapsedTime) {

        // The timer must be advanced first so that both threshold checks below see the time from
        // this frame.
        super.Update(elapsedTime);

        if(!raised && timer > duration / 2) {
            if(creatureType == 1) {
                world.GetCharacters().add(new Fiend(world, pos.GetX(), pos.GetY()));
            } else {
                world.GetCharacters().add(new Skeleton(world, pos.GetX(), pos.GetY()));
            }
            world.stepOn(pos);
            raised = true;
        }

        // A single long frame can pass both thresholds at once. For example, a 0.6-second first
        // frame spawns the creature and ends the action in the same Update.
        if (timer > duration) {
            isOngoing = false;
        }
    }

    @Override
    public boolean isSpell() {
        return true;
    }

    public TilePosition getRaisePos() {
        return pos;
    }
}
