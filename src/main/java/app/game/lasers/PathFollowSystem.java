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

        // A segmentLength of -1 marks an uninitialised tween. It is filled from the fromIndex and
        // targetIndex keyframes before anything else runs.
        if(tween.segmentLength == -1)
            tween.segmentLength = tween.keyframes.get(tween.fromIndex).dst(tween.keyframes.get(tween.targetIndex));

        if(!tween.running)
            return;

        // pauseTimer counts down the pause. A new leg starts only when phase is 0 and pauseTimer has
        // reached 0 or below.
        tween.pauseTimer -= delta;
        if(tween.phase == 0 && tween.pauseTimer <= 0) {
            position.set(tween.keyframes.get(tween.targetIndex));
            position.sub(body.getPosition());
            position.nor();
            direction.set(position);

            velocity.velocity.x = MathUtils.cos(direction.angleRad()) * tween.speed;
            velocity.velocity.y = MathUtils.sin(direction.angleRad()) * tween.speed;
            tween.phase = 1;
        }

        if(tween.phase == 1) {
            Vector2 pos = body.getPosition();
            // Uses the same measure as segmentLength, taken from the fromIndex keyframe. Once it reaches
            // segmentLength the body is snapped onto the targetIndex keyframe, so overshoot is absorbed.
            if(pos.dst(tween.keyframes.get(tween.fromIndex)) >= tween.segmentLength) {
                body.setTransform(tween.keyframes.get(tween.targetIndex), body.getAngle());
                velocity.velocity.x = 0;
                velocity.velocity.y = 0;
                tween.pauseTimer = tween.pauseTime;

                int previous = tween.targetIndex;
                // Non-loop modes ping-pong. With 3 keyframes the targetIndex runs 0,1,2,1,0,1… LOOP runs
                // 0,1,2,0,1…
                if(tween.mode != TweenMode.LOOP) {
                    if(tween.forward) {
                        if(previous != tween.keyframes.size - 1) {
                            tween.targetIndex = tween.targetIndex + 1;
                        } else {
                            tween.targetIndex = tween.targetIndex - 1;
                            tween.forward = !tween.forward;
                        }
                    } else {
                        if(previous != 0) {
                            tween.targetIndex = tween.targetIndex - 1;
                        } else {
                            tween.targetIndex = tween.targetIndex + 1;
                            tween.forward = !tween.forward;
                        }
                    }
                } else {
                    if(previous == tween.keyframes.size -1) {
                        tween.targetIndex = 0;
                    } else {
                        tween.targetIndex = tween.targetIndex + 1;
                    }
                }

                // fromIndex takes the keyframe just reached, so the next leg is measured from there.
                tween.segmentLength = tween.keyframes.get(previous).dst(tween.keyframes.get(tween.targetIndex));
                tween.fromIndex = previous;

                tween.phase = 0;
            }
        }

    }
}
