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
import game.world.component.TrailComponent;

public class LaserBeamSystem extends IteratingSystem {

    public LaserBeamSystem() {
        super(Family.all(TrailComponent.class).get(), 6);
    }

    @Override
    public void processEntity(Entity entity, float deltaTime) {
        StatusComponent status = ComponentTypes.status.get(entity);
        TrailComponent beam = ComponentTypes.trail.get(entity);
        Body body = ComponentTypes.body.get(entity).body;
        EffectComponent effectComponent = ComponentTypes.effect.get(entity);

        // On reset the body takes beam.time as its angle and a new palette color. That color's
        // r, g, b become the first emitter's tint colors, and spin is stopped.
        if (status.alive) {
            // set the initial rotation
            body.setTransform(body.getPosition(), beam.time);
            beam.color = Colors.generator.next();
            effectComponent.effect.getEmitters().first().getTint().setColors(new float[]{beam.color.r, beam.color.g, beam.color.b});
            effectComponent.effect.reset(true);
            body.setAngularVelocity(0);
            return;
        }

        if (status.status == GameConfig.GameState.RUNNING) {
            int interval = 10;
            // change direction every interval
            int multiplier = ((int) status.elapsed / interval) % 2 == 0 ? -1 : 1;
            // beam.lifetime is used as the spin speed, in rad/s. Outside RUNNING the last
            // velocity is left as it is.
            float velocity = beam.lifetime * multiplier;
            body.setAngularVelocity(velocity);
        }

    }

}
