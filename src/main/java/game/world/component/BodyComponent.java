package game.world.component;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * reset() only drops the reference. The Box2D body itself is left alone.
 */
public class BodyComponent extends Component {
	public Body body;

	@Override
	public void reset() {
		this.body = null;
	}
}
