/*
 * Blood Mana spell, kept as one shared instance. perform starts the hero's CastAction with the
 * generic magic sound, and applyEffects sets the performer's bloodmana count. It needs no target,
 * so canTarget always refuses and requiresTarget returns false.
 */
package com.jalnetor.game.spells;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.CastAction;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.tiles.TilePosition;

public class BloodMana extends Spell{
    public static BloodMana instance = new BloodMana();
    private BloodMana(){}

    @Override
    public boolean canTarget(TilePosition pos, World world){
        return false; // blood mana needs no target, see requiresTarget
    }

    @Override
    public void perform(TilePosition pos, World world) {
        super.perform(pos, world);
        world.GetHero().currentAction = new CastAction(world.GetHero(), world, this);
        SoundFx.magic();
    }

    /**
     * The count is set to 3, not added to, so casting again while it is active restarts it.
     * Example: taking 3 damage while it is above 0 gives 6 mana.
     */
    @Override
    public void applyEffects(World world, Character performer)
    {
        // Character.wasHit turns each damage point into 2 mana while this is above 0; World counts
        // it down once per round.
        performer.bloodmana = 3;
    }

    @Override
    public int getManaCost() {
        // Example: a single hit of 1 damage gives 2 mana, already more than this cost of 1.
        return 1;
    }

    @Override
    public String getName() {
        return "Blood Mana";
    }

    @Override
    public String getDescription() {
        return "For 3 turns, every point of damage\nyou take gives you 2 mana.";
    }

    @Override
    public boolean requiresTarget()
    {
        return false;
    }

    @Override
    public Texture getIcon() {
        return Images.instance.bloodmana;
    }
}
