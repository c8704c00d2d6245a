package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Shape2D;

import app.game.HazardsGame;
import app.game2.GameConfig;
import app.game2.GameConfig.GameState;
import game.world.component.BodyComponent;
import game.world.component.ComponentTypes;
import game.world.component.OffsetComponent;
import game.world.component.StateComponent;
import game.world.component.StatusComponent;

public class RespawnSystem extends IteratingSystem {

	/**
	 * Each side keeps a margin of 10% of the larger screen dimension, taken as at least 40. A
	 * value of 1920 leaves 192 on each side of unitSize.
	 */
	public final float minX = Math.max(HazardsGame.maxScreenDimension(), 40) * .10f;
	public final float maxX = (GameConfig.unitSize) - Math.max(HazardsGame.maxScreenDimension(), 40) * .10f;

	public RespawnSystem() {
		super(Family.all(StateComponent.class).get(), 12);
	}

	@Override
	public void processEntity(Entity entity, float deltaTime) {
		StateComponent state = ComponentTypes.state.get(entity);
		OffsetComponent offset = ComponentTypes.offset.get(entity);
		BodyComponent bodyComp = ComponentTypes.body.get(entity);
		StatusComponent status = ComponentTypes.status.get(entity);

		// Only uncollected entities that are not resetting get a spot. Anything collected or
		// resetting is parked at (-unitSize, -108) and reset.
		if (!state.collected && !status.resetting) {
			// On game over the entity stays parked off screen instead of getting a new spot.
			if (status.status == GameState.GAMEOVER) {
				state.collected = true;
				offset.position.x = -GameConfig.unitSize;
				offset.position.y = -108f;
				bodyComp.body.setTransform(offset.position, offset.rotation);
				return;
			}

			// placed records that a spot was already drawn, so the position is chosen once per
			// respawn, not every frame.
			if (!state.placed) {
				boolean valid = false;
				// Keeps drawing until area.contains is false for every blocked area. There is no retry
				// limit, so the blocked areas must leave part of the range free.
				while (!valid) {
					offset.position.x = MathUtils.random(minX, maxX);
					offset.position.y = MathUtils.random(4f, 104f);
					valid = true;
					for (Shape2D area : state.blockedAreas) {
						if (area.contains(offset.position)) {
							valid = false;
						}
					}
				}
				bodyComp.body.setTransform(offset.position, offset.rotation);
				state.placed = true;
			}
		} else {
			// despawn an entity via marking the state as false
			offset.position.x = -GameConfig.unitSize;
			offset.position.y = -108f;
			bodyComp.body.setTransform(offset.position, offset.rotation);
			state.collected = false;
			state.placed = false;
		}
	}
};
