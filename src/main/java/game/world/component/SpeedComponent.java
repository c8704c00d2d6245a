/*
 * Holds a NORMAL or SPEEDY mode, a timer and a fired flag; reset() restores all three defaults.
 */
package game.world.component;

public class SpeedComponent extends Component {
	public SpeedMode mode = SpeedMode.NORMAL;
	public float timer;
	public boolean fired = false;

	@Override
	public void reset() {
		this.mode = SpeedMode.NORMAL;
		this.timer = 0;
		this.fired = false;
	}

	public enum SpeedMode {
		NORMAL, SPEEDY
	}
}
