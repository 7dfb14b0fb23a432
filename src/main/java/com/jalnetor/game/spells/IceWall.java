/*
 * Wall of Ice spell: it targets a lit tile within 5 of the hero that looks free. On cast it either
 * fails, if a character is found on that tile, or adds a WallOfIce there to world.icewalls and
 * gives the hero a CastAction. Facing and mana are handled by Spell.perform before that check.
 */
package com.jalnetor.game.spells;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.SoundFx;
import com.jalnetor.game.WallOfIce;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.CastAction;
import com.jalnetor.game.actions.FailAttackAction;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.characters.Ghast;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.tiles.TilePosition;

public class IceWall extends Spell{
    public static IceWall instance = new IceWall();
    private IceWall(){}

    @Override
    public boolean canTarget(TilePosition pos, World world) {
        return (world.GetHero().GetTile().distance(pos) <= 5
                && !world.isDark(pos)
                && world.looksFree(pos));
    }

    @Override
    public void perform(TilePosition pos, World world) {
        super.perform(pos, world);
        // This lookup decides the outcome, not the looksFree test in canTarget. When it finds a
        // character, the 1 mana already drawn by super.perform stays spent.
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
            world.icewalls.add(new WallOfIce(pos));
        }
    }

    @Override
    public int getManaCost() {
        return 1;
    }

    @Override
    public String getName() {
        return "Wall of Ice";
    }

    @Override
    public String getDescription() {
        return "Summons a solid wall of ice.\n\nBreak with your standard attack.";
    }

    @Override
    public Texture getIcon() {
        return Images.instance.icewallicon;
    }
}
