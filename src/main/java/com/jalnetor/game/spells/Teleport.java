/*
 * Teleport is a targeted spell that moves the hero to a lit tile at most 4 away that looks free.
 * If a character really stands on that tile, the cast fails instead. A hidden Ghast there is made
 * visible, the hero gets a FailAttackAction, the fail sound plays and the world's notifyFail flag
 * is set.
 */
package com.jalnetor.game.spells;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.FailAttackAction;
import com.jalnetor.game.actions.TeleportAction;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.characters.Ghast;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.tiles.TilePosition;

public class Teleport extends Spell{
    /**
     * The only instance, since the constructor is private.
     */
    public static Teleport instance = new Teleport();
    private Teleport(){}

    @Override
    public boolean canTarget(TilePosition pos, World world){
        // Range is inclusive, measured with TilePosition.distance: a tile at distance 4 passes and
        // one at 5 fails. A dark tile is refused even when it is in range.
        return (world.GetHero().GetTile().distance(pos) <= 4
                && !world.isDark(pos)
                && world.looksFree(pos));
    }

    @Override
    public void perform(TilePosition pos, World world) {
        super.perform(pos, world);
        // canTarget only sees looksFree, so the real occupant is checked again here, as IceWall
        // does.
        Character c = world.GetCharacterAt(pos);
        if (c != null)
        {
            // teleporting onto an occupied tile fails and reveals a hidden ghast
            if (c instanceof Ghast)
                ((Ghast)c).invisible = false;
            // On failure the hero still gets an action, a FailAttackAction, rather than none.
            world.GetHero().currentAction = new FailAttackAction(world.GetHero());
            SoundFx.fail();
            // Only sets the world's flag; this spell does nothing more with it.
            world.notifyFail = true;
        }
        else
        {
            // TeleportAction moves the hero 0.4 s in and reserves pos meanwhile.
            world.GetHero().currentAction = new TeleportAction(world.GetHero(), pos, world);
            SoundFx.teleport();
        }
    }

    @Override
    public int getManaCost() {
        // Cheaper than Swiftness and Vine, which cost 3.
        return 2;
    }

    @Override
    public String getName() {
        return "Teleport";
    }

    @Override
    public String getDescription() {
        return "Teleport to a free tile in sight.\nRange 4.";
    }

    @Override
    public Texture getIcon() {
        return Images.instance.portal;
    }
}
