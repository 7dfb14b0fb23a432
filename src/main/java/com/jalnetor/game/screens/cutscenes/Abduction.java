/*
 * Plays a nine-section dungeon scene on the CutScene loop. The constructor fills the 12×6 tile
 * grid and the section limit, and script() draws the current section every frame from section and
 * timer. Dialogue sections wait for a key press or touch. Sections 1, 3 and 7 animate against
 * timer and step on by themselves without resetting it, so a press in the next section is never
 * ignored for coming within 0.1 s.
 */
package com.jalnetor.game.screens.cutscenes;

import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.maps.MapKind;

public class Abduction extends CutScene
{

	public Abduction(Graphics g)
	{
		super(g);
		// Six rows of at least twelve characters are needed, because render reads map[y].charAt(x)
		// for every x below 12 and y below 6.
		map = new String[] {
			"B,,,,,,+,,,B",
			"B,*,,;,+,,,B",
			"B,,,,,++,,,B",
			"B,,,,++,,',B",
			"B,,,,,,,,,,B",
			"BBBBw.wBBBBB",
		};
		mapkind = MapKind.Dungeon;
		// Sections 0 to 8 are drawn. Once a press moves past section 8, render draws nothing and
		// the scene counts as completed one second later.
		maxsection = 8;
	}
	
	@Override
	public void script()
	{
		switch (section)
		{
			
			case 0:
				drawCharacterAtTile(Images.instance.witch, 7, 1, true);
				// The character drawn at tile (-2.5, 7), outside the grid, matches the speaker
				// named in the text at (30, 70), and each dialogue section repeats this pair.
				drawCharacterAtTile(Images.instance.witch, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(),
						"[Enedya]\n" +
						"What is taking him so long?\n" +
						"The fool should be here by now...",
						30, 70);
				break;
				
			case 1:
				// Moves the hero from row 5.9 at timer 0 to row 5 at timer 0.3; for example, timer
				// 0.15 gives (0.3 - 0.15) * 3 + 5 = 5.45.
				drawCharacterAtTile(Images.instance.herowalks, 5, (0.3f - timer) * 3 + 5, false);
				// The black tile at (5, 6), just below the last map row, is drawn after the hero,
				// so it covers whatever part of the sprite is still below the grid.
				graphics.getBatch().draw(Images.instance.black, getTileDrawX(5), getTileDrawY(6));
				drawCharacterAtTile(Images.instance.witch, 7, 1, true);
				if (timer > 0.3)
					++section;
				break;
				
			case 2:
				drawCharacterAtTile(Images.instance.wizard, 5, 5, false);
				drawCharacterAtTile(Images.instance.witch, 7, 1, true);
				drawCharacterAtTile(Images.instance.witch, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(),
						"[Enedya]\n" +
						"Ah, there you are.\n" +
						"Come, Goberyn will be in his library.\n" +
						"We must hurry!",
						30, 70);
				break;
				
			case 3:
				drawCharacterAtTile(Images.instance.wizard, 5, 5, false);
				drawCharacterAtTile(Images.instance.witch, 7, 1, true);
				// The necromancers appear from 0.3 s, and the portals last until 0.8 s; the
				// portals are drawn after the necromancers, so they sit on top while both show,
				// and the section moves on after 1.5 s.
				if (timer > 0.3)
				{
					drawCharacterAtTile(Images.instance.necromancerattack, 6, 1, false);
					drawCharacterAtTile(Images.instance.necromancerattack, 8, 1, true);
				}
				if (timer < 0.8)
				{
					drawCharacterAtTile(Images.instance.portal, 6, 1, false);
					drawCharacterAtTile(Images.instance.portal, 8, 1, false);
				}
				if (timer > 1.5)
					++section;
				break;
				
			case 4:
				drawCharacterAtTile(Images.instance.wizard, 5, 5, false);
				drawCharacterAtTile(Images.instance.witch, 7, 1, true);
				drawCharacterAtTile(Images.instance.necromancer, 6, 1, false);
				drawCharacterAtTile(Images.instance.necromancer, 8, 1, true);
				
				drawCharacterAtTile(Images.instance.wizard, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(),
						"[Aldarix]\n" +
						"Look out!",
						30, 70);
				break;
				
			case 5:
				drawCharacterAtTile(Images.instance.wizard, 5, 5, false);
				drawCharacterAtTile(Images.instance.witch, 7, 1, true);
				drawCharacterAtTile(Images.instance.necromancer, 6, 1, false);
				drawCharacterAtTile(Images.instance.necromancer, 8, 1, true);
				
				drawCharacterAtTile(Images.instance.necromancer, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(), 
						"[Necromancer]\n" +
						"You will come with us, little one!",
						30, 70);
				break;
				
			case 6:
				drawCharacterAtTile(Images.instance.wizard, 5, 5, false);
				drawCharacterAtTile(Images.instance.witch, 7, 1, true);
				drawCharacterAtTile(Images.instance.necromancer, 6, 1, false);
				drawCharacterAtTile(Images.instance.necromancer, 8, 1, true);

				drawCharacterAtTile(Images.instance.witch, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(), 
						"[Enedya]\n" +
						"Noo! Aldarix, you must find Goberyn!\n" +
						"Help!",
						30, 70);
				break;
				
			case 7:
				drawCharacterAtTile(Images.instance.wizardattack, 5, 5, false);
				// The witch and the necromancers vanish at 1 s, while portals cover all three of
				// their tiles from 0.5 to 1.2 s, so they vanish under the portals; after 2 s the
				// last section follows.
				if (timer < 1)
				{
					drawCharacterAtTile(Images.instance.witch, 7, 1, true);
					drawCharacterAtTile(Images.instance.necromancerattack, 6, 1, false);
					drawCharacterAtTile(Images.instance.necromancerattack, 8, 1, true);
				}

				if (timer > .5 && timer < 1.2)
				{
					drawCharacterAtTile(Images.instance.portal, 6, 1, false);
					drawCharacterAtTile(Images.instance.portal, 7, 1, false);
					drawCharacterAtTile(Images.instance.portal, 8, 1, false);
				}
				if (timer > 2)
					++section;
				break;
				
			case 8:
				drawCharacterAtTile(Images.instance.wizard, 5, 5, false);

				drawCharacterAtTile(Images.instance.wizard, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(),
						"[Aldarix]\n" +
						"...\n" +
						"Damned!",
						30, 70);
				break;
		}
	}

}
