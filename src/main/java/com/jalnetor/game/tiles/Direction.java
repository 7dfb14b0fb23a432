/*
 * Represents a grid step as an (x, y) offset where y grows downward, so Up is (0,-1); the
 * constants give the four unit steps plus None.
 */
package com.jalnetor.game.tiles;

public class Direction
{
    public static Direction Left = new Direction(-1,0);
    public static Direction Right = new Direction(1,0);
    public static Direction Up = new Direction(0,-1);
    public static Direction Down = new Direction(0,1);
    public static Direction None = new Direction(0,0);

    /**
     * Ordered clockwise as seen with y pointing down.
     */
    public static Direction[] List = new Direction[]{Left, Up, Right, Down};

    private int x, y;

    public Direction(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public int getX()
    {
        return x;
    }
    public int getY()
    {
        return y;
    }


    public boolean IsNone()
    {
        return (x == 0) && (y == 0);
    }

    public boolean isOrthogonalTo(Direction direction)
    {
        // False whenever either side is None; Left against Up gives true.
        return ((x != 0) && (direction.getY() != 0)) || ((y != 0) && (direction.getX() != 0));
    }

    public Direction rotateRight()
    {
        // Clockwise with y down: Right (1,0) becomes (0,1), which is Down.
        return new Direction(-y, x);
    }

    public Direction rotateLeft()
    {
        return new Direction(y, -x);
    }

    public boolean isHorizontal()
    {
        // Also true for None, since only y is tested.
        return y == 0;
    }
    public boolean isLeft()
    {
        return x == -1;
    }
    public boolean isUp()
    {
        return y == -1;
    }

    public Direction flip()
    {
        return new Direction(-x, -y);
    }

}
