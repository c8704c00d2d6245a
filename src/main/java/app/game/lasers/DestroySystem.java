package app.game.lasers;

import com.badlogic.gdx.physics.box2d.World;

import game.world.component.ActiveComponent;
import game.world.component.ComponentTypes;

/**
 * Handles only entities tagged with ActiveComponent, which other systems add to retire an entity.
 * Bodies are handed to the world before the entity leaves the engine.
 */
public class DestroySystem extends d.b.a.c.a_2 {

	public d.b.a.a.e_2 engine;
	public World world;

	public DestroySystem(World world) {
		super(d.b.a.a.j.a(ActiveComponent.class).a(), 29);
		this.world = world;
	}

	@Override
	public void b(d.b.a.a.e_2 engine) {
		super.b(engine);
		this.engine = engine;
	}

	@Override
	public void f(d.b.a.a.f entity, float deltaTime) {
		if (entity.h.c(ComponentTypes.body.a.a)) {
			world.d(ComponentTypes.body.a(entity).body);
		}
		engine.d(entity);
	}
}
