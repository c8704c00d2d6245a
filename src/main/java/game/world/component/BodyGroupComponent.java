package game.world.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * reset() drops the arrays without touching the Box2D bodies they held.
 */
public class BodyGroupComponent extends Component {
	/**
	 * launchBodies sets this to the arrays' length.
	 */
	public int count;
	public float time;
	public float lifetime;

	public Body[] bodies;
	public Color[] colors;
	public Float[] scales;

	@Override
	public void reset() {
		this.count = 0;
		this.bodies = null;
		this.colors = null;
		this.scales = null;
		this.lifetime = 0;
		this.time = 0;
	}
}
