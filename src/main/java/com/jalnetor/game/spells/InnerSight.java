/*
 * Inner Sight spell, kept as one shared instance. perform starts the hero's CastAction with the
 * magic sound, and applyEffects passes 5 to world.setSeeHidden. It needs no target, so canTarget
 * always refuses and requiresTarget returns false.
 */
package com.jalnetor.game.spells;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.CastAction;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.tiles.TilePosition;

public class InnerSight extends Spell{
    public static InnerSight instance = new InnerSight();
    private InnerSight(){}

    @Override
    public boolean canTarget(TilePosition pos, World world){
        return false; // inner sight needs no target, see requiresTarget
    }

    @Override
    public void perform(TilePosition pos, World world) {
        super.perform(pos, world);
        world.GetHero().currentAction = new CastAction(world.GetHero(), world, this);
        SoundFx.magic();
    }

    /**
     * performer is not read: the effect belongs to the world, so it is the same whoever casts.
     */
    @Override
    public void applyEffects(World world, Character performer)
    {
        // Also reveals the whole map; World counts it down once per round.
        world.setSeeHidden(5);
    }

    @Override
    public int getManaCost() {
        // Costs 1 mana, like Blood Mana; the other spells shown cost 2.
        return 1;
    }

    @Override
    public String getName() {
        return "Inner Sight";
    }

    @Override
    public String getDescription() {
        return "Reveals the whole area, and for 5\nturns shows hidden and invisible\ncreatures and things out of sight.";
    }

    @Override
    public boolean requiresTarget()
    {
        return false;
    }

    @Override
    public Texture getIcon() {
        return Images.instance.innersight;
    }
}
