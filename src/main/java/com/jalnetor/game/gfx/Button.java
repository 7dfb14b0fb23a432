/*
 * The base of the drawn buttons. It stores the corner, leaves the size and drawing to subclasses,
 * and hit-tests with the size they report.
 */
package com.jalnetor.game.gfx;

/**
 * Base of the tappable controls: a rectangle whose bottom-left corner is (x, y) and whose size the
 * subclass gives.
 */
public abstract class Button {

	protected int x;
	protected int y;

	public Button(int x, int y) {
		this.x = x;
		this.y = y;
	}

	protected abstract int getWidth();

	protected abstract int getHeight();

	/**
	 * True when the point lies inside the button, edges x and y included, x+width and y+height not.
	 */
	public boolean isInRegion(int x, int y) {
		// Width and height are read on every call, so a subclass may change its size over time.
		return x >= this.x && x < this.x + getWidth() && y >= this.y && y < this.y + getHeight();
	}

	public abstract void draw(Graphics graphics);
}
