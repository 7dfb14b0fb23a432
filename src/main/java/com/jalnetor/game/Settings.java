/*
 * Holds user options in one shared instance; load replaces it with the copy saved under the key
 * settings, and save writes it back through Persistence. musicVolume and swipeSensitivity are
 * indexes from 0 to 3 into lookup tables in JalneTorGame.
 */
package com.jalnetor.game;

public class Settings {

	public static Settings instance = new Settings();
	public static final int movementSpeed = 1;
	public static final int animationSpeed = 1;
	public int musicVolume = 3;
	public int sfxvolume = 2;
	public boolean clickToMove = true;
	public int showHealth = 0;
	public boolean archmageUnlocked;
	public int swipeSensitivity = 2;

	private Settings() {

	}

	/**
	 * Must run after JalneTorGame has built its gesture detector, because the swipe sensitivity is
	 * applied at once; with no saved copy, the default level 2 is applied.
	 */
	public static void load() {
		if (Persistence.instance.has("settings")) {
			instance = Persistence.instance.read("settings", Settings.class);
		}
		if (instance != null){
			JalneTorGame.setSwipeSensitivity(instance.swipeSensitivity);
		}
	}

	public static void save() {
		Persistence.instance.write(instance, "settings");
	}

}
