/*
 * An enemy caster that keeps away from its target. When the target is adjacent it teleports to a
 * random free position. Otherwise, while its cooldown is zero, it raises a Skeleton on the first
 * free neighbour. When it cannot raise, it backs off from a target within 2 tiles. The static
 * freeNeighbour is also used by other summoners to pick a tile.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.RaiseAction;
import com.jalnetor.game.actions.TeleportAction;
import com.jalnetor.game.tiles.Direction;
import com.jalnetor.game.tiles.TilePosition;

public class Necromancer extends Character {
    /**
     * Turns to wait after raising before it can raise again.
     */
    private static final int RAISE_COOLDOWN = 3;
    /**
     * Counts down at the start of every turn, even a turn held by vines. After a raise it is 3,
     * then 2, 1 and 0 over the next three turns, so raises come at most every third turn.
     */
    private int cooldown;

    public Necromancer(World w, int x, int y) {
        super(w, x, y);
    }
    public boolean isUnholy() {
        return false;
    }
    public boolean isEnemy()
    {
        return true;
    }
    public boolean hasSoul() {
        return true;
    }
    @Override
    public String getName() {
        return "Necromancer";
    }
    @Override
    public String getDescription() {
        return "A dark sorcerer who commands the dead.\n\nRaises skeletons\nTeleports away when you come close";
    }

    @Override
    public int getMaxLife() {
        return 2;
    }

    /**
     * Keeps its distance and lets the dead fight: next to its target it teleports to a random
     * free tile, otherwise it raises a Skeleton beside itself every few turns, and backs away
     * when the target comes within 2 tiles.
     */
    @Override
    public void takeTurn() {
        Character c = getTarget();
        if (confused > 0) confused--;
        if (cooldown > 0) cooldown--;
        if (world.vineTurnCounter > 0) return;
        // With no target the turn ends here, after the counters have already ticked.
        if (c == null) return;
        int dist = c.GetTile().distance(GetTile());
        // Found before the branches are chosen, but used only by the raise branch.
        TilePosition free = freeNeighbour(this);
        // Teleporting wins over raising, so an adjacent target is never met with a summon.
        if (dist == 1)
        {
            SoundFx.teleport();
            currentAction = new TeleportAction(this, world.getRandomFreePos(), world);
        }
        else if (cooldown == 0 && free != null)
        {
            makeFacing(free);
            SoundFx.summon();
            currentAction = new RaiseAction(this, world, free, 0);
            cooldown = RAISE_COOLDOWN;
        }
        else if (dist <= 2)
        {
            faceAwayFrom(c.GetTile());
            moveAwayFrom(c.GetTile());
        }
    }

    /**
     * The first free, unspiked tile of the playable area beside c, in Direction.List order, or null.
     * The Devigon and Goberyn summon onto it too.
     */
    static TilePosition freeNeighbour(Character c) {
        // The first tile in Direction.List order that passes wins, so that order decides where
        // summons appear.
        for (Direction d : Direction.List)
        {
            TilePosition p = c.GetTile().Step(d);
            // isInPlayableArea is tested first, so the world is never asked about tiles outside
            // the area.
            if (p.isInPlayableArea() && c.world.canMoveTo(p) && !c.world.isSpiked(p))
                return p;
        }
        return null;
    }
}
