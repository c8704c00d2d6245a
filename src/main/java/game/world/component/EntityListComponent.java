package game.world.component;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.utils.Array;

/** Use this component to reference a list of entities. */
public class EntityListComponent extends Component {
	/**
	 * The list is final and is not cleared by reset(). Holders keep the same list and its contents.
	 */
	public final Array<Entity> entities;
	public boolean dirty;

	public EntityListComponent() {
		this.entities = new Array<>(true, 20);
		this.dirty = false;
	}
}
