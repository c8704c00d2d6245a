/*
 * Wraps a libGDX Preferences store opened under one fixed name. Each put method writes its value
 * and then calls flush(), so every single change is saved to disk on its own. Each get method
 * returns the given default when the key is absent.
 */
package app.prefs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PrefsStore
{
	public Preferences preferences;
	
	public PrefsStore()
	{
		// The store is opened in the constructor, which reads Gdx.app. So this object can only be
		// built after the libGDX application has started.
		this.preferences = Gdx.app.getPreferences("com.example.hazards2");
	}

	public void putBoolean(final String key, boolean value)
	{
		preferences.putBoolean(key, value);
		preferences.flush();
	}
	
	public boolean getBoolean(String key, boolean defaultValue)
	{
		return preferences.getBoolean(key, defaultValue);
	}
	
	public void putInt(String key, int value)
	{
		preferences.putInteger(key, value);
		preferences.flush();
	}
	
	public void putFloat(String key, float value)
	{
		preferences.putFloat(key, value);
		preferences.flush();
	}
	
	public int getInt(String key, int defaultValue)
	{
		return preferences.getInteger(key, defaultValue);	
	}
	
	public float getFloat(String key, float defaultValue)
	{
		return preferences.getFloat(key, defaultValue);
	}

	public void addInt(String key, int amount)
	{
		// A missing key counts as 0. For example, addInt("k", 5) on an absent key stores 5. The
		// sum is plain int addition, so it wraps on overflow. The write goes through putInt, so it
		// is flushed at once.
		int current = preferences.getInteger(key, 0);
		putInt(key, current + amount);
	}
	
	public void putString(String key, String string)
	{
		preferences.putString(key, string);
		preferences.flush();
	}
	
	public String getString(String key, String defaultValue)
	{
		return preferences.getString(key, defaultValue);
	}
}
