package app.game.lasers;

import game.world.component.ComponentTypes;
import game.world.component.EntityListComponent;
import game.world.component.OffsetComponent;
import game.world.component.StatusComponent;

/**
 * Link 0 follows the owner's offset. Each later link takes the offset its predecessor had one step
 * earlier.
 */
public class ChainFollowSystem extends d.b.a.c.a_2 {

	public ChainFollowSystem() {
		super(d.b.a.a.j.a(OffsetComponent.class, EntityListComponent.class, StatusComponent.class).a(), 16);
	}

	@Override
	public void f(d.b.a.a.f entity, float deltaTime) {
		// A zero delta must not shift the links, or the chain would advance while time stands
		// still.
		if (deltaTime == 0) {
			return;
		}

		EntityListComponent entityList = ComponentTypes.entityList.a(entity);
		OffsetComponent offsetComponent = ComponentTypes.offset.a(entity);
		StatusComponent statusComponent = ComponentTypes.status.a(entity);

		// While alive, or once after dirty is set, every link snaps onto the owner. The chain then
		// collapses to a single point.
		if (statusComponent.alive || entityList.dirty) {
			entityList.dirty = false;
			// reset chain if it initially starts up
			for (int i = 0; i < entityList.entities.d_5; i++) {
				d.b.a.a.f laser = entityList.entities.get(i);
				OffsetComponent laserOffset = ComponentTypes.offset.a(laser);
				laserOffset.offset.f(offsetComponent.offset);
				laserOffset.rotation = offsetComponent.rotation;
			}

			return;
		}

		// This walks from the tail so each link copies its predecessor before that predecessor is
		// overwritten. Walking forward would stack every link on the head.
		for (int i = entityList.entities.d_5 - 1; i > 0; i--) {
			d.b.a.a.f childEntity = entityList.entities.get(i);
			OffsetComponent childOffset = ComponentTypes.offset.a(childEntity);

			d.b.a.a.f parentEntity = entityList.entities.get(i - 1);
			OffsetComponent parentOffset = ComponentTypes.offset.a(parentEntity);

			childOffset.offset.f(parentOffset.offset);
			childOffset.rotation = parentOffset.rotation;
		}

		d.b.a.a.f firstEntity = entityList.entities.get(0);
		OffsetComponent firstOffset = ComponentTypes.offset.a(firstEntity);
		firstOffset.offset.f(offsetComponent.offset);
		firstOffset.rotation = offsetComponent.rotation;
	}
}
