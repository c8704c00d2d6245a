/*
 * Stores an entity's velocity in one Vector2 that must be changed in place, never replaced.
 */
package game.world.component;

import com.badlogic.gdx.math.Vector2;

/**
 * There is no reset() override. velocity is final and starts at (0, 0).
 */
public class VelocityComponent extends Component {
	public final Vector2 velocity;

	public VelocityComponent() {
		this.velocity = new Vector2(0, 0);
	}
}
