/*
 * Text button kept centred across the screen width: x is worked out again from the measured width
 * whenever the text changes.
 */
package com.jalnetor.game.gfx;

public class CenteredTextButton extends TextButton {

	public CenteredTextButton(Graphics graphics, String text, int y) {
		super(text, 0, y, graphics);
		this.x = (Graphics.WIDTH-width)/2;
	}

	public void setText(String text){
		super.setText(text);
		this.x = (Graphics.WIDTH-width)/2;
	}
}
