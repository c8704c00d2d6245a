package game.world.component;

/** Use this component to reference a list of entities. */
public class EntityListComponent extends Component {
	/**
	 * The list is final and is not cleared by a(). Holders keep the same list and its contents.
	 */
	public final d.b.b.a0.a_2<d.b.a.a.f> entities;
	public boolean dirty;

	public EntityListComponent() {
		this.entities = new d.b.b.a0.a_2<>(true, 20);
		this.dirty = false;
	}
}
