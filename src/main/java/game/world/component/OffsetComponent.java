package game.world.component;

import com.badlogic.gdx.math.Vector2;

/**
 * There is no reset() override. position is final, so it is reused.
 */
public class OffsetComponent extends Component {
	public final Vector2 position;
	public float rotation;

	public OffsetComponent() {
		this.position = new Vector2();
		this.rotation = 0;
	}
}
