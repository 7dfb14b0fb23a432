/*
 * Precomputes, once at construction, the offset from start to end as signed parts, absolute sizes
 * and step directions, also labeled by longer and shorter axis.
 */
package com.jalnetor.game.tiles;

public class Vector
{
    public final TilePosition start, end;
    public final int dx, dy, xdist, ydist;
    public final boolean isMostlyVertical;
    public final Direction xDirection, yDirection, longDirection, shortDirection;
    public final int longDist, shortDist;
    public final int distance;

    public Vector(TilePosition start, TilePosition end)
    {
        this.start = start;
        this.end = end;
        dx = end.GetX() - start.GetX();
        dy = end.GetY() - start.GetY();

        xdist = Math.abs(dx);
        ydist = Math.abs(dy);

        // Ties count as horizontal, so for an offset of (3,3) the long axis is x.
        isMostlyVertical = ydist > xdist;

        // A zero offset yields None rather than a unit step.
        xDirection = dx > 0 ? Direction.Right : (dx < 0 ? Direction.Left : Direction.None);
        yDirection = dy > 0 ? Direction.Down : (dy < 0 ? Direction.Up : Direction.None);

        longDirection = isMostlyVertical ? yDirection : xDirection;
        shortDirection = isMostlyVertical ? xDirection : yDirection;

        longDist = isMostlyVertical ? ydist : xdist;
        shortDist = isMostlyVertical ? xdist : ydist;

        distance = xdist + ydist;
    }
}
