/*
 * Wind: the chosen neighbouring tile sets a direction, and each non-player, unstuck character
 * found on the scanned 10x10 tiles is given a WindAction moving it 1 or 2 tiles that way. Final
 * positions are planned in one pass with isCharacterHereAfter, so a character is not sent onto a
 * tile another has already claimed.
 */
package com.jalnetor.game.spells;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.CastAction;
import com.jalnetor.game.actions.WindAction;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.tiles.Direction;
import com.jalnetor.game.tiles.TilePosition;

public class Wind extends Spell{
    public static Wind instance = new Wind();
    private Wind(){}

    @Override
    public boolean canTarget(TilePosition pos, World world){
        int dist = pos.distance(world.GetHero().GetTile());
        return dist == 1;
    }

    @Override
    public void perform(TilePosition pos, World world) {
        SoundFx.wind();
        super.perform(pos, world);

        world.GetHero().currentAction = new CastAction(world.GetHero(), world, this);
        // canTarget allows only distance 1, so d always points from the hero to an adjacent tile.
        Direction d = world.GetHero().GetTile().getDirectionTo(pos);

        // traverse the board starting from the side the wind blows towards,
        // tracking which tiles will be occupied after the characters move
        boolean[][] isCharacterHereAfter = new boolean[12][12];

        // Both counters run 1 to 10. When d is neither left nor up, the coordinate along the wind
        // is 11 - steps, so tiles at 10 are visited first and the scan works back against the
        // wind.
        for (int stepsInWindDirection = 1; stepsInWindDirection < 11; ++stepsInWindDirection)
        {
            for (int stepsOrthogonalToWind = 1; stepsOrthogonalToWind < 11; ++stepsOrthogonalToWind)
            {
                TilePosition p;
                if (d.isHorizontal())
                    p = new TilePosition((d.isLeft()) ? stepsInWindDirection : (11 - stepsInWindDirection), stepsOrthogonalToWind);
                else
                    p = new TilePosition(stepsOrthogonalToWind, (d.isUp()) ? stepsInWindDirection : (11 - stepsInWindDirection));
                Character c = world.GetCharacterAt(p);

                if (c != null) {
                    TilePosition moveOne = c.GetTile().Step(d);
                    // The playable-area test comes before the array lookup. A character that
                    // cannot move claims its current tile, so others stop short of it.
                    if (!c.isPlayerChar() &&
                            !world.IsWall(moveOne) &&
                            moveOne.isInPlayableArea() &&
                            !isCharacterHereAfter[moveOne.GetX()][moveOne.GetY()] &&
                            !c.isStuck())
                    {
                        TilePosition moveTwo = moveOne.Step(d);
                        // Example with a horizontal wind that is not left and no walls: A at (9,5)
                        // is seen before B at (8,5). If (11,5) is outside the playable area, A
                        // moves 1 and claims (10,5). B then finds (10,5) claimed and also moves 1,
                        // to (9,5).
                        if (!moveTwo.isInPlayableArea() ||
                                world.IsWall(moveTwo) ||
                                isCharacterHereAfter[moveTwo.GetX()][moveTwo.GetY()])
                        {
                            // can be moved 1 now
                            c.currentAction = new WindAction(c, d, 1);
                            isCharacterHereAfter[moveOne.GetX()][moveOne.GetY()] = true;
                        }
                        else
                        {
                            // can be moved 2
                            c.currentAction = new WindAction(c, d, 2);
                            isCharacterHereAfter[moveTwo.GetX()][moveTwo.GetY()] = true;
                        }
                    }
                    else
                        isCharacterHereAfter[p.GetX()][p.GetY()] = true;
                }
            }
        }
    }

    @Override
    public void applyEffects(World world, Character performer)
    {
        // movement is set up in perform
    }

    @Override
    public int getManaCost() {
        return 1;
    }

    @Override
    public String getName() {
        return "Wind";
    }

    @Override
    public String getDescription() {
        return "A strong wind pushes your foes 2\nsquares in the direction you choose.\nDoes not affect rooted creatures.";
    }

    @Override
    public Texture getIcon() {
        return Images.instance.wind;
    }
}
