/*
 * A friendly character that talks instead of fighting. His talk() sets world.talk. summonGoblin
 * places a new Goblin next to him through Necromancer.freeNeighbour and adds it straight to the
 * world's character list.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.ThrowAction;
import com.jalnetor.game.tiles.TilePosition;

/**
 * Goberyn, the old mage. He is on the hero's side: nobody attacks him, and walking into him talks
 * to him. In the tutorial he summons goblins for the hero to fight.
 */
public class OldMage extends Character {
    public OldMage(World w, int x, int y) {
        super(w, x, y);
    }
    public boolean isAttackableBy(Character c)
    {
        // Returns false for every character, so nothing can attack him.
        return false;
    }
    public boolean canTalk()
    {
        return true;
    }
    /**
     * Raises world.talk, which the tutorial's guide waits for.
     */
    protected void talk()
    {
        world.talk = true;
    }

    /**
     * Casts a goblin onto the first free, unspiked tile beside him (Necromancer.freeNeighbour). The
     * cast is a ThrowAction, so he shows his casting frame. Returns the goblin, or null when no
     * tile beside him is free.
     */
    public Goblin summonGoblin()
    {
        TilePosition pos = Necromancer.freeNeighbour(this);
        if (pos == null)
            return null;
        makeFacing(pos);
        // The null target gives the cast animation only; no projectile or throw is tied to it.
        currentAction = new ThrowAction(this, null);
        SoundFx.summon();
        Goblin goblin = new Goblin(world, pos.GetX(), pos.GetY());
        // Added directly to the list, so the goblin exists from this call on and the caller
        // receives the same instance.
        world.GetCharacters().add(goblin);
        return goblin;
    }
    public boolean isEnemy()
    {
        return false;
    }
    public boolean isUnholy() {
        return false;
    }
    public boolean hasSoul() {
        return true;
    }
    @Override
    public String getName() {
        return "Goberyn";
    }
    @Override
    public String getDescription() {
        return "An old mage and a friend of Aldarix,\nversed in the arts of battle.\n\nFriendly\nSummons goblins";
    }
    @Override
    public int getMaxLife() {
        return 1;
    }
}
