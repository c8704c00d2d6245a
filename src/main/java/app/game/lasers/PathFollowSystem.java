package app.game.lasers;

import com.badlogic.gdx.physics.box2d.Body;
import d.b.a.a.j;
import d.b.b.v.f;
import d.b.b.v.m;
import game.world.component.BodyComponent;
import game.world.component.ComponentTypes;
import game.world.component.OriginComponent;
import game.world.component.Tween;
import game.world.component.Tween.TweenMode;

public class PathFollowSystem extends d.b.a.c.a_2 {

    public final m direction = new m();
    public final m position  = new m();

    @SuppressWarnings("unchecked")
    public PathFollowSystem() {
        super(j.a(Tween.class, OriginComponent.class, BodyComponent.class).a(), 14);
    }

    @Override public void f(d.b.a.a.f e, float delta) {
        Body            body   = ComponentTypes.bodies.a(e).body;
        OriginComponent origin = ComponentTypes.origins.a(e);
        Tween           tween  = ComponentTypes.tweens.a(e);

        // A time of -1 marks an uninitialised tween. It is filled from the step and index
        // keyframes before anything else runs.
        if(tween.time == -1)
            tween.time = tween.keyframes.get(tween.step).c(tween.keyframes.get(tween.index));

        if(!tween.finished)
            return;

        // speed counts down as a pause. A new leg starts only when frame is 0 and speed has
        // reached 0 or below.
        tween.speed -= delta;
        if(tween.frame == 0 && tween.speed <= 0) {
            position.f(tween.keyframes.get(tween.index));
            position.g(body.e());
            position.e();
            direction.f(position);

            origin.origin.c = f.b(direction.b()) * tween.duration;
            origin.origin.d_5 = f.l(direction.b()) * tween.duration;
            tween.frame = 1;
        }

        if(tween.frame == 1) {
            m pos = body.e();
            // Uses the same measure as tween.time, taken from the step keyframe. Once it reaches
            // tween.time the body is snapped onto the index keyframe, so overshoot is absorbed.
            if(pos.c(tween.keyframes.get(tween.step)) >= tween.time) {
                body.h(tween.keyframes.get(tween.index), body.c());
                origin.origin.c = 0;
                origin.origin.d_5 = 0;
                tween.speed = tween.progress;

                int previous = tween.index;
                // Non-loop modes ping-pong. With 3 keyframes the index runs 0,1,2,1,0,1… LOOP runs
                // 0,1,2,0,1…
                if(tween.mode != TweenMode.LOOP) {
                    if(tween.forward) {
                        if(previous != tween.keyframes.d_5 - 1) {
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
                    if(previous == tween.keyframes.d_5 -1) {
                        tween.index = 0;
                    } else {
                        tween.index = tween.index + 1;
                    }
                }

                // step takes the keyframe just reached, so the next leg is measured from there.
                tween.time = tween.keyframes.get(previous).c(tween.keyframes.get(tween.index));
                tween.step = previous;

                tween.frame = 0;
            }
        }

    }
}
