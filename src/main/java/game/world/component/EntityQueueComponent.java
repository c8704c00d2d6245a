package game.world.component;

/**
 * There is no a() override, so queue contents and entity survive a().
 */
public class EntityQueueComponent extends Component {
	public final d.b.b.a0.a_2<d.b.a.a.f> queue;
	public d.b.a.a.f entity;

	public EntityQueueComponent() {
		this.queue = new d.b.b.a0.a_2<>();
	}
}
