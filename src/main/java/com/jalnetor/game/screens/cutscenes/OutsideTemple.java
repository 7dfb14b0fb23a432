/*
 * Opens the temple chapter: the hero and Goberyn walk in, Enedya and the necromancer wait at the
 * gate, three lines of dialogue follow, and goblins come through portals before the hero's closing
 * line. Each call to script() redraws every figure for the current section and timer. The dialogue
 * sections only draw, while the walk-in and summoning sections raise section once timer passes 0.3
 * s and 1.5 s. The map rows and woods tileset are the same as FreeingEnedya's, so both scenes
 * share one backdrop.
 */
package com.jalnetor.game.screens.cutscenes;

import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.maps.MapKind;

/**
 * Intro of At the Temple of Darkness, on rows 3 to 8 of its map. Sections 0 to 5; sections 0 and
 * 4 also advance on their own.
 */
public class OutsideTemple extends CutScene
{

	public OutsideTemple(Graphics g)
	{
		super(g);
		map = new String[] {
				"f,,,,,,,,,,6",
				"f,,,,,^,,,66",
				",,,,,,^,,,..",
				"f,,',,^,,,66",
				"f,,,,,,,,,,6",
				"f,,,,,**,,,6",
		};
		mapkind = MapKind.Woods;
		// Highest section index that has a case here; section 5 is the hero's reply.
		maxsection = 5;
	}
	
	@Override
	public void script()
	{
		switch (section)
		{
			case 0:
				// Both walk in from the west edge and reach about x=0.9 at 0.3 s, close to the 1
				// where the next sections draw them.
				drawCharacterAtTile(Images.instance.herowalks, 3 * timer, 2, false);
				drawCharacterAtTile(Images.instance.oldMage, 3 * timer, 3, false);
				// Enedya and the necromancer stand at x=10 and x=9 on row 2 in every section of
				// this scene.
				drawCharacterAtTile(Images.instance.witch, 10, 2, true);
				drawCharacterAtTile(Images.instance.necromancer, 9, 2, true);
				if (timer > 0.3)
					++section;
				break;
				
			case 1:
				// Once the walk is over, the standing wizard image replaces herowalks, and both
				// figures are drawn at exactly x=1.
				drawCharacterAtTile(Images.instance.wizard, 1, 2, false);
				drawCharacterAtTile(Images.instance.oldMage, 1, 3, false);
				drawCharacterAtTile(Images.instance.witch, 10, 2, true);
				drawCharacterAtTile(Images.instance.necromancer, 9, 2, true);
				
				// The portrait at x=-2.5, row 7, sits beside the text at pixel 30,70 and shows who
				// speaks; each dialogue section picks the image matching its bracketed name.
				drawCharacterAtTile(Images.instance.oldMage, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(),
						"[Goberyn]\n" +
						"There, at the temple gate!\n" +
						"They are holding Enedya.",
						30, 70);
				break;
				
			case 2:
				drawCharacterAtTile(Images.instance.wizard, 1, 2, false);
				drawCharacterAtTile(Images.instance.oldMage, 1, 3, false);
				drawCharacterAtTile(Images.instance.witch, 10, 2, true);
				drawCharacterAtTile(Images.instance.necromancer, 9, 2, true);
				
				drawCharacterAtTile(Images.instance.witch, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(),
						"[Enedya]\n" +
						"Aldarix! Over here!\n" +
						"They want to take me inside!",
						30, 70);
				break;
				
			case 3:
				drawCharacterAtTile(Images.instance.wizard, 1, 2, false);
				drawCharacterAtTile(Images.instance.oldMage, 1, 3, false);
				drawCharacterAtTile(Images.instance.witch, 10, 2, true);
				drawCharacterAtTile(Images.instance.necromancer, 9, 2, true);
				
				// The necromancer's own image is the portrait for his line.
				drawCharacterAtTile(Images.instance.necromancer, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(),
						"[Necromancer]\n" +
						"Too late, wizard. The temple needs her.\n" +
						"Servants, come forth and stop him!",
						30, 70);
				break;
				
			case 4:
				drawCharacterAtTile(Images.instance.wizard, 1, 2, false);
				drawCharacterAtTile(Images.instance.oldMage, 1, 3, false);
				drawCharacterAtTile(Images.instance.witch, 10, 2, true);
				// necromancerattack is used only in this section, while the goblins are being
				// summoned.
				drawCharacterAtTile(Images.instance.necromancerattack, 9, 2, true);
				// Goblins show from 0.3 s under portals that last until 0.8 s, as in Abduction.
				if (timer > 0.3)
				{
					// Each goblin is drawn at the same tile as one of the portals below.
					drawCharacterAtTile(Images.instance.goblin, 4, 1, true);
					drawCharacterAtTile(Images.instance.goblin, 5, 4, true);
					drawCharacterAtTile(Images.instance.goblin, 8, 0, true);
				}
				// Between 0.3 s and 0.8 s both goblins and portals are drawn, with each portal
				// drawn after its goblin. Example: at 0.2 s only portals show, at 0.5 s both, and
				// at 1.0 s only goblins.
				if (timer < 0.8)
				{
					drawCharacterAtTile(Images.instance.portal, 4, 1, false);
					drawCharacterAtTile(Images.instance.portal, 5, 4, false);
					drawCharacterAtTile(Images.instance.portal, 8, 0, false);
				}
				// No timer reset, so the first press in section 5 is accepted at once.
				if (timer > 1.5)
					++section;
				break;
				
			case 5:
				drawCharacterAtTile(Images.instance.wizard, 1, 2, false);
				drawCharacterAtTile(Images.instance.oldMage, 1, 3, false);
				drawCharacterAtTile(Images.instance.witch, 10, 2, true);
				drawCharacterAtTile(Images.instance.necromancer, 9, 2, true);
				// The three goblins stay at their summoned tiles while the hero speaks.
				drawCharacterAtTile(Images.instance.goblin, 4, 1, true);
				drawCharacterAtTile(Images.instance.goblin, 5, 4, true);
				drawCharacterAtTile(Images.instance.goblin, 8, 0, true);
				
				// The wizard image is the portrait for Aldarix's line.
				drawCharacterAtTile(Images.instance.wizard, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(),
						"[Aldarix]\n" +
						"Stay back, Goberyn.\n" +
						"I will clear the way.",
						30, 70);
				break;
		}
	}

}
