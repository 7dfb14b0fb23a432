/*
 * Runs a scripted scene as a Screen. render adds frame time to timer, shows nothing for the first
 * half second, then each frame draws the 12×6 tile grid from map and mapkind and calls script()
 * for the current section. Input advances section and resets timer, and the scene completes once
 * section exceeds maxsection and timer passes one second.
 */
package com.jalnetor.game.screens.cutscenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.maps.MapKind;
import com.jalnetor.game.screens.Screen;

public abstract class CutScene extends Screen
{

	protected String[] map;
	protected MapKind mapkind;
	protected int maxsection, section;
	private boolean intropause = true;
	protected float timer;

	public CutScene(Graphics g)
	{
		super(g);
	}
	
	public abstract void script();

	@Override
	public void render()
	{
		timer += Gdx.graphics.getDeltaTime();
		graphics.beginBatch();
		if (intropause)
		{
			if (timer > 0.5)
			{
				intropause = false;
				// Clearing timer here makes section 0 start at zero.
				timer = 0;
			}
			graphics.getBatch().end();
		}
		else
		{
			// Past maxsection, the grid and script are skipped, so the frames before completion
			// are blank.
			if (section <= maxsection)
			{
				for (int x=0; x<12; ++x)
				{
					for (int y=0; y<6; ++y)
					{
						Texture t = Images.instance.getMapImage(map[y].charAt(x), mapkind, x, y, 0);
						graphics.getBatch().draw(t, getTileDrawX(x), getTileDrawY(y));
					}
				}
				script();
			}
			graphics.getBatch().end();
		}
	}
	
	@Override
	public boolean keyDown(int keycode)
	{
		// A press during the intro pause, or within 0.1 s of the previous advance, is ignored, so
		// no section is skipped unseen and one quick double press cannot skip two sections.
		if (!(intropause || timer < 0.1))
		{
			++section;
			timer = 0;
		}
		return false;
	}
	
	@Override
	public boolean touchDown (int screenX, int screenY, int pointer, int button)
	{
		if (!(intropause || timer < 0.1))
		{
			section++;
			timer = 0;
		}
		return false;
	}
	
	@Override
	public boolean getIsCompleted()
	{
		return section > maxsection && timer > 1.0f;
	}

}
