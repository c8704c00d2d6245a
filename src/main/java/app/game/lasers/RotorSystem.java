/*
 * Sets the spin of each body that has a RotorComponent, at priority 5, from its StatusComponent. A
 * reset snaps it to the start angle, and while RUNNING it alternates direction and speeds up. In
 * any other state the body keeps its last angular velocity.
 */
package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.physics.box2d.Body;

import app.game2.GameConfig;
import game.world.component.ComponentTypes;
import game.world.component.RotorComponent;
import game.world.component.StatusComponent;

public class RotorSystem extends IteratingSystem {

    public RotorSystem() {
        super(Family.all(RotorComponent.class).get(), 5);
    }

    @Override
    public void processEntity(Entity entity, float deltaTime) {
        StatusComponent status = ComponentTypes.status.get(entity);
        RotorComponent rotor = ComponentTypes.rotor.get(entity);
        Body body = ComponentTypes.body.get(entity).body;
        if (status.resetting) {
            // On reset the body turns to rotor.startAngle and stops spinning.
            body.setTransform(body.getPosition(), rotor.startAngle);
            body.setAngularVelocity(0);
            return;
        }

        if (status.status == GameConfig.GameState.RUNNING) {
            // elapsed is truncated before dividing, so at 12.7 it gives 12 / 10 = 1, which is odd
            // and makes the multiplier +1. From 0 up to 9.99 the multiplier is -1.
            int interval = 10;
            // change direction every interval
            int multiplier = ((int) status.elapsed / interval) % 2 == 0 ? -1 : 1;
            // speed up over time, capped at the maximum
            float velocity = multiplier * Math.min((int) status.elapsed * 0.01f + rotor.minSpeed, rotor.maxSpeed);
            // At elapsed 25 the speed is min(0.25 + minSpeed, maxSpeed), and 25 / 10 = 2 is even,
            // so the body turns at the negated value.
            body.setAngularVelocity(velocity);
        }

    }

}
