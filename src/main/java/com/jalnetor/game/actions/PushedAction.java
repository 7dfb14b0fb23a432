/*
 * Push measures the free run ahead and builds the only instances, since the constructor is
 * private. The slide then lands through SlideAction, and performEffect passes the blow on to
 * whoever stands just past the landing tile, which may start that character's own PushedAction.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.rules.DamageType;
import com.jalnetor.game.tiles.Direction;
import com.jalnetor.game.tiles.TilePosition;

/**
 * A character repelled by Repulsion. It slides at 8 tiles per second over every free tile ahead,
 * and when it stops, a character blocking the next tile is hit and, if it can be, repelled in
 * turn.
 */
public class PushedAction extends SlideAction {

    private World world;
    private Direction direction;
    private int distance;

    private PushedAction(Character character, Direction direction, int distance, World world) {
        super(character, character.GetTile().Step(direction, distance), distance / 8f);
        this.direction = direction;
        this.distance = distance;
        this.world = world;
    }

    /**
     * Repels c in direction d until the next tile is a wall, a character or outside the playable
     * area.
     */
    public static void Push(Character c, Direction d, World world) {
        // Counts free tiles one at a time: three free tiles and then a wall give distance 3, a
        // target three tiles on and a 0.375 s slide.
        int distance = 0;
        while (isFree(c.GetTile().Step(d, distance + 1), world))
            distance++;
        c.currentAction = new PushedAction(c, d, distance, world);
        SoundFx.repulsion();
    }

    private static boolean isFree(TilePosition p, World world) {
        return p.isInPlayableArea() && !world.IsWall(p) && world.GetCharacterAt(p) == null;
    }

    @Override
    protected void performEffect() {
        // A character that could not move keeps its tile, so spikes under it do not hit again.
        if (distance > 0)
            super.performEffect();

        // With distance 0 the target is the character's own tile, so the blow goes straight to
        // whoever blocks it.
        TilePosition next = target.Step(direction);
        Character c = world.GetCharacterAt(next);
        if (c != null) {
            SoundFx.repulseHit();
            c.wasHit(DamageType.Normal);
            // A dying character is left where it is.
            if (c.hitpoints > 0 && !c.isStuck() && isFree(next.Step(direction), world))
                Push(c, direction, world);
        }
    }
}
