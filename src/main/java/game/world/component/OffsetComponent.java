package game.world.component;

import d.b.b.v.m;

/**
 * There is no a() override. offset is final, so it is reused.
 */
public class OffsetComponent extends Component {
	public final m offset;
	public float rotation;

	public OffsetComponent() {
		this.offset = new m();
		this.rotation = 0;
	}
}
