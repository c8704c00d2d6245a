package app.game.lasers;

import com.badlogic.gdx.physics.box2d.Body;

import app.game2.GameConfig;
import app.game2.GameConfig.GameState;
import game.world.component.ActiveComponent;
import game.world.component.ComponentTypes;
import game.world.component.OffsetComponent;
import game.world.component.OriginComponent;
import app.hazards.game.world.component.QueueComponent;
import game.world.component.SpeedComponent;
import game.world.component.StatusComponent;
import game.event.GameEvent;

/**
 * Aims at queueComponent.entity while the timer runs, then fires once along rotation. Adding
 * ActiveComponent hands the entity to DestroySystem.
 */
public class ShooterSystem extends d.b.a.c.a_2 {

	public d.b.a.b.b_2<GameEvent> eventBus;

	public d.b.b.v.m tmpDirection = new d.b.b.v.m();
	public d.b.b.v.m tmpVector = new d.b.b.v.m();

	public ShooterSystem(d.b.a.b.b_2<GameEvent> eventBus) {
		super(d.b.a.a.j.a(SpeedComponent.class).a(), 11);
		this.eventBus = eventBus;
	}

	@Override
	public void f(d.b.a.a.f entity, float deltaTime) {
		OffsetComponent offsetComponent = ComponentTypes.offset.a(entity);
		OriginComponent originComponent = ComponentTypes.origin.a(entity);
		QueueComponent queueComponent = ComponentTypes.queue.a(entity);
		Body playerBody = ComponentTypes.body.a(queueComponent.entity).body;
		Body body = ComponentTypes.body.a(entity).body;
		SpeedComponent speedComponent = ComponentTypes.speed.a(entity);
		StatusComponent statusComponent = ComponentTypes.status.a(entity);

		// The timer counts down the aiming phase. Firing comes on the first frame it reaches zero
		// or below.
		speedComponent.timer -= deltaTime;

		// Kill it if offscreen
		if (speedComponent.boosted && (offsetComponent.offset.c < -4 || offsetComponent.offset.c > GameConfig.unitSize + 4
				|| offsetComponent.offset.d_5 < -4 || offsetComponent.offset.d_5 > 112)) {
			// This bound is checked only after firing and allows 4 past each edge. 112 is 4 past
			// the 108 height used by RespawnSystem.
			entity.b(new ActiveComponent());
		} else if (statusComponent.alive) {
			entity.b(new ActiveComponent());
		} else if (speedComponent.timer > 0) {
			// Add tracking to the target
			tmpVector.f(playerBody.e());
			tmpVector.g(offsetComponent.offset);
			tmpVector.e();
			tmpDirection.f(tmpVector);
			float angle = tmpDirection.b();

			if (statusComponent.status == GameState.GAMEOVER) {
				// On game over the bullet turns instead of aiming. Rotation times 0.017453292
				// (PI/180) gives radians, and it loses 6 per second.
				angle = offsetComponent.rotation * 0.017453292F - deltaTime * 6;
			}

			// 57.295776 is 180/PI, so rotation stays in degrees while angle is in radians.
			offsetComponent.rotation = angle * 57.295776F;
			body.h(body.e(), angle);

		} else if (!speedComponent.boosted) {
			// A bullet not yet fired when the game stops running is removed instead of fired.
			if (statusComponent.status != GameState.RUNNING) {
				entity.b(new ActiveComponent());
				return;
			}

			d.b.b.v.m origin = originComponent.origin;
			float cos = d.b.b.v.f.b(offsetComponent.rotation * 0.017453292F);
			float sin = d.b.b.v.f.l(offsetComponent.rotation * 0.017453292F);

			// Mode ordinal 1 gets 200 and every other mode gets 100. Reordering SpeedMode changes
			// which mode is fast.
			float speed = speedComponent.mode.ordinal() != 1 ? 100 : 200;

			origin.c = cos * speed;
			origin.d_5 = sin * speed;
			// Setting boosted makes firing happen once. VelocitySystem applies origin as velocity
			// from then on.
			speedComponent.boosted = true;

			eventBus.a(GameEvent.BULLET_FIRED);
		}
	}
}
