package game.world.component;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * keyframes is final, so reset() clears it rather than replacing it. mode and speed are not reset
 * by reset().
 */
public class Tween extends Component {
	
	public final Array<Vector2> keyframes;
	public TweenMode mode;
	public float speed;

	public int targetIndex = 0;
	public int fromIndex = 0;
	/**
	 * -1 is both the initial value and the value reset() restores.
	 */
	public float segmentLength = -1;
	public float pauseTime = 0;
	public float pauseTimer = 0;
	public int phase = 0;

	public boolean forward = true;
	public boolean running = false;
	
	public Tween() {
		this.keyframes = new Array<>();
	}
	
	@Override
	public void reset() {
		this.keyframes.clear();

		this.targetIndex = 0;
		this.fromIndex = 0;
		this.segmentLength = -1;
		this.pauseTime = 0;
		this.pauseTimer = 0;
		this.phase = 0;

		this.forward = true;
		this.running = false;
	}

	public enum TweenMode {
		LOOP, YOYO
	}
}
