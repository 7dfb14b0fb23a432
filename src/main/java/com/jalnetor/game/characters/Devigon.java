/*
 * Boss whose turn is a small state machine. turn counts its acting turns, and takeTurn chooses
 * teleport, raise, fireball or a step from the distance to the target, the position in the cycle,
 * a free neighbour tile and the number of Fiends.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.FireballAction;
import com.jalnetor.game.actions.RaiseAction;
import com.jalnetor.game.actions.TeleportAction;
import com.jalnetor.game.rules.DamageType;
import com.jalnetor.game.tiles.TilePosition;

/**
 * The final enemy. It fights with spells only: it raises Fiends, hurls fireballs and teleports
 * away from anyone who comes close. Killing it wins the final battle.
 */
public class Devigon extends Character {
    /**
     * No more Fiends are raised while this many are alive.
     */
    private static final int MAX_FIENDS = 3;
    /**
     * Counts only turns that get past the vine, flee and no-target checks; the first such turn is
     * 1.
     */
    private int turn;

    public Devigon(World w, int x, int y) {
        super(w, x, y);
    }
    public boolean isUnholy() {
        return true;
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
        return "Devigon";
    }
    @Override
    public String getDescription() {
        return "An ancient demon, hungry for power.\n\nRaises fiends\nCasts fireballs\nTeleports away when you come close\nDemonic";
    }

    /**
     * At most 9, the highest life the hitpoint digits can show.
     */
    @Override
    public int getMaxLife() {
        return 6;
    }

    /**
     * Next to its target it teleports away. Otherwise it works through a cycle of three turns:
     * raise a Fiend beside itself, cast a fireball on the target, step closer.
     */
    @Override
    public void takeTurn() {
        Character c = getTarget();
        if (confused > 0) confused--;
        if (world.vineTurnCounter > 0) return;
        if (flee > 0)
        {
            faceAwayFrom(world.GetHero().GetTile());
            moveAwayFrom(world.GetHero().GetTile());
            return;
        }
        if (c == null) return;
        // Incremented before the adjacency test, so a teleport still uses up a slot in the cycle.
        turn++;
        TilePosition free = Necromancer.freeNeighbour(this);
        // With the target kept at a distance, turns 1 to 4 go raise, fireball, step, raise; if
        // turn 1 has no free neighbour or 3 Fiends already exist, it casts a fireball instead,
        // since 1 % 3 != 0.
        if (c.GetTile().distance(GetTile()) == 1)
        {
            SoundFx.teleport();
            currentAction = new TeleportAction(this, world.getRandomFreePos(), world);
        }
        else if (turn % 3 == 1 && free != null && countFiends() < MAX_FIENDS)
        {
            makeFacing(free);
            SoundFx.summon();
            currentAction = new RaiseAction(this, world, free, 1);
        }
        else if (turn % 3 != 0)
        {
            makeFacing(c.GetTile());
            SoundFx.fireball();
            currentAction = new FireballAction(this, c.GetTile(), world);
        }
        else
            moveCloserTo(c.GetTile());
    }

    /**
     * Counts every Fiend in the world's character list, however much life it has left.
     */
    private int countFiends() {
        int n = 0;
        for (Character ch : world.GetCharacters())
            if (ch instanceof Fiend) n++;
        return n;
    }

    protected int getDamage(DamageType damageType)
    {
        // Sun damage counts as 2; other types follow Character.
        return damageType == DamageType.Sun ? 2 : super.getDamage(damageType);
    }
}
