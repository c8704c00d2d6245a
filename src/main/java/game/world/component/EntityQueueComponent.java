package game.world.component;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.utils.Array;

/**
 * There is no reset() override, so queue contents and entity survive reset().
 */
public class EntityQueueComponent extends Component {
	public final Array<Entity> queue;
	public Entity entity;

	public EntityQueueComponent() {
		this.queue = new Array<>();
	}
}
