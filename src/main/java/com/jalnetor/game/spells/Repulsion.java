/*
 * Repulsion: it pushes a visible, unstuck character one or two tiles from the hero, in the
 * hero-to-target direction, by calling PushedAction.Push. It assigns no currentAction to the hero;
 * facing and mana come from Spell.perform.
 */
package com.jalnetor.game.spells;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.PushedAction;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.tiles.TilePosition;
import com.jalnetor.game.tiles.Vector;

public class Repulsion extends Spell {

    public static final Repulsion instance = new Repulsion();
    private Repulsion(){}

    @Override
    public boolean canTarget(TilePosition pos, World world) {
        Character c = world.GetCharacterAt(pos);
        // The tile checked behind the target is pos stepped once more in the hero-to-target
        // direction, which is the same direction Push receives in perform.
        Vector v = new Vector(world.GetHero().GetTile(), pos);

        // can only target characters in a straight line within two tiles, and there must be a free tile behind the character to be pushed onto
        return (
            c != null &&
            (!c.isInvisible() || world.getSeeHidden()) &&
            v.shortDist == 0 &&
            v.longDist >= 1 &&
            v.longDist <= 2 &&
            !world.isDark(pos) &&
            !c.isStuck() &&
            world.looksFree(pos.Step(world.GetHero().GetTile().getDirectionTo(pos))));
    }

    @Override
    public int getManaCost() {
        return 2;
    }

    @Override
    public String getName() {
        return "Repulsion";
    }

    @Override
    public String getDescription() {
        return "Touched target is repelled back until\nit hits a wall or other obstacle,\nrepelling and damaging nearby targets.\nTargets must have at least one free tile\nbehind them to be repelled.";
    }

    @Override
    public void perform(TilePosition pos, World world) {
        super.perform(pos, world);
        Character c = world.GetCharacterAt(pos);
        // Relies on canTarget having found a character at pos, since c goes to Push with no null
        // check.
        PushedAction.Push(c, world.GetHero().GetTile().getDirectionTo(pos), world);
    }

    @Override
    public Texture getIcon() {
        return Images.instance.repulsion;
    }
}
