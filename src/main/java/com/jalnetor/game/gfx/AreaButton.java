/*
 * A rectangle that only answers hit tests. Its position and size are fixed when it is built, and
 * isInRegion checks a point against them.
 */
package com.jalnetor.game.gfx;

/**
 * An invisible tap area, for example over a picture that should react to taps. It is never drawn.
 */
public class AreaButton {

	private int x;
	private int y;
	private int width;
	private int height;

	public AreaButton(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Same rule as Button: edges x and y included, x+width and y+height not.
	 */
	public boolean isInRegion(int x, int y) {
		// Example: x = 10 and width = 5 accept 10 through 14 and reject 15. A zero width or height
		// accepts no point.
		return x >= this.x && x < this.x + width && y >= this.y && y < this.y + height;
	}
}
