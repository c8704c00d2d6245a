package game.world.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

/**
 * lifetime defaults to 0.4. There is no reset() override, so time persists.
 */
public class TrailComponent extends Component {
	public float time;
	public float lifetime;
	public final Vector2 offset;
	public Color color;

	public TrailComponent() {
		this.lifetime = 0.4f;
		this.offset = new Vector2();
	}
}
