package game.world.component;

import com.badlogic.gdx.math.Vector2;

/**
 * There is no reset() override. origin is final and starts at (0, 0).
 */
public class OriginComponent extends Component {
	public final Vector2 origin;

	public OriginComponent() {
		this.origin = new Vector2(0, 0);
	}
}
