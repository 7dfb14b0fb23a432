/*
 * Shows a three-line temple confrontation. Each section redraws the same two characters and the
 * speaker's image at (-2.5, 7) with a new line of text, and no section reads timer, so only a key
 * press or touch advances it.
 */
package com.jalnetor.game.screens.cutscenes;

import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.maps.MapKind;

public class BeforeFinalFight extends CutScene
{

	public BeforeFinalFight(Graphics g)
	{
		super(g);
		mapkind = MapKind.Temple;
		map = new String[] {
				"8....\ufffd\ufffd....8",
				"8..........8",
				"8..7....7..8",
				"8..........8",
				"8..........8",
				"88Y86.689888",
		};
		// With maxsection 2, the scene ends one second after the press that moves past section 2.
		// mapkind and map can be set in either order, since render reads both only later.
		maxsection = 2;
	}
	
	@Override
	public void script()
	{
		switch (section)
		{
			case 0:
				drawCharacterAtTile(Images.instance.devigon, 5, 1, false);
				drawCharacterAtTile(Images.instance.wizard, 5, 5, true);
				
				drawCharacterAtTile(Images.instance.devigon, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(), 
						"[Devigon]\n" +
						"WHO DARES INTERRUPT THE RITUAL?",
						30, 70);
				break;

			case 1:
				drawCharacterAtTile(Images.instance.devigon, 5, 1, false);
				drawCharacterAtTile(Images.instance.wizard, 5, 5, true);
				
				drawCharacterAtTile(Images.instance.devigon, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(), 
						"[Devigon]\n" +
						"...Oh, it's you.\n" +
						"You do not understand the powers you\n" +
						"are up against.",
						30, 70);
				break;
			
			case 2:
				drawCharacterAtTile(Images.instance.devigon, 5, 1, false);
				drawCharacterAtTile(Images.instance.wizard, 5, 5, true);
				
				drawCharacterAtTile(Images.instance.devigon, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(), 
						"[Devigon]\n" +
						"Now, I will kill you.",
						30, 70);
				break;
		}

	}

}
