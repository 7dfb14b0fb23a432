/*
 * Plays a five-section temple scene on the CutScene loop. Sections 0 to 2 are dialogue that
 * advances on input. Section 3 slides the hero sprite from row 2 to row 4 over one second and
 * moves on by itself, and section 4 shows the result until input ends the scene.
 */
package com.jalnetor.game.screens.cutscenes;

import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.maps.MapKind;

public class AfterRitualChamber extends CutScene
{

	public AfterRitualChamber(Graphics g)
	{
		super(g);
		map = new String[] {
				"8...7...7.8 ",
				"7.........8 ",
				"......\ufffd...9 ",
				"7.........8 ",
				"8...7...7.8 ",
				"8.........8 ",
		};
		mapkind = MapKind.Temple;
		// Once a press moves past section 4, render draws nothing and getIsCompleted turns true
		// one second later.
		maxsection = 4;
	}
	
	@Override
	public void script()
	{
		switch (section)
		{
		
			case 0:
				drawCharacterAtTile(Images.instance.devigon, 1, 2, false);
				drawCharacterAtTile(Images.instance.wizard, 4, 2, true);
				drawCharacterAtTile(Images.instance.devigon, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(),
						"[Devigon]\n" +
						"Still alive, I see. You are persistent,\n" +
						"I'll give you that.",
						30, 70);
				break;
				
			case 1:
				drawCharacterAtTile(Images.instance.devigon, 1, 2, false);
				drawCharacterAtTile(Images.instance.wizard, 4, 2, true);
				
				drawCharacterAtTile(Images.instance.wizard, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(),
						"[Aldarix]\n" +
						"Shut up and die.",
						30, 70);
				break;
				
			case 2:
				drawCharacterAtTile(Images.instance.devigon, 1, 2, false);
				drawCharacterAtTile(Images.instance.wizard, 4, 2, true);
				
				drawCharacterAtTile(Images.instance.devigon, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(),
						"[Devigon]\n" +
						"Tsk. Tsk. You cannot possibly\n" + 
						"defeat me. And as fun as it would be\n" +
						"to kill you myself, I must save my\n" +
						"power for the remaining ritual. Bye!",
						30, 70);
				break;
				
			case 3:
				drawCharacterAtTile(Images.instance.devigoncasts, 1, 2, false);
				// Black is drawn over the hero's starting tile (4, 2) and hides the map tile
				// there; section 4 keeps it.
				graphics.getBatch().draw(Images.instance.black, getTileDrawX(4), getTileDrawY(2), 16, 16);
				// The row runs from 2 at timer 0 to 4 at timer 1; for example, 0.5 gives 3. The
				// floor and statue tiles at rows 3 and 4 are drawn afterwards, so they cover the
				// sprite as it moves into them.
				drawCharacterAtTile(Images.instance.wizardattack, 4, timer * 2 + 2, true);
				graphics.getBatch().draw(Images.instance.evilfloor, getTileDrawX(4), getTileDrawY(3), 16, 16);
				graphics.getBatch().draw(Images.instance.evilstatue, getTileDrawX(4), getTileDrawY(4), 16, 16);
				if (timer > 1)
					++section;
				break;
				
			case 4:
				drawCharacterAtTile(Images.instance.devigon, 1, 2, true);
				graphics.getBatch().draw(Images.instance.black, getTileDrawX(4), getTileDrawY(2), 16, 16);
				graphics.getSmallFont().draw(graphics.getBatch(),
						"[Devigon]\n" +
						"* whistles *",
						30, 70);
				break;
		}
	}

}
