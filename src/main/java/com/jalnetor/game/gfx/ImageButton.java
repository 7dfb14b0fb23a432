/*
 * A fixed-size drawn button. It draws one of two background textures from Images.instance, chosen
 * by the selected flag, then draws its own Texture on top at the same corner.
 */
package com.jalnetor.game.gfx;

import com.badlogic.gdx.graphics.Texture;

/**
 * A 16x16 button: the button background, or the highlighted one when selected, with the image on
 * top.
 */
public class ImageButton extends Button {

	private static final int SIZE = 16;

	/**
	 * Public and not final, so callers may swap the picture; the next draw uses the new one.
	 */
	public Texture image;
	private boolean selected;

	public ImageButton(Texture image, int x, int y) {
		super(x, y);
		this.image = image;
	}

	@Override
	protected int getWidth() {
		return SIZE;
	}

	@Override
	protected int getHeight() {
		return SIZE;
	}

	@Override
	public void draw(Graphics graphics) {
		// The background is drawn first so that the image covers it; both are drawn unscaled at
		// (x, y).
		graphics.getBatch().draw(selected ? Images.instance.buttonSelected : Images.instance.button, x, y);
		graphics.getBatch().draw(image, x, y);
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}
}
