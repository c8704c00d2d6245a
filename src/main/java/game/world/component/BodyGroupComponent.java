package game.world.component;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * a() drops the arrays without touching the Box2D bodies they held.
 */
public class BodyGroupComponent extends Component {
	/**
	 * launchBodies sets this to the arrays' length.
	 */
	public int count;
	public float time;
	public float spread;

	public Body[] bodies;
	public d.b.b.t.a_2[] textures;
	public Float[] scales;

	@Override
	public void a() {
		this.count = 0;
		this.bodies = null;
		this.textures = null;
		this.scales = null;
		this.spread = 0;
		this.time = 0;
	}
}
