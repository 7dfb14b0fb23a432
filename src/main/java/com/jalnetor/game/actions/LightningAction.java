/*
 * Chains a lightning bolt: each Update advances the timer and strikes every hop that is due, and
 * each strike may queue one more tile, so the list grows while the action runs.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.World;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.rules.DamageType;
import com.jalnetor.game.tiles.Direction;
import com.jalnetor.game.tiles.TilePosition;
import com.jalnetor.game.util.Rnd;

import java.util.ArrayList;
import java.util.List;

/**
 * A bolt that strikes its first target, then jumps every 0.2 s to a random enemy next to the last
 * one struck that it has not struck yet. It ends 0.2 s after the last strike.
 */
public class LightningAction extends Action {

    private static final float STEP = 0.2f;
    private World world;
    /**
     * Every tile the bolt has reached so far, in order; drawn while the action is ongoing.
     */
    private List<TilePosition> targets = new ArrayList<TilePosition>();
    /**
     * Index of the next tile in targets to strike; every tile before it has already been hit.
     */
    private int struck;

    public LightningAction(Character character, TilePosition pos, World world) {
        super(character);
        this.world = world;
        targets.add(pos);
    }

    @Override
    public void Update(float elapsedTime) {
        if (!isOngoing) return;
        super.Update(elapsedTime);
        // Strike n lands at n * STEP seconds, the first one on the first update.
        while (isOngoing && timer >= struck * STEP) {
            // Reaching the end of the list means the last strike found no new enemy to jump to.
            if (struck == targets.size())
                isOngoing = false;
            else
                strike(targets.get(struck++));
        }
    }

    private void strike(TilePosition pos) {
        // An empty tile is struck at no one, but the search still spreads to its neighbours.
        Character c = world.GetCharacterAt(pos);
        if (c != null)
            c.wasHit(DamageType.Lightning);

        List<TilePosition> next = new ArrayList<TilePosition>();
        for (Direction d : Direction.List) {
            TilePosition p = pos.Step(d);
            Character n = world.GetCharacterAt(p);
            // Only living enemies whose tile is not already in the list qualify, so the bolt never
            // comes back to a tile it has reached.
            if (n != null && n.isEnemy() && n.hitpoints > 0 && !isTarget(p))
                next.add(p);
        }
        if (!next.isEmpty())
            targets.add(next.get(Rnd.get().nextInt(next.size())));
    }

    private boolean isTarget(TilePosition pos) {
        for (TilePosition t : targets)
            if (t.IsSame(pos)) return true;
        return false;
    }

    public List<TilePosition> getTargets() {
        return targets;
    }

    @Override
    public boolean isSpell() {
        return true;
    }
}
