package app.game.lasers;

import app.game.HazardsGame;
import app.game2.GameConfig;
import app.game2.GameConfig.GameState;
import game.world.component.BodyComponent;
import game.world.component.ComponentTypes;
import game.world.component.OffsetComponent;
import game.world.component.StateComponent;
import game.world.component.StatusComponent;

public class RespawnSystem extends d.b.a.c.a_2 {

	/**
	 * Each side keeps a margin of 10% of the larger screen dimension, taken as at least 40. A
	 * value of 1920 leaves 192 on each side of unitSize.
	 */
	public final float minX = Math.max(HazardsGame.maxScreenDimension(), 40) * .10f;
	public final float maxX = (GameConfig.unitSize) - Math.max(HazardsGame.maxScreenDimension(), 40) * .10f;

	public RespawnSystem() {
		super(d.b.a.a.j.a(StateComponent.class).a(), 12);
	}

	@Override
	public void f(d.b.a.a.f entity, float deltaTime) {
		StateComponent state = ComponentTypes.state.a(entity);
		OffsetComponent offset = ComponentTypes.offset.a(entity);
		BodyComponent bodyComp = ComponentTypes.body.a(entity);
		StatusComponent status = ComponentTypes.status.a(entity);

		// Only inactive, dead entities get a spot. Anything active or alive is parked at
		// (-unitSize, -108) and reset.
		if (!state.active && !status.alive) {
			// On game over the entity stays parked off screen instead of getting a new spot.
			if (status.status == GameState.GAMEOVER) {
				state.active = true;
				offset.offset.c = -GameConfig.unitSize;
				offset.offset.d_5 = -108f;
				bodyComp.body.h(offset.offset, offset.rotation);
				return;
			}

			// paused records that a spot was already drawn, so the position is chosen once per
			// respawn, not every frame.
			if (!state.paused) {
				boolean valid = false;
				// Keeps drawing until group.a is false for every listener. There is no retry
				// limit, so the listeners must leave part of the range free.
				while (!valid) {
					offset.offset.c = d.b.b.v.f.j(minX, maxX);
					offset.offset.d_5 = d.b.b.v.f.j(4f, 104f);
					valid = true;
					for (d.b.b.v.l group : state.listeners) {
						if (group.a(offset.offset)) {
							valid = false;
						}
					}
				}
				bodyComp.body.h(offset.offset, offset.rotation);
				state.paused = true;
			}
		} else {
			// despawn an entity via marking the state as false
			offset.offset.c = -GameConfig.unitSize;
			offset.offset.d_5 = -108f;
			bodyComp.body.h(offset.offset, offset.rotation);
			state.active = false;
			state.paused = false;
		}
	}
};
