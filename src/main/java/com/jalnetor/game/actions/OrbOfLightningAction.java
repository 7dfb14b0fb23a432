/*
 * Moves an orb tile by tile: Update turns elapsed time into whole steps, each step checks the new
 * tile for someone to hit, and bounce turns the orb before the next step. getX and getY give the
 * in-between position.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.World;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.rules.DamageType;
import com.jalnetor.game.tiles.TilePosition;

import java.util.ArrayList;
import java.util.List;

/**
 * An orb flying diagonally from the caster through the target tile, 8 tiles per second for 10
 * tiles. It bounces off walls and the edge of the playable area, and hits each character it
 * passes, other than the caster, once with lightning.
 */
public class OrbOfLightningAction extends Action {

    private static final float TILES_PER_SECOND = 8;
    private static final int MAX_STEPS = 10;
    private World world;
    /**
     * The tile the orb is leaving; progress runs from 0 to 1 towards pos + (dx, dy).
     */
    private TilePosition pos;
    /**
     * Per-step offset, the target tile minus the caster's tile; a neighbouring diagonal target
     * makes each 1 or -1.
     */
    private int dx, dy;
    private float progress;
    private int steps;
    /**
     * Characters already struck, so a bounce back over the same one does not hit it twice.
     */
    private List<Character> hit = new ArrayList<Character>();

    public OrbOfLightningAction(Character character, TilePosition target, World world) {
        super(character);
        this.world = world;
        pos = character.GetTile();
        dx = target.GetX() - pos.GetX();
        dy = target.GetY() - pos.GetY();
    }

    @Override
    public void Update(float elapsedTime) {
        if (!isOngoing) return;
        super.Update(elapsedTime);
        progress += TILES_PER_SECOND * elapsedTime;
        // A long frame can take several steps: 0.3 s at 8 tiles per second gives 2.4, so two steps
        // with 0.4 left over.
        while (isOngoing && progress >= 1) {
            progress -= 1;
            pos = pos.add(dx, dy);
            Character c = world.GetCharacterAt(pos);
            if (c != null && c != performer && c.hitpoints > 0 && !hit.contains(c)) {
                hit.add(c);
                c.wasHit(DamageType.Lightning);
            }
            // The orb stops after its tenth step or when it is boxed in.
            if (++steps >= MAX_STEPS || !bounce())
                isOngoing = false;
        }
    }

    /**
     * Turns the orb when the next diagonal tile is blocked: a blocked side flips that axis, and a
     * lone blocked corner sends it straight back. Returns false when it still cannot move.
     */
    private boolean bounce() {
        if (!isBlocked(pos.add(dx, dy))) return true;
        boolean flipX = isBlocked(pos.add(dx, 0));
        boolean flipY = isBlocked(pos.add(0, dy));
        // Moving (1, 1) with only the x side blocked flips dx, giving (-1, 1); with both sides
        // blocked both flip; with neither side blocked (a lone corner) both also flip and the orb
        // heads straight back.
        if (flipX || !flipY) dx = -dx;
        if (flipY || !flipX) dy = -dy;
        return !isBlocked(pos.add(dx, dy));
    }

    private boolean isBlocked(TilePosition p) {
        return !p.isInPlayableArea() || world.IsWall(p);
    }

    public float getX() {
        return pos.GetX() + dx * progress;
    }

    public float getY() {
        return pos.GetY() + dy * progress;
    }

    @Override
    public boolean isSpell() {
        return true;
    }
}
