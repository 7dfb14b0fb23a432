/*
 * Clickable label whose width and height are measured with a GlyphLayout in the large or small
 * font, so its bounds follow the current text. setText updates both the text and its measured
 * size, and draw takes its vertical position from that height.
 */
package com.jalnetor.game.gfx;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class TextButton extends Button {
	
	private String text;
	private Graphics graphics;
	
	protected int width;
	protected int height;
	
	private boolean useSmallFont;
	
	public TextButton(String text, int x, int y, Graphics graphics)
	{
		super(x,y);

		this.text = text;
		this.graphics = graphics;
		
		// Measured with the large font; the small-font constructor measures again once its flag is set.
		GlyphLayout layout = new GlyphLayout(graphics.getFont(), text);
		width = (int)layout.width;
		height = (int)layout.height;
	}
	
	public TextButton(String text, int x, int y, Graphics graphics, boolean useSmallFont){
		this(text,x,y,graphics);
		this.useSmallFont = useSmallFont;
		setText(text);
	}
	
	protected int getWidth(){
		return width;
	}
	
	protected int getHeight(){
		return height;
	}

	@Override
	public void draw(Graphics graphics) {
		
		BitmapFont font = useSmallFont?graphics.getSmallFont():graphics.getFont();
		
		// BitmapFont draws downward from the given y, so starting at y+height+2 puts the glyphs
		// just above y, inside the button's area.
		font.draw(graphics.getBatch(), text, x, y+height+2);

	}

	/**
	 * The centred subclass reads width right after this call, so the size must be measured again
	 * here before it returns.
	 */
	public void setText(String text) {
		this.text = text;
		
		GlyphLayout layout = new GlyphLayout(useSmallFont?graphics.getSmallFont():graphics.getFont(), text);
		width = (int)layout.width;
		height = (int)layout.height;
	}

}
