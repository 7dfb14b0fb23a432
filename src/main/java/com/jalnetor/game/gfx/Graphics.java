/*
 * Holds the shared drawing state: one sprite batch, a large and a small bitmap font, and an
 * orthographic camera behind a fixed 288 by 170 FitViewport. Drawing goes through getBatch after
 * beginBatch, which clears the screen to black, refreshes the camera and starts the batch. Window
 * size changes must be passed to resize so the viewport scales the virtual screen while keeping
 * its origin in place.
 */
package com.jalnetor.game.gfx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Graphics {
	private SpriteBatch batch;
	private BitmapFont font;
	private BitmapFont smallfont;
	private OrthographicCamera camera;
	
	public static final int WIDTH = 288;
	public static final int HEIGHT = 170;
	
	public Viewport viewport;
	
	public Graphics(){
		batch = new SpriteBatch();
		
		font = new BitmapFont(Gdx.files.internal("fonts/celtic.fnt"), Gdx.files.internal("fonts/celtic.png"), false);
		font.getData().setScale(1f);
		
		smallfont = new BitmapFont(Gdx.files.internal("fonts/celticbitty.fnt"), Gdx.files.internal("fonts/celticbitty.png"), false);
		smallfont.getData().setScale(1.0f);
		
		camera = new OrthographicCamera(WIDTH,HEIGHT);
		viewport = new FitViewport(Graphics.WIDTH,Graphics.HEIGHT,camera);
		viewport.apply();
		// The camera starts centred on the origin, so shifting it by half the viewport puts world
		// (0,0) at the bottom-left corner and coordinates run from 0 to 288 and 0 to 170.
		camera.translate(camera.viewportWidth/2,camera.viewportHeight/2);
		
	}
	
	public SpriteBatch getBatch(){
		return batch;
	}
	
	public BitmapFont getFont()
	{
		return font;
	}
	
	public BitmapFont getSmallFont(){
		return smallfont;
	}
	
	public void beginBatch()
	{
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		// Loads the camera matrix so sprite positions are read in the 288 by 170 virtual space.
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
	}
	
	public void resize(int width, int height){
		viewport.update(width, height);
		// Resetting the position to (144, 85) keeps world (0,0) at the bottom-left after the
		// viewport changes.
		camera.position.set(camera.viewportWidth/2,camera.viewportHeight/2,0);
	}
}
