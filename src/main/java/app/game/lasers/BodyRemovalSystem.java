/*
 * Expires groups of bodies once their time runs out, then removes them. Each frame adds the frame
 * time to the group's time; when it reaches lifetime, every body in the group is destroyed in the
 * physics world and the entity is removed from the engine. A reset sets time to lifetime, so the
 * group goes in that same frame. ShapeRenderSystem reads the same time and lifetime to fade the
 * group.
 */
package app.game.lasers;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

import game.world.component.BodyGroupComponent;
import game.world.component.ComponentTypes;
import game.world.component.StatusComponent;

public class BodyRemovalSystem extends IteratingSystem {
    public World world;
    public Engine engine;

    public BodyRemovalSystem(World world) {
        // Ashley runs lower priorities first, so 13 runs after LaserSystem at 6 and before
        // ShapeRenderSystem at 25.
        super(Family.all(BodyGroupComponent.class).get(), 13);
        this.world = world;
    }

    @Override
    public void addedToEngine(Engine engine) {
        super.addedToEngine(engine);
        // The engine is kept so processEntity can remove expired entities.
        this.engine = engine;
    }

    @Override
    public void processEntity(Entity entity, float deltaTime) {
        BodyGroupComponent bodyGroupComponent = ComponentTypes.bodyGroup.get(entity);

        StatusComponent statusComponent = ComponentTypes.status.get(entity);
        if (statusComponent.resetting) {
            // A reset pushes time to lifetime, so the group is removed in this same frame.
            bodyGroupComponent.time = bodyGroupComponent.lifetime;
        }

        bodyGroupComponent.time += deltaTime;
        // For example, lifetime 2, time 1.99 and delta 0.016 give 2.006, so the group is removed.
        if (bodyGroupComponent.time >= bodyGroupComponent.lifetime) {
            for (Body body : bodyGroupComponent.bodies) {
                // The bodies are destroyed before the entity is removed, so none stays in the
                // world.
                world.destroyBody(body);
            }
            engine.removeEntity(entity);
        }
    }

}
