/*
 * Lays out and draws a black box made of 16-unit tiles, big enough for content of a given size
 * plus 4 units of padding, with a border around it. The constructor rounds the box up to whole
 * tiles, centres it horizontally and sets its top edge. draw fills the inside, then flips the top
 * and left border images to make the other edges and corners.
 */
package com.jalnetor.game.gfx;

public class PopupFrame {
	public int xpos;
	public int ypos;
	public int xpadding;
	public int ypadding;
	public int padding = 4;
	public int width;
	public int height;
	
	private int xcount;
	private int ycount;
	
	public PopupFrame(int width, int height){
		
		// The size rounds up: content 100 wide gives (8+100)/16+1 = 7 tiles, a 112-unit box. An
		// exact multiple still gets one extra tile.
		xcount = (padding*2 + width)/16 + 1;
		ycount = (padding*2 + height)/16 + 1;
		
		this.width = xcount*16;
		this.height = ycount*16;
		
		// Half of the extra space goes on each side, which centres the content, e.g. (112-100)/2 =
		// 6.
		xpadding = (this.width-width)/2;
		ypadding = (this.height-height)/2;
		
		xpos = (Graphics.WIDTH - this.width)/2;
		// ypos is the top of the inside area, and draw works downward from it; a 48-high box gives
		// 170-(170-48)/3 = 130.
		ypos = Graphics.HEIGHT-(Graphics.HEIGHT - this.height)/3;
	}
	
	public void draw(Graphics graphics)
	{
		for(int x = 0; x < xcount; x++)
			for(int y = 0; y < ycount; y++){
				graphics.getBatch().draw(Images.instance.fullblack, xpos+x*16, ypos-16-y*16);
			}
		
		for(int x = 0; x < xcount; x++)
			graphics.getBatch().draw(Images.instance.bordertop, xpos+x*16, ypos);
		
		for(int x = 0; x < xcount; x++)
			graphics.getBatch().draw(Images.instance.bordertop, xpos+x*16, ypos-ycount*16, 16, -16);
		
		for(int y = 0; y < ycount; y++)
			graphics.getBatch().draw(Images.instance.borderleft, xpos-16, ypos-16-y*16);
		
		for(int y = 0; y < ycount; y++)
			graphics.getBatch().draw(Images.instance.borderleft, xpos+xcount*16+16, ypos-16-y*16, -16, 16);
		
		graphics.getBatch().draw(Images.instance.bordercorner, xpos-16, ypos);
		graphics.getBatch().draw(Images.instance.bordercorner, xpos-16, ypos-ycount*16, 16, -16);
		graphics.getBatch().draw(Images.instance.bordercorner, xpos+xcount*16+16, ypos, -16, 16);
		graphics.getBatch().draw(Images.instance.bordercorner, xpos+xcount*16+16, ypos-ycount*16, -16, -16);
	}
}
