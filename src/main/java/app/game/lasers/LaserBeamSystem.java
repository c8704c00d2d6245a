/*
 * Controls the rotating laser beams. On reset, each beam is set to its starting angle, given a
 * fresh colour that also tints its particle effect, and stopped. While the game is running, it
 * spins at beam.spinSpeed, reversing direction every 10 seconds of elapsed time.
 */
package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.physics.box2d.Body;

import app.game2.GameConfig;
import app.game2.Colors;
import game.world.component.ComponentTypes;
import game.world.component.EffectComponent;
import game.world.component.StatusComponent;
import game.world.component.LaserBeamComponent;

public class LaserBeamSystem extends IteratingSystem {

    public LaserBeamSystem() {
        // Matched entities must also carry status, body and effect components.
        super(Family.all(LaserBeamComponent.class).get(), 6);
    }

    @Override
    public void processEntity(Entity entity, float deltaTime) {
        StatusComponent status = ComponentTypes.status.get(entity);
        LaserBeamComponent beam = ComponentTypes.laserBeam.get(entity);
        Body body = ComponentTypes.body.get(entity).body;
        EffectComponent effectComponent = ComponentTypes.effect.get(entity);

        // On reset the body takes beam.angle as its angle and a new palette color. That color's
        // r, g, b become the first emitter's tint colors, and spin is stopped.
        if (status.resetting) {
            // set the initial rotation
            body.setTransform(body.getPosition(), beam.angle);
            beam.color = Colors.generator.next();
            effectComponent.effect.getEmitters().first().getTint().setColors(new float[]{beam.color.r, beam.color.g, beam.color.b});
            // The effect is reset after the tint is set, so it restarts with the new colour.
            effectComponent.effect.reset(true);
            body.setAngularVelocity(0);
            return;
        }

        if (status.status == GameConfig.GameState.RUNNING) {
            // Example: elapsed 0 to 9.99 gives 0, which is even, so -1; elapsed 15 gives 1, which
            // is odd, so +1; elapsed 25 gives 2, back to -1.
            int interval = 10;
            // change direction every interval
            int multiplier = ((int) status.elapsed / interval) % 2 == 0 ? -1 : 1;
            // beam.spinSpeed is in rad/s. Outside RUNNING the last
            // velocity is left as it is.
            float velocity = beam.spinSpeed * multiplier;
            body.setAngularVelocity(velocity);
        }

    }

}
