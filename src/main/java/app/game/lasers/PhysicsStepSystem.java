/*
 * Advances the Box2D world in fixed steps, then copies each body's position and its angle in
 * degrees into the entity's OffsetComponent. Its priority of 0 runs it before the other systems
 * shown here, so they see positions from this frame's steps.
 */
package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.math.MathUtils;

import game.world.component.BodyComponent;
import game.world.component.ComponentTypes;
import game.world.component.OffsetComponent;

public class PhysicsStepSystem extends IteratingSystem {

    /**
     * The accumulator holds time left over that is shorter than one step, carried to the next
     * frame.
     */
    public float accumulator = 0;
    public World world;

    public PhysicsStepSystem(World world) {
        super(Family.all(BodyComponent.class, OffsetComponent.class).get(), 0);
        this.world = world;
    }

    @Override
    public void update(float delta) {
        // step the world in fixed steps of 1/240 s, at most 0.25 s per frame
        float frameTime = Math.min(delta, 0.25f);
        accumulator += frameTime;
        // With delta 0.01 two steps run, using 0.00833 s and leaving about 0.00167 s. The 0.25 s
        // cap allows at most 60 steps per frame.
        while (accumulator >= 0.004166667f) {
            // Box2D uses 6 velocity and 2 position iterations per step.
            world.step(0.004166667f, 6, 2);
            accumulator -= 0.004166667f;
        }
        // The offsets are copied after stepping, so they match the bodies' new state.
        super.update(delta);
    }

    @Override
    public void processEntity(Entity entity, float deltaTime) {
        OffsetComponent offsetComponent = ComponentTypes.offset.get(entity);
        Body body = ComponentTypes.body.get(entity).body;

        offsetComponent.position.set(body.getPosition());
        offsetComponent.rotation = body.getAngle() * MathUtils.radiansToDegrees;
    }

}
