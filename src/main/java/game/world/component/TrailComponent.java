package game.world.component;

import d.b.b.v.m;

/**
 * lifetime defaults to 0.4. There is no a() override, so time persists.
 */
public class TrailComponent extends Component {
	public float time;
	public float lifetime;
	public final m offset;
	public d.b.b.t.a_2 texture;

	public TrailComponent() {
		this.lifetime = 0.4f;
		this.offset = new m();
	}
}
