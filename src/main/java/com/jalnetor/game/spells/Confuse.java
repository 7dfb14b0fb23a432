/*
 * Confuse spell, kept as one shared instance. canTarget decides which tiles may be chosen, and
 * perform starts the hero's CastAction and sets the target's confused count at once. It does not
 * override applyEffects.
 */
package com.jalnetor.game.spells;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.CastAction;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.tiles.TilePosition;

public class Confuse extends Spell{
    public static Confuse instance = new Confuse();
    private Confuse(){}

    @Override
    public boolean canTarget(TilePosition pos, World world){
        // Example: a tile 4 away fails, even with a visible enemy standing on it.
        int dist = pos.distance(world.GetHero().GetTile());
        // c is null on an empty tile; the null check below comes before any call on c.
        Character c = world.GetCharacterAt(pos);

        // Any visible enemy on a lit tile within distance 3.
        return (dist <= 3
                && c != null
                && c.isEnemy()
                && !world.isDark(pos)
                && (!c.isInvisible() || world.getSeeHidden()));
    }

    /**
     * perform relies on canTarget having passed, since an empty tile would leave GetCharacterAt
     * null. The count is set to 4, not added to, so casting again restarts it.
     */
    @Override
    public void perform(TilePosition pos, World world) {
        super.perform(pos, world);
        world.GetHero().currentAction = new CastAction(world.GetHero(), world, this);
        SoundFx.magic();
        // Each turn of the target lowers the count by 1 and World clears a count of 1, so 4 gives
        // 3 confused turns, spent attacking the nearest other enemy.
        world.GetCharacterAt(pos).confused = 4;
    }

    @Override
    public int getManaCost() {
        return 2;
    }

    @Override
    public String getName() {
        return "Confuse";
    }

    @Override
    public String getDescription() {
        return "Confuses an enemy for 3 turns, making\nit attack its own allies.\nRange 3.";
    }

    @Override
    public Texture getIcon() {
        return Images.instance.confuse;
    }
}
