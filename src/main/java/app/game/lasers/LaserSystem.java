/*
 * Drives each patrolling laser through a timed cycle whose state is kept in fade.phase and
 * fade.timer. While moving, both end points slide along one axis and bounce off its bounds. At the
 * end of loading, an unlocked laser gets a sensor fixture stretched from start to end and a
 * particle effect along the same line. At the end of firing, the fixture is removed and the effect
 * turned off. A reset clears the fixtures, flags and phase and hides the end point lights.
 */
package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.signals.Signal;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import app.game2.GameConfig;
import game.world.component.ComponentTypes;
import game.world.component.EffectComponent;
import game.world.component.FadeComponent;
import game.world.component.PatrolComponent;
import game.world.component.StatusComponent;
import game.event.GameEvent;

/**
 * Runs each patrolling laser through a cycle kept in fade.phase: 0 waits for RUNNING, 1 moves the
 * end points, 2 loads, 3 fires, then back to 1.
 */
public class LaserSystem extends IteratingSystem {
    /**
     * Receives LASER_LOADING and LASER_SHOOTING, and only for lasers whose unlocked flag is set.
     */
    public Signal<GameEvent> eventBus;

    public LaserSystem(Signal<GameEvent> eventBus) {
        // Priority 6 runs after PhysicsStepSystem at 0, so a fixture made here is first stepped in
        // the next frame; ParticleRenderSystem at 19 draws the started effect in this same frame.
        super(Family.all(PatrolComponent.class).get(), 6);
        this.eventBus = eventBus;
    }

    @Override
    public void processEntity(Entity entity, float deltaTime) {
        final StatusComponent statusComponent = ComponentTypes.status.get(entity);
        final PatrolComponent patrol = ComponentTypes.patrol.get(entity);
        // The family only requires PatrolComponent, so each entity must also carry status, fade,
        // body and effect components.
        final FadeComponent fade = ComponentTypes.fade.get(entity);
        final Body body = ComponentTypes.body.get(entity).body;
        final EffectComponent effectComponent = ComponentTypes.effect.get(entity);

        if (statusComponent.resetting) {
            // Each destroyFixture takes the fixture out of the list, so taking the first one until
            // size is zero empties it without walking a list that changes.
            while (body.getFixtureList().size > 0) {
                body.destroyFixture(body.getFixtureList().first());
            }
            patrol.layout();
            // Phase 0 with timer 0 makes the laser wait again for the RUNNING state.
            fade.phase = 0;
            fade.timer = 0;
            statusComponent.aboutToUnlock = false;
            statusComponent.unlocked = false;
            effectComponent.enabled = false;
            // hide the end points
            patrol.startLight.setActive(false);
            patrol.endLight.setActive(false);
            // Returning skips the light placement and the phase switch, so nothing moves or fires
            // in a reset frame.
            return;
        }

        // The end point markers are shown only while unlocked is set. They are placed every frame in
        // every phase.
        boolean unlocked = statusComponent.unlocked;
        // The direction is end minus start; start (10, 50) and end (30, 50) give (20, 0), angle 0,
        // so the end light points at 180 degrees, back toward the start.
        patrol.direction.set(patrol.end);
        patrol.direction.sub(patrol.start);
        float angle = patrol.direction.angleDeg();
        patrol.startLight.setPosition(patrol.start.x, patrol.start.y);
        patrol.startLight.setDirection(angle);
        patrol.endLight.setPosition(patrol.end.x, patrol.end.y);
        patrol.endLight.setDirection(angle + 180.0f);
        patrol.startLight.setActive(unlocked);
        patrol.endLight.setActive(unlocked);

        switch (fade.phase) {
            case 0:
                // initial start
                // wait for start state
                if (statusComponent.status == GameConfig.GameState.RUNNING) {
                    fade.phase = 1;
                    // The length of the moving phase comes from patrol.moveTime.
                    fade.timer = patrol.moveTime;
                }
                break;
            case 1: // moving phase
                // In GAMEOVER the else branch runs even after the timer has expired, so the laser
                // keeps moving and never loads again.
                if (fade.isExpired() && statusComponent.status != GameConfig.GameState.GAMEOVER) {
                    fade.phase = 2;
                    fade.timer = 1;
                    // The loading event is sent only for a laser that is unlocked.
                    if (statusComponent.unlocked) {
                        eventBus.dispatch(GameEvent.LASER_LOADING);
                    }
                } else {
                    // move the laser
                    patrol.start.mulAdd(patrol.startVelocity, deltaTime);
                    patrol.end.mulAdd(patrol.endVelocity, deltaTime);
                    if (patrol.axis == PatrolComponent.PatrolAxis.HORIZONTAL) {
                        // Only the patrol axis is bounded: a point past a bound is clamped to it
                        // and that velocity component is flipped. Start x 4 becomes 5, and it
                        // heads back.
                        if (patrol.start.x < 5) {
                            patrol.start.x = 5;
                            patrol.startVelocity.x *= -1;
                        } else if (patrol.start.x > GameConfig.unitSize - 5) {
                            patrol.start.x = GameConfig.unitSize - 5;
                            patrol.startVelocity.x *= -1;
                        }
                        if (patrol.end.x < 5) {
                            patrol.end.x = 5;
                            patrol.endVelocity.x *= -1;
                        } else if (patrol.end.x > GameConfig.unitSize - 5) {
                            patrol.end.x = GameConfig.unitSize - 5;
                            patrol.endVelocity.x *= -1;
                        }
                    } else {
                        if (patrol.start.y < 5) {
                            patrol.start.y = 5;
                            patrol.startVelocity.y *= -1;
                        } else if (patrol.start.y > 103.0f) {
                            patrol.start.y = 103.0f;
                            patrol.startVelocity.y *= -1;
                        }
                        if (patrol.end.y < 5) {
                            patrol.end.y = 5;
                            patrol.endVelocity.y *= -1;
                        } else if (patrol.end.y > 103.0f) {
                            patrol.end.y = 103.0f;
                            patrol.endVelocity.y *= -1;
                        }
                    }
                }
                break;
            case 2: // loading phase
                if (fade.isExpired()) {
                    fade.phase = 3;
                    // Firing lasts a timer of 1, just as loading does.
                    fade.timer = 1;

                    // if laser is "on"
                    if (statusComponent.unlocked) {
                        eventBus.dispatch(GameEvent.LASER_SHOOTING);
                        PolygonShape shape = new PolygonShape();
                        float start_x = patrol.start.x;
                        float start_y = patrol.start.y;
                        float end_x = patrol.end.x;
                        float end_y = patrol.end.y;

                        // laser size is distance between these points
                        final float size = patrol.start.dst(patrol.end);

                        // point toward the end of the laser
                        patrol.direction.set(patrol.end);
                        // get the point of the start of the laser
                        patrol.direction.sub(patrol.start);

                        // set the laser to be in the middle, pointing toward the end of the laser
                        body.setTransform((start_x + end_x) / 2f, (start_y + end_y) / 2f, patrol.direction.angleRad());
                        // setAsBox takes half extents, so the box is size minus 2 long and 2
                        // thick; size 20 gives half width 9 and an 18-unit box.
                        shape.setAsBox((size - 2) / 2f, 1.0f);
                        FixtureDef fixtureDef = new FixtureDef();
                        fixtureDef.shape = shape;
                        fixtureDef.friction = 0.2f;
                        fixtureDef.restitution = 0;
                        fixtureDef.density = 0;
                        // A sensor reports contacts without pushing bodies apart.
                        fixtureDef.isSensor = true;
                        fixtureDef.filter.categoryBits = 256;
                        // Box2D filtering needs both sides to accept, so the other fixture needs
                        // category bit 1 and a mask that includes 256.
                        fixtureDef.filter.maskBits = 1;
                        fixtureDef.filter.groupIndex = 0;
                        body.createFixture(fixtureDef);
                        // Box2D copies the shape into the fixture, so the shape can be disposed
                        // right after createFixture.
                        shape.dispose();

                        effectComponent.effect.reset(true);
                        effectComponent.effect.setPosition(start_x, start_y);
                        // Only the first emitter gets its spawn span set to the beam.
                        ParticleEmitter.ScaledNumericValue xRange = effectComponent.effect.getEmitters().first().getSpawnWidth();
                        // The high values of spawn width and height get the span from start to
                        // end, e.g. start x 10 and end x 30 give 20.
                        xRange.setHigh(end_x - start_x);
                        ParticleEmitter.ScaledNumericValue yRange = effectComponent.effect.getEmitters().first().getSpawnHeight();
                        yRange.setHigh(end_y - start_y);

                        // Setting enabled makes ParticleRenderSystem step and draw the effect.
                        effectComponent.effect.start();
                        effectComponent.enabled = true;
                    }
                }
                break;
            case 3: // firing phase
                if (fade.isExpired()) {
                    // move to next round
                    fade.phase = 1;
                    fade.timer = patrol.moveTime;

                    // remove the laser fixture
                    while (body.getFixtureList().size > 0) {
                        body.destroyFixture(body.getFixtureList().first());
                    }

                    // With enabled off, ParticleRenderSystem neither steps nor draws the effect
                    // until the next shot.
                    effectComponent.enabled = false;
                }
                break;
        }
    }
}
