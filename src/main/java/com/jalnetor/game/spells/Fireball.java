/*
 * Fireball spell: it targets a lit, non-wall tile within 3 of the hero. On cast it sets a
 * FireballAction as the hero's current action, and that action applies the explosion when it runs,
 * so the spell itself only turns the hero, charges mana and plays the sound.
 */
package com.jalnetor.game.spells;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.FireballAction;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.tiles.TilePosition;

public class Fireball extends Spell{
    /**
     * This is the single shared instance, and the private constructor keeps it the only one.
     */
    public static Fireball instance = new Fireball();
    private Fireball(){}

    @Override
    public boolean canTarget(TilePosition pos, World world){
        return (world.GetHero().GetTile().distance(pos) <= 3
                && !world.IsWall(pos) && !world.isDark(pos));
    }

    @Override
    public void perform(TilePosition pos, World world) {
        // Turns the hero toward pos and deducts the 3 mana before the action is queued.
        super.perform(pos, world);

        world.GetHero().currentAction = new FireballAction(world.GetHero(), pos, world);
        SoundFx.fireball();
    }

    @Override
    public void applyEffects(World world, Character performer)
    {
        // explode applied after action takes place
    }

    @Override
    public int getManaCost() {
        return 3;
    }

    @Override
    public String getName() {
        return "Fireball";
    }

    @Override
    public String getDescription() {
        return "Deal fire damage to creatures in an area.";
    }

    @Override
    public Texture getIcon() {
        return Images.instance.buttonFireball;
    }
}
