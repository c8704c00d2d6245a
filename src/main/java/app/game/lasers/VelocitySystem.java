package app.game.lasers;

import com.badlogic.gdx.physics.box2d.Body;

import game.world.component.BodyComponent;
import game.world.component.ComponentTypes;
import game.world.component.OriginComponent;

/**
 * origin holds a velocity here, not a position. It is written into the Box2D body every frame.
 */
public class VelocitySystem extends d.b.a.c.a_2 {

	public VelocitySystem() {
		super(d.b.a.a.j.a(BodyComponent.class, OriginComponent.class).a(), 15);
	}

	@Override
	public void f(d.b.a.a.f entity, float deltaTime) {
		Body body = ComponentTypes.body.a(entity).body;
		d.b.b.v.m origin = ComponentTypes.origin.a(entity).origin;

		body.jniSetLinearVelocity(body.a, origin.c, origin.d_5);
	}
}
