package game.world.component;

import com.badlogic.gdx.math.Vector2;

/**
 * There is no reset() override. offset is final, so it is reused.
 */
public class OffsetComponent extends Component {
	public final Vector2 offset;
	public float rotation;

	public OffsetComponent() {
		this.offset = new Vector2();
		this.rotation = 0;
	}
}
