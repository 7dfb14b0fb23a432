/*
 * Immutable grid coordinate; every move returns a new position offset by a Direction, optionally
 * scaled by a count. Distance is Manhattan, and the two range checks describe a map from 0 to 11
 * on each axis whose inner cells are playable.
 */
package com.jalnetor.game.tiles;

public class TilePosition
{
    private int x, y;

    public TilePosition(int xpos, int ypos)
    {
        x = xpos;
        y = ypos;
    }
    public int GetX()
    {
        return x;
    }
    public int GetY()
    {
        return y;
    }
    public TilePosition Left()
    {
        return new TilePosition(x - 1, y);
    }
    public TilePosition Right()
    {
        return new TilePosition(x + 1, y);
    }
    public TilePosition Up()
    {
        return new TilePosition(x, y - 1);
    }
    public TilePosition Down()
    {
        return new TilePosition(x, y + 1);
    }
    public boolean IsSame(TilePosition pos) {
        return (x == pos.x) && (y == pos.y);
    }


    public TilePosition Step(Direction direction) {
        return new TilePosition(x + direction.getX(), y + direction.getY());
    }

    public TilePosition add(int x, int y)
    {
        return new TilePosition(this.x + x, this.y + y);
    }


    public TilePosition Step(Direction direction, int i)
    {
        // Moves i steps at once: i of 3 with Left from (5,5) gives (2,5).
        return new TilePosition(x + direction.getX() * i, y + direction.getY() * i);
    }
    public int distance(TilePosition tilePos)
    {
        // Manhattan distance: from (1,1) to (4,3) is 3 + 2 = 5.
        return Math.abs(x - tilePos.x) + Math.abs(y - tilePos.y);
    }


    public Direction getDirectionTo(TilePosition pos)
    {
        // Ties go to the vertical axis: from (0,0) to (2,2) returns Down, and an equal position
        // also returns Down.
        boolean preferX = (Math.abs(x - pos.x) > Math.abs(y - pos.y));
        return (preferX ? (x > pos.x ? Direction.Left : Direction.Right) : (y > pos.y ? Direction.Up : Direction.Down));
    }

    public boolean isInPlayableArea() {
        // Excludes the outer row and column on each side of the map.
        return (x > 0) && (y > 0) && (x < 11) && (y < 11);
    }    
    public boolean isInMap() {
        return (x >= 0) && (y >= 0) && (x <= 11) && (y <= 11);
    }
}
