/*
 * Plays a scene as numbered sections: each call to script() redraws every figure for the current
 * section from scratch, using section and timer. Sections 0, 2 and 6 raise section themselves once
 * timer passes a threshold. The dialogue sections 1, 3, 4 and 5 only draw and never change
 * section, so they stay up until something outside script() moves the scene on. The constructor
 * sets the six map rows, the woods tileset and the last section index.
 */
package com.jalnetor.game.screens.cutscenes;

import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.maps.MapKind;

/**
 * Won-cutscene of At the Temple of Darkness, on the same excerpt as OutsideTemple. The hero
 * breaks the vines holding Enedya and she joins the party. Sections 0 to 6; sections 0, 2 and 6
 * also advance on their own.
 */
public class FreeingEnedya extends CutScene
{

	/**
	 * The map rows are the same as OutsideTemple's, character for character, so this scene is
	 * drawn on the same ground as the intro.
	 */
	public FreeingEnedya(Graphics g)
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
		// Highest section index that has a case here; section 6 is the walk out.
		maxsection = 6;
	}
	
	@Override
	public void script()
	{
		switch (section)
		{
			case 0:
				// Goberyn walks from x=4 to x=7 in 1 s while Enedya waits in the vines.
				drawCharacterAtTile(Images.instance.wizard, 8, 2, false);
				drawCharacterAtTile(Images.instance.witch, 10, 2, true);
				drawCharacterAtTile(Images.instance.vine, 10, 2, false);
				drawCharacterAtTile(Images.instance.oldMage, 4 + 3 * timer, 3, false);
				// The test is > 1, so the last frame here can draw Goberyn a little past 7 (at
				// timer 1.02 he is at 7.06) before section 1 draws him at exactly 7.
				if (timer > 1)
					++section;
				break;
				
			case 1:
				drawCharacterAtTile(Images.instance.wizard, 8, 2, false);
				drawCharacterAtTile(Images.instance.witch, 10, 2, true);
				drawCharacterAtTile(Images.instance.vine, 10, 2, false);
				drawCharacterAtTile(Images.instance.oldMage, 7, 3, false);
				
				// The second witch image at x=-2.5, row 7, is the speaker portrait beside the text
				// at pixel 30,70; every dialogue section draws one, matched to the name in
				// brackets.
				drawCharacterAtTile(Images.instance.witch, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(),
						"[Enedya]\n" +
						"Aldarix, you came!\n" +
						"Quick, cut me loose from these vines.",
						30, 70);
				break;
				
			// This is the only section that draws the hero with wizardattack; every other section
			// uses wizard, or herowalks while moving.
			case 2:
				// The vine is gone at 0.6 s, under sparkles that flicker five times a second.
				drawCharacterAtTile(Images.instance.wizardattack, 8, 2, false);
				drawCharacterAtTile(Images.instance.witch, 10, 2, true);
				if (timer < 0.6)
					drawCharacterAtTile(Images.instance.vine, 10, 2, false);
				// Example: at timer 0.35 the remainder of 0.35 % 0.2 is 0.15, which is not below
				// 0.1, so sparkle2 is drawn; at 0.45 the remainder is 0.05 and sparkle1 is drawn.
				drawCharacterAtTile(timer % 0.2f < 0.1f ? Images.instance.sparkle1 : Images.instance.sparkle2, 10, 2, false);
				drawCharacterAtTile(Images.instance.oldMage, 7, 3, false);
				// No timer reset, so the first press in section 3 is accepted at once.
				if (timer > 1)
					++section;
				break;
				
			case 3:
				// The vine is not drawn from here on, so Enedya stays free in the later sections.
				drawCharacterAtTile(Images.instance.wizard, 8, 2, false);
				drawCharacterAtTile(Images.instance.witch, 10, 2, true);
				drawCharacterAtTile(Images.instance.oldMage, 7, 3, false);
				
				drawCharacterAtTile(Images.instance.witch, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(),
						"[Enedya]\n" +
						"Thank you. I feared I would never\n" +
						"leave this place.",
						30, 70);
				break;
				
			case 4:
				drawCharacterAtTile(Images.instance.wizard, 8, 2, false);
				drawCharacterAtTile(Images.instance.witch, 10, 2, true);
				drawCharacterAtTile(Images.instance.oldMage, 7, 3, false);
				
				// The portrait switches to Goberyn's image to match the "[Goberyn]" label.
				drawCharacterAtTile(Images.instance.oldMage, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(),
						"[Goberyn]\n" +
						"They spoke of a ritual. Whatever it is,\n" +
						"it will happen in there.",
						30, 70);
				break;
				
			case 5:
				drawCharacterAtTile(Images.instance.wizard, 8, 2, false);
				drawCharacterAtTile(Images.instance.witch, 10, 2, true);
				drawCharacterAtTile(Images.instance.oldMage, 7, 3, false);
				
				drawCharacterAtTile(Images.instance.witch, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(),
						"[Enedya]\n" +
						"Then I am coming with you.\n" +
						"Follow me, I know the way.",
						30, 70);
				break;
				
			case 6:
				// All three walk east at 3 tiles per timer unit, 0.9 tiles by 0.3 s.
				drawCharacterAtTile(Images.instance.witch, 10 + 3 * timer, 2, false);
				// All three start at the tiles used in sections 3 to 5 (10, 8 and 7) and add the
				// same 3 * timer, so they keep their spacing as they walk.
				drawCharacterAtTile(Images.instance.herowalks, 8 + 3 * timer, 2, false);
				drawCharacterAtTile(Images.instance.oldMage, 7 + 3 * timer, 3, false);
				// This raises section to 7, one past maxsection, and no case here draws section 7.
				if (timer > 0.3)
					++section;
				break;
		}
	}

}
