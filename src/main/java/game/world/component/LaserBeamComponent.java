/*
 * Holds a laser beam's rotating state: its current angle, spin rate and colour, plus an offset
 * Vector2 that is final and so is changed in place.
 */
package game.world.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

/**
 * spinSpeed (rad/s) defaults to 0.4. There is no reset() override, so angle persists.
 */
public class LaserBeamComponent extends Component {
	public float angle;
	public float spinSpeed;
	public final Vector2 offset;
	public Color color;

	public LaserBeamComponent() {
		this.spinSpeed = 0.4f;
		this.offset = new Vector2();
	}
}
