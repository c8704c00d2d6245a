package app.input;

import com.badlogic.gdx.Gdx;
import d.b.b.i;
import d.b.b.r.a.k;

public abstract class ScaledInputAdapter extends i {
	
	/**
	 * Flips y into a 1080-high space: with c = 2160, y = 540 gives 1080 - 270 = 810.
	 */
	public int scaleY(int y) {
		return (int) (1080 - y * 1080f / ((k) Gdx.graphics).c);
	}
}
