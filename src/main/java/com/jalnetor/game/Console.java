/*
 * Keeps the last string passed to print and draws it at the fixed point (500, 450) using the font
 * and batch of the Graphics given to the constructor.
 */
package com.jalnetor.game;

import com.jalnetor.game.gfx.Graphics;

public class Console {

	private String stringToDisplay = "";
	private Graphics graphics;
	
	public Console(Graphics graphics){
		this.graphics = graphics;
	}
	
	public void print(String string){
		stringToDisplay = string;
	}

	public void draw(Graphics graphics) {
		this.graphics.getFont().draw(this.graphics.getBatch(), stringToDisplay, 500f, 450f);
		
	}

}
