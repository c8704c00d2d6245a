package app.game.lasers;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.physics.box2d.World;

import game.world.component.DestroyComponent;
import game.world.component.ComponentTypes;

/**
 * Handles only entities tagged with DestroyComponent, which other systems add to retire an entity.
 * Bodies are handed to the world before the entity leaves the engine.
 */
public class DestroySystem extends IteratingSystem {

	public Engine engine;
	public World world;

	public DestroySystem(World world) {
		super(Family.all(DestroyComponent.class).get(), 29);
		this.world = world;
	}

	@Override
	public void addedToEngine(Engine engine) {
		super.addedToEngine(engine);
		this.engine = engine;
	}

	@Override
	public void processEntity(Entity entity, float deltaTime) {
		if (ComponentTypes.body.has(entity)) {
			world.destroyBody(ComponentTypes.body.get(entity).body);
		}
		engine.removeEntity(entity);
	}
}
