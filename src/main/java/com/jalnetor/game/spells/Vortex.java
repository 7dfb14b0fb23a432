/*
 * Soul Vortex: a targetless spell that, on cast, drains each character with a soul on a lit tile
 * within distance 2 of the hero. Each drain heals the hero by 1, adds an Energy projectile built
 * from the target and the hero, and hits the target with Normal damage. The hero gets a
 * CastAction, and applyEffects is left empty.
 */
package com.jalnetor.game.spells;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.CastAction;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.projectiles.Energy;
import com.jalnetor.game.rules.DamageType;
import com.jalnetor.game.tiles.TilePosition;

public class Vortex extends Spell{
    public static Vortex instance = new Vortex();
    private Vortex(){}

    @Override
    public boolean canTarget(TilePosition pos, World world){
        return false; // vortex needs no target, see requiresTarget
    }

    @Override
    public void perform(TilePosition pos, World world) {
        super.perform(pos, world);
        world.GetHero().currentAction = new CastAction(world.GetHero(), world, this);
        SoundFx.vortex();

        // Scans offsets -2..2 in both axes around the hero, skipping the hero's own tile and any
        // tile whose distance exceeds 2; three living targets that pass heal the hero by 3.
        for (int dx = -2; dx <= 2; ++dx)
        {
            for (int dy = -2; dy <= 2; ++dy)
            {
                TilePosition p = world.GetHero().GetTile().add(dx, dy);
                if ((dx != 0 || dy != 0) &&
                        p.distance(world.GetHero().GetTile()) <= 2 &&
                        !world.isDark(p))
                {
                    Character target = world.GetCharacterAt(p);
                    // Characters for which hasSoul() is false are passed over, so they are neither
                    // damaged nor counted toward healing.
                    if (target != null && target.hasSoul())
                    {
                        world.addProjectile(new Energy(target, world.GetHero(), world));
                        world.GetHero().heal(1);
                        target.wasHit(DamageType.Normal);
                    }
                }
            }
        }
    }

    @Override
    public void applyEffects(World world, Character performer)
    {
        // applied in perform method explicitly
    }
    @Override
    public int getManaCost() {
        return 4;
    }

    @Override
    public String getName() {
        return "Soul Vortex";
    }

    @Override
    public String getDescription() {
        return "Absorbs the life force of nearby enemies.\nOnly affects living creatures.\nRange 2.";
    }
    @Override
    public boolean requiresTarget()
    {
        return false;
    }

    @Override
    public Texture getIcon() {
        return Images.instance.lifesteal1;
    }
}
