/*
 * Shows a message inside a PopupFrame sized to the text as measured in the chosen font. Every
 * constructor leads to the font-flag one, and the ones that take ypos then replace the frame's
 * computed top edge. draw renders the frame first and then the text over it, starting at the
 * frame's top-left corner plus its padding.
 */
package com.jalnetor.game.gfx;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class TextPopup {
	private String text;
	private int textWidth;
	private int textHeight;
	private Graphics graphics;
	private PopupFrame popupFrame;
	private boolean useSmallFont;
	
	public boolean isCompleted;
	
	public TextPopup(String text, Graphics graphics, boolean useSmallFont){
		GlyphLayout layout = new GlyphLayout(useSmallFont?graphics.getSmallFont():graphics.getFont(), text);
		
		this.text = text;
		this.graphics = graphics;
		this.useSmallFont = useSmallFont;
		
		textWidth = (int) layout.width;
		textHeight = (int) layout.height;
		
		popupFrame = new PopupFrame(textWidth,textHeight);
	}
	
	public TextPopup(String text, Graphics graphics){
		this(text,graphics,false);
	}
	
	public TextPopup(String text,Graphics graphics, int ypos){
		this(text,graphics,ypos,false);
	}
	
	public TextPopup(String text,Graphics graphics, int ypos, boolean useSmallFont){
		this(text,graphics,useSmallFont);
		// Only the vertical placement is replaced; the frame keeps its horizontal centring.
		this.popupFrame.ypos = ypos;
	}
	
	public void draw(){
		popupFrame.draw(graphics);
		(useSmallFont?graphics.getSmallFont():graphics.getFont()).draw(graphics.getBatch(), text, popupFrame.xpos+popupFrame.xpadding,popupFrame.ypos-popupFrame.ypadding);
	}
}
