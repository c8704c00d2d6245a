package app.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;

public abstract class ScaledInputAdapter extends InputAdapter {
	
	/**
	 * Flips y into a 1080-high space: with a height of 2160, y = 540 gives 1080 - 270 = 810.
	 */
	public int scaleY(int y) {
		return (int) (1080 - y * 1080f / Gdx.graphics.getHeight());
	}
}
