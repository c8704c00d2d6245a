/*
 * Moves a chain of link entities behind an owner entity, at priority 16, one slot per step. On
 * each frame with a non-zero delta, every link moves into its predecessor's slot and link 0 takes
 * the owner's offset. A reset, or setting dirty, piles all links onto the owner instead.
 */
package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import game.world.component.ComponentTypes;
import game.world.component.EntityListComponent;
import game.world.component.OffsetComponent;
import game.world.component.StatusComponent;

/**
 * Link 0 follows the owner's offset. Each later link takes the offset its predecessor had one step
 * earlier.
 */
public class TrailFollowSystem extends IteratingSystem {

	public TrailFollowSystem() {
		super(Family.all(OffsetComponent.class, EntityListComponent.class, StatusComponent.class).get(), 16);
	}

	@Override
	public void processEntity(Entity entity, float deltaTime) {
		// A zero delta must not shift the links, or the chain would advance while time stands
		// still.
		if (deltaTime == 0) {
			return;
		}

		// Every link entity must carry an OffsetComponent, whose position is overwritten in place.
		EntityListComponent entityList = ComponentTypes.entityList.get(entity);
		OffsetComponent offsetComponent = ComponentTypes.offset.get(entity);
		StatusComponent statusComponent = ComponentTypes.status.get(entity);

		// While resetting, or once after dirty is set, every link snaps onto the owner. The chain then
		// collapses to a single point.
		if (statusComponent.resetting || entityList.dirty) {
			entityList.dirty = false;
			// reset chain if it initially starts up
			for (int i = 0; i < entityList.entities.size; i++) {
				Entity tile = entityList.entities.get(i);
				OffsetComponent tileOffset = ComponentTypes.offset.get(tile);
				tileOffset.position.set(offsetComponent.position);
				tileOffset.rotation = offsetComponent.rotation;
			}

			return;
		}

		// This walks from the tail so each link copies its predecessor before that predecessor is
		// overwritten. Walking forward would stack every link on the head.
		for (int i = entityList.entities.size - 1; i > 0; i--) {
			Entity childEntity = entityList.entities.get(i);
			OffsetComponent childOffset = ComponentTypes.offset.get(childEntity);

			Entity parentEntity = entityList.entities.get(i - 1);
			OffsetComponent parentOffset = ComponentTypes.offset.get(parentEntity);

			childOffset.position.set(parentOffset.position);
			childOffset.rotation = parentOffset.rotation;
		}

		// This path needs at least one link, since get(0) on an empty list throws. The reset path
		// above simply loops zero times.
		Entity firstEntity = entityList.entities.get(0);
		OffsetComponent firstOffset = ComponentTypes.offset.get(firstEntity);
		firstOffset.position.set(offsetComponent.position);
		firstOffset.rotation = offsetComponent.rotation;
	}
}
