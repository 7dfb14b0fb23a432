/*
 * Runs on a single timer: the beam is traced and its hit dealt on the first update past 0.1 s, and
 * the action ends on the first update past 0.5 s.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.World;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.rules.DamageType;
import com.jalnetor.game.tiles.Direction;
import com.jalnetor.game.tiles.TilePosition;

import java.util.ArrayList;
import java.util.List;

/**
 * A beam from the caster's neighbour tile in one direction up to the first wall or the edge of
 * the playable area. It shines for 0.5 s and hits everyone on it with Sun damage 0.1 s in, which
 * only harms undead and demonic creatures (see Character.getDamage).
 */
public class SunrayAction extends Action {

    private World world;
    private Direction direction;
    /**
     * Ensures the beam hits only once, however many updates follow.
     */
    private boolean hasHit;

    public SunrayAction(Character character, Direction direction, World world) {
        super(character);
        this.direction = direction;
        this.world = world;
    }

    @Override
    public void Update(float elapsedTime) {
        if (!isOngoing) return;
        super.Update(elapsedTime);
        if (!hasHit && timer > 0.1f) {
            hasHit = true;
            // Everyone on the beam is gathered first, as a death may remove a character at once.
            List<Character> targets = new ArrayList<Character>();
            TilePosition pos = performer.GetTile().Step(direction);
            // Characters do not stop the beam; only a wall or the edge does, so everyone in line
            // up to it is hit, but never anyone on the caster's own tile.
            while (pos.isInPlayableArea() && !world.IsWall(pos)) {
                Character c = world.GetCharacterAt(pos);
                if (c != null) targets.add(c);
                pos = pos.Step(direction);
            }
            for (Character c : targets)
                c.wasHit(DamageType.Sun);
        }
        if (timer > 0.5f)
            isOngoing = false;
    }

    /**
     * The direction the beam was cast in, fixed at construction.
     */
    public Direction getDirection() {
        return direction;
    }

    @Override
    public boolean isSpell() {
        return true;
    }
}
