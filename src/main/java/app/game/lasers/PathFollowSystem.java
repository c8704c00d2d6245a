package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import game.world.component.BodyComponent;
import game.world.component.ComponentTypes;
import game.world.component.VelocityComponent;
import game.world.component.Tween;
import game.world.component.Tween.TweenMode;

public class PathFollowSystem extends IteratingSystem {

    public final Vector2 direction = new Vector2();
    public final Vector2 position  = new Vector2();

    @SuppressWarnings("unchecked")
    public PathFollowSystem() {
        super(Family.all(Tween.class, VelocityComponent.class, BodyComponent.class).get(), 14);
    }

    @Override public void processEntity(Entity e, float delta) {
        Body            body   = ComponentTypes.body.get(e).body;
        VelocityComponent velocity = ComponentTypes.velocity.get(e);
        Tween           tween  = ComponentTypes.tween.get(e);

        // A time of -1 marks an uninitialised tween. It is filled from the step and index
        // keyframes before anything else runs.
        if(tween.time == -1)
            tween.time = tween.keyframes.get(tween.step).dst(tween.keyframes.get(tween.index));

        if(!tween.finished)
            return;

        // speed counts down as a pause. A new leg starts only when frame is 0 and speed has
        // reached 0 or below.
        tween.speed -= delta;
        if(tween.frame == 0 && tween.speed <= 0) {
            position.set(tween.keyframes.get(tween.index));
            position.sub(body.getPosition());
            position.nor();
            direction.set(position);

            velocity.velocity.x = MathUtils.cos(direction.angleRad()) * tween.duration;
            velocity.velocity.y = MathUtils.sin(direction.angleRad()) * tween.duration;
            tween.frame = 1;
        }

        if(tween.frame == 1) {
            Vector2 pos = body.getPosition();
            // Uses the same measure as tween.time, taken from the step keyframe. Once it reaches
            // tween.time the body is snapped onto the index keyframe, so overshoot is absorbed.
            if(pos.dst(tween.keyframes.get(tween.step)) >= tween.time) {
                body.setTransform(tween.keyframes.get(tween.index), body.getAngle());
                velocity.velocity.x = 0;
                velocity.velocity.y = 0;
                tween.speed = tween.progress;

                int previous = tween.index;
                // Non-loop modes ping-pong. With 3 keyframes the index runs 0,1,2,1,0,1… LOOP runs
                // 0,1,2,0,1…
                if(tween.mode != TweenMode.LOOP) {
                    if(tween.forward) {
                        if(previous != tween.keyframes.size - 1) {
                            tween.index = tween.index + 1;
                        } else {
                            tween.index = tween.index - 1;
                            tween.forward = !tween.forward;
                        }
                    } else {
                        if(previous != 0) {
                            tween.index = tween.index - 1;
                        } else {
                            tween.index = tween.index + 1;
                            tween.forward = !tween.forward;
                        }
                    }
                } else {
                    if(previous == tween.keyframes.size -1) {
                        tween.index = 0;
                    } else {
                        tween.index = tween.index + 1;
                    }
                }

                // step takes the keyframe just reached, so the next leg is measured from there.
                tween.time = tween.keyframes.get(previous).dst(tween.keyframes.get(tween.index));
                tween.step = previous;

                tween.frame = 0;
            }
        }

    }
}
