/*
 * Stores objects as JSON strings in one libGDX Preferences store, opened by whichever method runs
 * first. write serializes with libGDX Json and flushes at once, and read parses the stored string
 * back into the given class. has checks for a key, and remove flushes only when it actually
 * deleted one.
 */
package com.jalnetor.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;

public class Persistence {

	public static Persistence instance = new Persistence();
	/**
	 * Preference keys passed as prefName for the separate save slots.
	 */
	public static final String CAMPAIGN_SAVE = "campaignSave";
	public static final String SURVIVAL_SAVE = "survivalSave";
	public static final String CHAOS_SAVE = "chaosSave";
	public static final String NOPOTIONS_SAVE = "noPotionsSave";
	public static final String ARCHMAGE_SAVE = "archmageSave";
	private Preferences prefs;

	private Persistence() {

	}

	public void write(Object toWrite, String prefName) {
		if (prefs == null) {
			prefs = Gdx.app.getPreferences("com.aldarixthebattlemage.preferences");
		}
		prefs.putString(prefName, toJson(toWrite));
		prefs.flush();
	}

	private String toJson(Object obj) {
		Json json = new Json();
		return json.toJson(obj);
	}

	public boolean has(String prefName) {
		if (prefs == null) {
			prefs = Gdx.app.getPreferences("com.aldarixthebattlemage.preferences");
		}
		return prefs.contains(prefName);
	}

	public <T> T read(String prefName, Class<T> type) {
		if (prefs == null) {
			prefs = Gdx.app.getPreferences("com.aldarixthebattlemage.preferences");
		}
		String json = prefs.getString(prefName);
		Json jsonRead = new Json();
		return jsonRead.fromJson(type, json);
	}

	public void remove(String prefName) {
		if (prefs == null) {
			prefs = Gdx.app.getPreferences("com.aldarixthebattlemage.preferences");
		}
		if (prefs.contains(prefName)) {
			prefs.remove(prefName);
			prefs.flush();
		}
	}
}
