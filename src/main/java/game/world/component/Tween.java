package game.world.component;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * keyframes is final, so reset() clears it rather than replacing it. mode and duration are not reset
 * by reset().
 */
public class Tween extends Component {
	
	public final Array<Vector2> keyframes;
	public TweenMode mode;
	public float duration;

	public int index = 0;
	public int step = 0;
	/**
	 * -1 is both the initial value and the value reset() restores.
	 */
	public float time = -1;
	public float progress = 0;
	public float speed = 0;
	public int frame = 0;

	public boolean forward = true;
	public boolean finished = false;
	
	public Tween() {
		this.keyframes = new Array<>();
	}
	
	@Override
	public void reset() {
		this.keyframes.clear();

		this.index = 0;
		this.step = 0;
		this.time = -1;
		this.progress = 0;
		this.speed = 0;
		this.frame = 0;

		this.forward = true;
		this.finished = false;
	}

	public enum TweenMode {
		LOOP, YOYO
	}
}
