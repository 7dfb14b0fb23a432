/*
 * Lightning spell: only a visible, non-Fireling character on a lit tile 1 or 2 away can be
 * targeted. Casting queues a LightningAction from the hero to that tile, and that action deals the
 * damage as it travels, so applyEffects stays empty.
 */
package com.jalnetor.game.spells;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.LightningAction;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.characters.Fireling;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.tiles.TilePosition;

public class Lightning extends Spell{
    public static Lightning instance = new Lightning();
    private Lightning(){}

    @Override
    public boolean canTarget(TilePosition pos, World world){
        int dist = pos.distance(world.GetHero().GetTile());
        Character c = world.GetCharacterAt(pos);

        // dist > 0 rules out the hero's own tile. A hidden character counts only while
        // world.getSeeHidden() is true, so with it off an invisible foe at distance 1 is refused.
        return (dist <= 2 && dist > 0
                && c != null
                && !world.isDark(pos)
                && !(c instanceof Fireling)
                && (!c.isInvisible() || world.getSeeHidden()));
    }

    @Override
    public void perform(TilePosition pos, World world) {
        super.perform(pos, world);

        world.GetHero().currentAction = new LightningAction(world.GetHero(), pos, world);
        SoundFx.lightning();
    }

    @Override
    public void applyEffects(World world, Character performer)
    {
        // action takes care of damaging as it travels
    }

    @Override
    public int getManaCost() {
        return 3;
    }

    @Override
    public String getName() {
        return "Lightning";
    }

    @Override
    public String getDescription() {
        return "Strike an enemy with lightning damage.\nContinues through random connected\nenemies.";
    }

    @Override
    public Texture getIcon() {
        return Images.instance.lightning;
    }
}
