/*
 * Warding Symbol spell: it targets a lit tile within 3 of the hero that looks free. Casting either
 * fails, if a character is found there, or records the tile in world.signs and gives the hero a
 * CastAction. The symbol's damage when stepped on is not applied in this class, which is why
 * applyEffects is left empty.
 */
package com.jalnetor.game.spells;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.CastAction;
import com.jalnetor.game.actions.FailAttackAction;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.characters.Ghast;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.tiles.TilePosition;

public class Sign extends Spell{
    public static Sign instance = new Sign();
    private Sign(){}

    @Override
    public boolean canTarget(TilePosition pos, World world) {
        return (world.GetHero().GetTile().distance(pos) <= 3
                && !world.isDark(pos)
                && world.looksFree(pos));
    }

    @Override
    public void applyEffects(World world, Character performer)
    {
    }

    @Override
    public int getManaCost() {
        return 2;
    }

    @Override
    public String getName() {
        return "Warding Symbol";
    }

    @Override
    public String getDescription() {
        return "Place a magic symbol on the ground.\nIt will damage enemies in a 3x3 area\nwhen stepped on.\nNot triggered by flying creatures.";
    }

    @Override
    public void perform(TilePosition pos, World world) {
        super.perform(pos, world);
        // Same flow as the Wall of Ice spell: a failed cast still spends the 2 mana already drawn
        // by super.perform.
        Character c = world.GetCharacterAt(pos);
        if (c != null)
        {
            // casting on an occupied tile fails and reveals a hidden ghast
            if (c instanceof Ghast)
                ((Ghast)c).invisible = false;
            world.GetHero().currentAction = new FailAttackAction(world.GetHero());
            SoundFx.fail();
            world.notifyFail = true;
        }
        else
        {
            world.GetHero().currentAction = new CastAction(world.GetHero(), world, this);
            world.signs.add(pos);
        }
    }

    @Override
    public Texture getIcon() {
        return Images.instance.sign;
    }
}
