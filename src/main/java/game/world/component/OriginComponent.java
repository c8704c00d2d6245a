package game.world.component;

import d.b.b.v.m;

/**
 * There is no a() override. origin is final and starts at (0, 0).
 */
public class OriginComponent extends Component {
	public final m origin;

	public OriginComponent() {
		this.origin = new m(0, 0);
	}
}
