/*
 * Names the four map edges plus None; reverse maps each edge to its opposite and None to None.
 */
package com.jalnetor.game.maps;

public enum MapDirection {
	None,
	North,
	South,
	East,
	West;

	public MapDirection reverse() {
		MapDirection result;
		switch (this) {
		case East:
			result=West;
			break;
		case West:
			result=East;
			break;
		case North:
			result=South;
			break;
		case South:
			result=North;
			break;
		default:
			result=None;
			break;
		}
		return result;
	}
}
