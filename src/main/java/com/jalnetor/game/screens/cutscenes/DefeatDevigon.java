/*
 * Plays a nine-section temple scene in which dialogue sections wait for input, while sections 1, 6
 * and 8 animate against timer and move on by themselves. Section 6 resets timer when it advances;
 * sections 1 and 8 keep it. Because of this, the scene completes about half a second after section
 * 8's walk ends, once timer passes 1.
 */
package com.jalnetor.game.screens.cutscenes;

import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.maps.MapKind;

public class DefeatDevigon extends CutScene
{

	public DefeatDevigon(Graphics g)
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
		maxsection = 8;
	}
	
	@Override
	public void script()
	{
		switch (section)
		{
			case 0:
				drawCharacterAtTile(Images.instance.devigon, 4, 1, false);
				drawCharacterAtTile(Images.instance.wizard, 7, 1, true);
				drawCharacterAtTile(Images.instance.devigon, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(), 
						"[Devigon]\n" +
						"NOOOO! Impossible!\n" +
						"This cannot...",
						30, 70);
				break;
		
			case 1:
				// timer % 0.2 switches between the two images every 0.1 s. For example, timer 0.25
				// leaves 0.05 and shows devigon, while 0.35 leaves 0.15 and shows witch; after 2 s
				// the next section follows.
				if (timer % 0.2f < 0.1f)
					drawCharacterAtTile(Images.instance.devigon, 4, 1, false);
				else
					drawCharacterAtTile(Images.instance.witch, 4, 1, false);
				drawCharacterAtTile(Images.instance.wizard, 7, 1, true);
				
				if (timer > 2)
					++section;
				break;
				
			case 2:
				drawCharacterAtTile(Images.instance.witch, 4, 1, false);
				drawCharacterAtTile(Images.instance.wizard, 7, 1, true);

				drawCharacterAtTile(Images.instance.witch, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(), 
						"[Enedya]\n" +
						"Aldarix! Thank the stars!\n" +
						"That thing ... posessed me ...\n" +
						"Now ... I am ... free.",
						30, 70);
				break;
				
			case 3:
				drawCharacterAtTile(Images.instance.witch, 4, 1, false);
				drawCharacterAtTile(Images.instance.wizard, 7, 1, true);

				drawCharacterAtTile(Images.instance.wizard, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(), 
						"[Aldarix]\n" +
						"I...",
						30, 70);
				break;
			
			case 4:
				drawCharacterAtTile(Images.instance.witch, 4, 1, false);
				drawCharacterAtTile(Images.instance.wizard, 7, 1, true);

				drawCharacterAtTile(Images.instance.wizard, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(), 
						"[Aldarix]\n" +
						"I'm not falling for that.",
						30, 70);
				break;
			
			case 5:
				drawCharacterAtTile(Images.instance.witchcasts, 4, 1, false);
				drawCharacterAtTile(Images.instance.wizard, 7, 1, true);

				drawCharacterAtTile(Images.instance.witch, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(), 
						"[Enedya]\n" +
						"Cursed fool!\n" +
						"I ... will ... not ...",
						30, 70);
				break;
				
			case 6:
				// Until 3 s, lightning flickers on columns 5 and 6 with the same 0.1 s switching.
				// From 1 to 2 s it also covers column 4, a fireball takes column 4 from 2 to 3 s,
				// and after 3 s only the hero is drawn.
				if (timer < 3)
				{
					drawCharacterAtTile(Images.instance.witchcasts, 4, 1, false);
					drawCharacterAtTile(Images.instance.wizardattack, 7, 1, true);
					drawCharacterAtTile(timer % 0.2f < 0.1f ? Images.instance.lightning : Images.instance.lightning2, 5, 1, false);
					drawCharacterAtTile(timer % 0.2f < 0.1f ? Images.instance.lightning : Images.instance.lightning2, 6, 1, false);
				}
				else
				{
					drawCharacterAtTile(Images.instance.wizard, 7, 1, true);
				}
				if (timer > 1 && timer < 2)
					drawCharacterAtTile(timer % 0.2f < 0.1f ? Images.instance.lightning : Images.instance.lightning2, 4, 1, false);
				if (timer > 2 && timer < 3)
					drawCharacterAtTile(timer % 0.2f < 0.1f ? Images.instance.fireball1 : Images.instance.fireball2, 4, 1, false);
				// Resetting timer lets section 7 start from zero, so a press in its first 0.1 s is
				// ignored, as after any manual advance.
				if (timer > 4)
				{
					++section;
					timer = 0;
				}
				break;
				
			case 7:
				drawCharacterAtTile(Images.instance.wizard, 7, 1, true);
				drawCharacterAtTile(Images.instance.wizard, -2.5f, 7, false);
				graphics.getSmallFont().draw(graphics.getBatch(), 
						"[Aldarix]\n" +
						"Well, that was fun.",
						30, 70);
				break;
				
			case 8:
				// x goes from 7 at timer 0 to 6 at 0.5 s. The step to section 9 does not reset
				// timer, so getIsCompleted turns true as soon as timer passes 1.
				drawCharacterAtTile(Images.instance.herowalks, 7 - timer * 2, 1, true);
				if (timer > 0.5f)
					++section;
				break;
		}
	}

}
