/*
 * Orb of Lightning: the target must be one of the hero's four diagonal neighbours, inside the
 * playable area and not a wall. Casting queues an OrbOfLightningAction, which carries the orb and
 * its damage.
 */
package com.jalnetor.game.spells;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.OrbOfLightningAction;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.tiles.TilePosition;

public class OrbOfLightning extends Spell{
    public static OrbOfLightning instance = new OrbOfLightning();
    private OrbOfLightning(){}

    @Override
    public boolean canTarget(TilePosition pos, World world) {
        int dx = pos.GetX() - world.GetHero().GetTileX();
        int dy = pos.GetY() - world.GetHero().GetTileY();
        // Both offsets must be exactly 1 or -1, so orthogonal neighbours and farther tiles fail;
        // with the hero at (4,4), only (3,3), (5,3), (3,5) and (5,5) qualify.
        return ((dx == 1 || dx == -1) && (dy == 1 || dy == -1) &&
                pos.isInPlayableArea() &&
                !world.IsWall(pos));
    }

    @Override
    public void perform(TilePosition pos, World world) {
        super.perform(pos, world);
        world.GetHero().currentAction = new OrbOfLightningAction(world.GetHero(), pos, world);
        SoundFx.orb();
    }

    @Override
    public void applyEffects(World world, Character performer)
    {
        // action takes care of damaging as it travels
    }
    @Override
    public int getManaCost() {
        return 2;
    }

    @Override
    public String getName() {
        return "Orb of lightning";
    }

    @Override
    public String getDescription() {
        return "Shoots an orb of lightning that bounces\noff of walls and damages everything in\nits path.";
    }

    @Override
    public Texture getIcon() {
        return Images.instance.orb1;
    }
}
