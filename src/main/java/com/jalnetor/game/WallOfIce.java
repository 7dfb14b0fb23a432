/*
 * Pairs a tile position with a public turns counter that starts at 6; nothing in this class
 * decrements it.
 */
package com.jalnetor.game;

import com.jalnetor.game.tiles.TilePosition;

public class WallOfIce {
    public int turns = 6;
    private TilePosition pos;

    public WallOfIce(TilePosition pos) {
        this.pos = pos;
    }

    public TilePosition getTile() {
        return pos;
    }
}
