/*
 * Copies each entity's stored velocity onto its Box2D body, so the component, not the physics
 * step, decides how the entity moves. Priority 15 runs it after RespawnSystem (12) and before
 * WallRenderSystem (22) in an Ashley engine.
 */
package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import game.world.component.BodyComponent;
import game.world.component.ComponentTypes;
import game.world.component.VelocityComponent;

/**
 * The velocity is written into the Box2D body every frame.
 */
public class VelocitySystem extends IteratingSystem {

	public VelocitySystem() {
		super(Family.all(BodyComponent.class, VelocityComponent.class).get(), 15);
	}

	@Override
	public void processEntity(Entity entity, float deltaTime) {
		Body body = ComponentTypes.body.get(entity).body;
		Vector2 velocity = ComponentTypes.velocity.get(entity).velocity;

		// setLinearVelocity replaces the body's velocity, so any speed a collision gave the body
		// in the last step is discarded here.
		body.setLinearVelocity(velocity.x, velocity.y);
	}
}
