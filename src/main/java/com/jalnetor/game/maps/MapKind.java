/*
 * Lists the themes a map can have; Map defaults to Dungeon.
 */
package com.jalnetor.game.maps;

public enum MapKind {
	Dungeon,
	Woods,
	Cemetary,
	Crypt,
	City,
	Temple,
	Hell
}
