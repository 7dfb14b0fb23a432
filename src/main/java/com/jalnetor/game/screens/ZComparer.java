/*
 * Orders characters by ascending tile row from GetTileY; characters on the same row compare as
 * equal.
 */
package com.jalnetor.game.screens;

import java.util.Comparator;

public class ZComparer implements Comparator<com.jalnetor.game.characters.Character>
{
    @Override
    public int compare(com.jalnetor.game.characters.Character character, com.jalnetor.game.characters.Character t1)
    {
        return Integer.compare(character.GetTileY(), t1.GetTileY());
    }
}
