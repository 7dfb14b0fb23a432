/*
 * Vine is a spell cast without a target. perform only starts a CastAction with this spell and
 * plays the vines sound. The world change itself lives in applyEffects, which sets the vine
 * counter to 3.
 */
package com.jalnetor.game.spells;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.CastAction;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.tiles.TilePosition;

public class Vine extends Spell{
    /**
     * The only instance, since the constructor is private.
     */
    public static Vine instance = new Vine();
    private Vine(){}

    @Override
    public boolean canTarget(TilePosition pos, World world){
        return false; // vines need no target, see requiresTarget
    }

    @Override
    public void perform(TilePosition pos, World world) {
        super.perform(pos, world);
        // Unlike Swiftness, perform changes no world state; the counter is set only in
        // applyEffects.
        world.GetHero().currentAction = new CastAction(world.GetHero(), world, this);
        SoundFx.vines();
    }

    @Override
    public void applyEffects(World world, Character performer)
    {
        // While the counter is above 0 every non-flying enemy is vined (Character.isVined); World
        // counts it down once per round.
        world.vineTurnCounter = 3;
    }

    @Override
    public int getManaCost() {
        return 3;
    }

    @Override
    public String getName() {
        return "Vine";
    }

    @Override
    public String getDescription() {
        return "Vines hold every enemy in place for\n3 turns.\nDoes not affect flying creatures.";
    }

    @Override
    public boolean requiresTarget()
    {
        return false;
    }

    @Override
    public Texture getIcon() {
        return Images.instance.vine;
    }
}
