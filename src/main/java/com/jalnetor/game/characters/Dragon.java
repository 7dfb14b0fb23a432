/*
 * A flying enemy that takes no Fire damage and can cover two tiles in one turn. It targets through
 * getTarget and attacks when the target is adjacent. Otherwise it takes the first free option from
 * a fixed list: a diagonal double move, a straight two-tile move over a non-wall tile, and finally
 * a single-step MoveAttackAction.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.World;
import com.jalnetor.game.actions.DoubleMoveAction;
import com.jalnetor.game.actions.MoveAttackAction;
import com.jalnetor.game.rules.DamageType;
import com.jalnetor.game.tiles.Direction;

public class Dragon extends Character {

    public Dragon(World w, int x, int y) {
        super(w, x, y);
    }
    public boolean isEnemy()
    {
        return true;
    }
    public boolean isUnholy() {
        return false;
    }
    public boolean hasSoul() {
        return true;
    }

    @Override
    public String getName() {
        return "Drake";
    }

    @Override
    public String getDescription() {
        return "The smaller cousin of the great dragons.\n\nFlying\nImmune to fire\nMove 2";
    }

    @Override
    public int getMaxLife() {
        return 1;
    }
    /**
     * Confusion still applies this turn, because getTarget runs before the counter drops; there is
     * no vine check here, and isVined already excludes flyers.
     */
    public void takeTurn() {
        Character c = getTarget();
        if (confused > 0) confused--;
        if  (c != null)
        {
            if (c.GetTile().distance(GetTile()) == 1) this.attack(c);
            else
            {
                makeFacing(c.GetTile());
                // A diagonal is chosen whenever the target differs on both axes and that tile is
                // free. For example, a target at (+3, +1) gets the (+1, +1) double move even
                // though x is the longer distance. The straight two-tile moves need a gap of more
                // than 1 on that axis and a non-wall tile in between.
                if (c.GetTileX() > GetTileX() && c.GetTileY() > GetTileY() && world.canMoveTo(GetTile().add(1,1)))
                    currentAction = new DoubleMoveAction(this,GetTile().add(1,1));
                else if (c.GetTileX() < GetTileX() && c.GetTileY() < GetTileY() && world.canMoveTo(GetTile().add(-1,-1)))
                    currentAction = new DoubleMoveAction(this,GetTile().add(-1,-1));
                else if (c.GetTileX() > GetTileX() && c.GetTileY() < GetTileY() && world.canMoveTo(GetTile().add(1,-1)))
                    currentAction = new DoubleMoveAction(this,GetTile().add(1,-1));
                else if (c.GetTileX() < GetTileX() && c.GetTileY() > GetTileY() && world.canMoveTo(GetTile().add(-1,1)))
                    currentAction = new DoubleMoveAction(this,GetTile().add(-1,1));

                else if(c.GetTileX() - GetTileX() > 1 && world.canMoveTo(GetTile().add(2,0)) && (! world.IsWall(GetTile().add(1,0))))
                    currentAction = new DoubleMoveAction(this,GetTile().add(2,0));
                else if(c.GetTileX() - GetTileX() < -1 && world.canMoveTo(GetTile().add(-2,0)) && (! world.IsWall(GetTile().add(-1,0))))
                    currentAction = new DoubleMoveAction(this,GetTile().add(-2,0));
                else if(c.GetTileY() - GetTileY() > 1 && world.canMoveTo(GetTile().add(0,2)) && (! world.IsWall(GetTile().add(0,1))))
                    currentAction = new DoubleMoveAction(this,GetTile().add(0,2));
                else if(c.GetTileY() - GetTileY() < -1 && world.canMoveTo(GetTile().add(0,-2)) && (! world.IsWall(GetTile().add(0,-1))))
                    currentAction = new DoubleMoveAction(this,GetTile().add(0,-2));

                else if (c.GetTileX() > GetTileX() && world.canMoveTo(GetTile().add(1,0)))
                    currentAction = new MoveAttackAction(this,Direction.Right, c);
                else if (c.GetTileX() < GetTileX() && world.canMoveTo(GetTile().add(-1,0)))
                    currentAction = new MoveAttackAction(this,Direction.Left, c);
                else
                if (c.GetTileY() > GetTileY() && world.canMoveTo(GetTile().add(0,1)))
                    currentAction = new MoveAttackAction(this,Direction.Down, c);
                else if (c.GetTileY() < GetTileY() && world.canMoveTo(GetTile().add(0,-1)))
                    currentAction = new MoveAttackAction(this,Direction.Up, c);

            }
        }

    }
    /**
     * Fire, for example from entering a Fireling's tile, deals 0 damage; other types use the base
     * table.
     */
    protected int getDamage(DamageType damageType)
    {
        return damageType == DamageType.Fire ? 0 : super.getDamage(damageType);
    }
    /**
     * Flying makes setTile skip spikes and stepOn, exempts the dragon from vines, and makes move
     * play the fly sound.
     */
    public boolean isFlying()
    {
        return true;
    }
}
