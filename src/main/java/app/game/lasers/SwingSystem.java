package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.physics.box2d.Body;

import app.game2.GameConfig;
import game.world.component.ComponentTypes;
import game.world.component.DelayComponent;
import game.world.component.StatusComponent;

public class SwingSystem extends IteratingSystem {

    public SwingSystem() {
        super(Family.all(DelayComponent.class).get(), 5);
    }

    @Override
    public void processEntity(Entity entity, float deltaTime) {
        StatusComponent status = ComponentTypes.status.get(entity);
        DelayComponent delay = ComponentTypes.delay.get(entity);
        Body body = ComponentTypes.body.get(entity).body;
        if (status.resetting) {
            // On reset the body turns to delay.start and stops spinning.
            body.setTransform(body.getPosition(), delay.start);
            body.setAngularVelocity(0);
            return;
        }

        if (status.status == GameConfig.GameState.RUNNING) {
            int interval = 10;
            // change direction every interval
            int multiplier = ((int) status.elapsed / interval) % 2 == 0 ? -1 : 1;
            // speed up over time, capped at the maximum
            float velocity = multiplier * Math.min((int) status.elapsed * 0.01f + delay.minDelay, delay.maxDelay);
            body.setAngularVelocity(velocity);
        }

    }

}
