/*
 * Drives homing bullets. Each frame the SpeedComponent timer counts down. While the timer is
 * positive, the bullet turns its body to face the queued target's body. Once it runs out, the
 * bullet is given a straight velocity and fired exactly once. A DestroyComponent goes to bullets
 * that are resetting, that leave the area after firing, or that are still unfired when the game
 * stops running, and each firing is announced on the shared GameEvent signal.
 */
package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.signals.Signal;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import app.game2.GameConfig;
import app.game2.GameConfig.GameState;
import game.world.component.DestroyComponent;
import game.world.component.ComponentTypes;
import game.world.component.OffsetComponent;
import game.world.component.VelocityComponent;
import game.world.component.EntityQueueComponent;
import game.world.component.SpeedComponent;
import game.world.component.StatusComponent;
import game.event.GameEvent;

/**
 * Aims at queueComponent.entity while the timer runs, then fires once along rotation. Adding
 * DestroyComponent hands the entity to DestroySystem.
 */
public class BulletSystem extends IteratingSystem {

	/**
	 * The signal is shared with the rest of the game; this system sends only BULLET_FIRED on it.
	 */
	public Signal<GameEvent> eventBus;

	/**
	 * Scratch vectors reused every frame, so aiming allocates nothing; their contents hold only
	 * within one processEntity call.
	 */
	public Vector2 tmpDirection = new Vector2();
	public Vector2 tmpVector = new Vector2();

	public BulletSystem(Signal<GameEvent> eventBus) {
		// The family asks only for SpeedComponent, yet processEntity also reads offset, velocity,
		// entity queue, body and status, so every match must carry them all. The queued entity
		// must have a body. Ashley runs lower priorities first.
		super(Family.all(SpeedComponent.class).get(), 11);
		this.eventBus = eventBus;
	}

	@Override
	public void processEntity(Entity entity, float deltaTime) {
		OffsetComponent offsetComponent = ComponentTypes.offset.get(entity);
		VelocityComponent velocityComponent = ComponentTypes.velocity.get(entity);
		EntityQueueComponent queueComponent = ComponentTypes.entityQueue.get(entity);
		Body playerBody = ComponentTypes.body.get(queueComponent.entity).body;
		Body body = ComponentTypes.body.get(entity).body;
		SpeedComponent speedComponent = ComponentTypes.speed.get(entity);
		StatusComponent statusComponent = ComponentTypes.status.get(entity);

		// The timer counts down the aiming phase. Firing comes on the first frame it reaches zero
		// or below.
		speedComponent.timer -= deltaTime;

		// Kill it if offscreen
		if (speedComponent.fired && (offsetComponent.position.x < -4 || offsetComponent.position.x > GameConfig.unitSize + 4
				|| offsetComponent.position.y < -4 || offsetComponent.position.y > 112)) {
			// This bound is checked only after firing and allows 4 past each edge. 112 is 4 past
			// the 108 height used by RespawnSystem.
			entity.add(new DestroyComponent());
		} else if (statusComponent.resetting) {
			// A reset destroys the bullet at any stage, fired or not, unless the bounds test above
			// already caught it.
			entity.add(new DestroyComponent());
		} else if (speedComponent.timer > 0) {
			// Add tracking to the target
			tmpVector.set(playerBody.getPosition());
			// Example: target at (50, 60) and bullet at (50, 40) give (0, 20). This normalises to
			// (0, 1), an angle of π/2 rad, stored as 90 degrees in rotation.
			tmpVector.sub(offsetComponent.position);
			tmpVector.nor();
			tmpDirection.set(tmpVector);
			float angle = tmpDirection.angleRad();

			if (statusComponent.status == GameState.GAMEOVER) {
				// On game over the bullet turns instead of aiming. Rotation times degreesToRadians
				// gives radians, and it loses 6 per second.
				angle = offsetComponent.rotation * MathUtils.degreesToRadians - deltaTime * 6;
			}

			// Rotation stays in degrees while angle is in radians.
			offsetComponent.rotation = angle * MathUtils.radiansToDegrees;
			// The body keeps its position and only its angle changes, so aiming never moves the
			// bullet.
			body.setTransform(body.getPosition(), angle);

		} else if (!speedComponent.fired) {
			// A bullet not yet fired when the game stops running is removed instead of fired.
			if (statusComponent.status != GameState.RUNNING) {
				entity.add(new DestroyComponent());
				return;
			}

			// The velocity comes from the last stored rotation, so the bullet flies along the
			// direction it last aimed at, or the one it turned to at game over.
			Vector2 velocity = velocityComponent.velocity;
			float cos = MathUtils.cos(offsetComponent.rotation * MathUtils.degreesToRadians);
			float sin = MathUtils.sin(offsetComponent.rotation * MathUtils.degreesToRadians);

			// Mode ordinal 1 gets 200 and every other mode gets 100. Reordering SpeedMode changes
			// which mode is fast.
			float speed = speedComponent.mode.ordinal() != 1 ? 100 : 200;

			// Example: rotation 90 with mode ordinal 1 gives a velocity of (0, 200), up to float
			// rounding.
			velocity.x = cos * speed;
			velocity.y = sin * speed;
			// Setting fired makes firing happen once. VelocitySystem applies velocity to the body
			// from then on.
			speedComponent.fired = true;

			// Sent once per bullet, on the frame fired becomes true.
			eventBus.dispatch(GameEvent.BULLET_FIRED);
		}
	}
}
