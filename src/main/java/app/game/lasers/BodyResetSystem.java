package app.game.lasers;

import game.world.component.ComponentTypes;
import game.world.component.VelocityComponent;
import game.world.component.ScaleComponent;
import game.world.component.StatusComponent;
import game.world.component.Tween;
import app.game2.GameConfig;
import box2dLight.Light;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.physics.box2d.Body;

public class BodyResetSystem extends IteratingSystem {

	public BodyResetSystem() {
		super(Family.all(ScaleComponent.class).get(), 9);
	}

	@Override
	public void processEntity(Entity entity, float delta) {
		StatusComponent status = ComponentTypes.status.get(entity);
		Body body = ComponentTypes.body.get(entity).body;
		VelocityComponent velocity = ComponentTypes.velocity.get(entity);
		Tween tween = ComponentTypes.tween.get(entity);
		Light light = ComponentTypes.light.get(entity).light;
		
		// Resetting entities are rewound to their first keyframe. This expects at least one keyframe,
		// since keyframe 0 is always read.
		if (status.resetting) {
			status.aboutToUnlock = false;
			status.unlocked = false;
			tween.segmentLength = -1;
			tween.fromIndex = 0;
			tween.targetIndex = 0;
			// With two or more keyframes the tween starts on the first segment (targetIndex 1).
			// Otherwise segmentLength stays -1 and targetIndex stays 0.
			if (tween.keyframes.size > 1) {
				tween.segmentLength = tween.keyframes.get(0).dst(tween.keyframes.get(1));
				tween.targetIndex = 1;
			}
			tween.pauseTimer = tween.pauseTime;
			tween.phase = 0;
			tween.running = false;
			tween.forward = true;
			velocity.velocity.x = velocity.velocity.y = 0;
			body.setTransform(tween.keyframes.get(0), 0);
			light.setActive(false);
		} else {
			light.setActive(status.aboutToUnlock);
			// While the game runs, an entity's tween is marked running once and is not
			// marked again.
			if (status.status == GameConfig.GameState.RUNNING && !tween.running) {
				tween.running = true;
			}
		}
	}
}
