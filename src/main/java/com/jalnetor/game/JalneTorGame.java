/*
 * Runs the game loop and routes input. create puts a gesture detector ahead of this class in an
 * input multiplexer, builds graphics, images and the start screen, loads sounds and settings, then
 * starts looping music. Each render counts down any music pause, finds the active screen, and runs
 * its logic and then its drawing. Taps, long presses, flings and key presses go to that same
 * active screen, with touch positions unprojected through the graphics viewport first. Music, the
 * gesture detector and the lookup tables are static, so Settings can change volume and tap
 * sensitivity through static methods.
 */
package com.jalnetor.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.screens.Screen;
import com.jalnetor.game.screens.StartScreen;
import com.jalnetor.game.screens.TextScreen;

public class JalneTorGame extends ApplicationAdapter implements GestureDetector.GestureListener, InputProcessor {

	public static Music music;

	private Screen startScreen;
	private TextScreen message;
	private Graphics graphics;
	private static GestureDetector gestureDetector;
	/**
	 * Seconds left before music resumes after pauseMusic; zero or below means no pause is pending.
	 */
	private static float musicPause;
	private String[] demoLevelMap = new String[] { //
			("xxxxxxxxxxxxxxx"),//
			("x............xx"),//
			("xx.xxxxxxxxxxxx"),//
			("xx............x"), //
			("xx...x...xxxx.x"), //
			("xx.xx.x.x.....x"), //
			("xx..x.ux.x.x..x"), //
			("xx..x.xxxx....x"), //
			("x.............x"), //
			("xx.xxxxx......x"), //
			("x.x....x.x....x"), //
			("x......x......x"), //
			("x......x.x..d.x"), //
			("x......xxxlxx.x"), //
			("xxxxxxxxxxxxxxx"), //
	};
	/**
	 * Music volume for each Settings.musicVolume level from 0 to 3, so the default level 3 plays
	 * at 0.5.
	 */
	private static float [] volumes = new float[]{0, 0.12f, 0.25f, 0.5f};
	/**
	 * Tap square size for each Settings.swipeSensitivity level from 0 to 3; a touch that stays
	 * inside the square counts as a tap rather than a pan or fling, so level 0 (2000) hardly ever
	 * flings and the default level 2 uses 50.
	 */
	private static float [] tapSquareSizesBySwipeSensitivity = new float[]{2000f, 200f, 50f, 20f};
	public static PaymentClient paymentClient;

	@Override
	public void create () {
		InputMultiplexer im = new InputMultiplexer();
		// The libGDX arguments are half tap square size, tap count interval, long press duration
		// and max fling delay; the long press time is then changed to 0.7 seconds, and
		// Settings.load replaces the tap square.
		gestureDetector = new GestureDetector(50f, 0.4f, 1.1f, 0.15f, this);
		gestureDetector.setLongPressSeconds(0.7f);
		// The gesture detector is added first, so it sees events before this class's own
		// InputProcessor methods, which only act on keys.
		im.addProcessor(gestureDetector);
		im.addProcessor(this);
		Gdx.input.setInputProcessor(im);
		// Catching the back key sends it to keyDown instead of letting the platform leave the app.
		Gdx.input.setCatchBackKey(true);
		
		graphics = new Graphics();
		Images.instance = new Images();
		startScreen = new StartScreen(graphics);
		
		// Settings.load calls setSwipeSensitivity, so it must run after gestureDetector is
		// assigned, and before setMusicVolume reads the loaded level.
		SoundFx.init();
		Settings.load();

		music = Gdx.audio.newMusic(Gdx.files.internal("music/Battlemage_BGM01_Loop.ogg"));
		music.setLooping(true);
		setMusicVolume();
		music.play();
	}
	
	/**
	 * Stops the music for 3 seconds; render counts the delay down and starts playback again.
	 */
	public static void pauseMusic(){
		music.pause();
		musicPause = 3f;
	}

	@Override
	public void render () {
		if (musicPause > 0){
			// Frame time is subtracted each frame, so at 60 frames per second about 180 frames
			// pass before the music plays again.
			musicPause = musicPause - Gdx.graphics.getDeltaTime();
			if (musicPause <= 0f){
				music.play();
			}
		}
		
		getScreen().logic();
		// getScreen is resolved again here, so if logic has just completed a screen, the screen
		// that takes over is the one drawn in this frame.
		getScreen().render();
	}

	/**
	 * A pending message wins until it reports completion and is then dropped. Otherwise the
	 * delegation chain is walked from the start screen and stops at the first screen whose
	 * delegate has completed, which hands control back to that parent; with no completed delegate,
	 * the deepest screen is returned.
	 */
	private Screen getScreen() {
		if (message != null){
			if (!message.getIsCompleted()){
				return message;
			} else {
				message = null;
			}
		}
		Screen screen = startScreen;
		while (screen.getDelegatedScreen() != null){
			if (screen.getDelegatedScreen().getIsCompleted()){
				return screen;
			}
			screen = screen.getDelegatedScreen();
		}
		return screen;
	}
	
	@Override
	public boolean keyDown(int keyCode){
		return getScreen().keyDown(keyCode);
	}
	
	@Override
	public boolean keyUp(int keyCode){
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}
	
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;	
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
	
	@Override
	public void resize(int width, int height){
		graphics.resize(width, height);
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		// The viewport turns window coordinates into world coordinates before the screen sees
		// them; the tap count is passed as the screen's third touchDown argument.
		Vector3 pixelCoordinates = graphics.viewport.unproject(new Vector3(x,  y, 0));
		return getScreen().touchDown((int) pixelCoordinates.x, (int) pixelCoordinates.y, count, button);
	}

	@Override
	public boolean longPress(float x, float y) {
		Vector3 pixelCoordinates = graphics.viewport.unproject(new Vector3(x,  y, 0));
		getScreen().longPress((int) pixelCoordinates.x, (int) pixelCoordinates.y);
		// Returning true marks the long press as handled.
		return true;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		getScreen().fling(velocityX, velocityY);
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public void pinchStop() {
	}

	public static void setMusicVolume() {
		// Indexes volumes by the saved level, so musicVolume must stay between 0 and 3.
		music.setVolume(volumes[Settings.instance.musicVolume]);	
	}

	/**
	 * Before create there is no graphics and the message is dropped; otherwise it replaces any
	 * current message and takes over getScreen until it completes.
	 */
	public void showmessage(String string) {
		if (graphics != null){
			this.message = new TextScreen(graphics, string);
		}
	}

	@Override
	public void resume() {
		Images.instance = new Images();
	}

	public static void setSwipeSensitivity(int swipeSensitivity) {
		// swipeSensitivity must be between 0 and 3, and create must already have built
		// gestureDetector.
		gestureDetector.setTapSquareSize(tapSquareSizesBySwipeSensitivity[swipeSensitivity]);
	}
	
}
