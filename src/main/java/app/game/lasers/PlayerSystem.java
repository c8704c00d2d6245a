/*
 * Moves the target entities. Each frame, a live target keeps a fixed speed of 52 in the direction
 * of its body's current velocity, bent by the turning flags. Rotation, velocity and body angle are
 * all set from that one angle. A reset returns it to its start position, visible and facing angle
 * 0. At game over it bursts through BodyFactory using the shared positions and tints arrays, then
 * hides, is marked dead and has its body switched off and moved away; later game-over frames only
 * return.
 */
package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import app.game2.GameConfig;
import game.world.component.AnimationComponent;
import game.world.component.ComponentTypes;
import game.world.component.EntityListComponent;
import game.world.component.OffsetComponent;
import game.world.component.VelocityComponent;
import game.world.component.StatusComponent;
import game.world.component.TargetComponent;
import app.physics.factory.BodyFactory;

/**
 * Turns the players (TargetComponent) each frame. At game over each player bursts into debris once and is parked.
 */
public class PlayerSystem extends IteratingSystem {
    /**
     * Scratch arrays reused for every burst; tints holds references to a target's colour, one per
     * point.
     */
    public Color[] tints;
    public Vector2[] positions;
    /**
     * count fixes the array sizes at construction. Changing it later does not resize positions or
     * tints.
     */
    public int count = 50;

    public PlayerSystem() {
        // Priority 3 is the lowest among these systems, so Ashley runs this one before them.
        // Matched entities must also carry offset, body, status, velocity, animation and entity
        // list components.
        super(Family.all(TargetComponent.class).get(), 3);
        this.positions = new Vector2[count];
        this.tints = new Color[count];
        for (int i = 0; i < count; i++) {
            positions[i] = new Vector2();
        }
    }

    @Override
    public void processEntity(Entity entity, float deltaTime) {
        TargetComponent target = ComponentTypes.target.get(entity);
        OffsetComponent offset = ComponentTypes.offset.get(entity);
        Body body = ComponentTypes.body.get(entity).body;
        StatusComponent status = ComponentTypes.status.get(entity);
        VelocityComponent velocity = ComponentTypes.velocity.get(entity);
        AnimationComponent animation = ComponentTypes.animation.get(entity);
        EntityListComponent entityListComponent = ComponentTypes.entityList.get(entity);

        if (status.resetting) {
            // reset the target to its start position
            animation.visible = true;
            target.dead = false;
            target.active = false;
            // With turningRight set after a reset, a target with no input turns in the negative
            // direction from its first frame that is neither a reset nor game over.
            target.turningRight = true;
            target.turningLeft = false;
            offset.position.set(target.position);
            offset.rotation = 0;
            // Velocity at angle 0 is (52, 0), so the target restarts heading along +x.
            setVelocityFromAngle(velocity, 0);
            body.setTransform(target.position, 0);
            // Switches the body back on after the deactivation at game over.
            body.setActive(true);
            return;
        }

        if (status.status == GameConfig.GameState.GAMEOVER) {
            // explode this entity
            if (!target.dead) {
                entityListComponent.dirty = true;
                // generate a bunch of random points around the center of the body
                Color tint = target.color;

                // positions and tints are shared by all entities and overwritten for each burst.
                // Each point lies within ±2.5 of the body position on both axes.
                for (int i = 0; i < count; i++) {
                    positions[i].set(body.getPosition());
                    final Vector2 explosion = positions[i];
                    final float randomX = MathUtils.random(-2.5f, 2.5f);
                    final float randomY = MathUtils.random(-2.5f, 2.5f);
                    explosion.x += randomX;
                    explosion.y += randomY;
                    tints[i] = tint;
                }

                // launch debris bodies from these points
                BodyFactory.launchBodies(positions, tints, 5, body.getLinearVelocity());

                animation.visible = false;
                // dead guards the burst so it happens once per game over; only the reset path
                // clears it.
                target.dead = true;
                // The body is deactivated and moved to (-unitSize, -108). velocity is zeroed.
                body.setActive(false);
                body.setTransform(-GameConfig.unitSize, -108, 0);
                velocity.velocity.x = 0;
                velocity.velocity.y = 0;
            }
            return;
        }

        // The heading is read from the body's velocity, not from offset.rotation. A body at rest
        // gives angleRad 0.
        float angle = body.getLinearVelocity().angleRad();

        if (target.turningRight) {
            // Turns at 6 rad/s: negative while turningRight (the right half is held, or nothing
            // has been touched since the reset), positive while turningLeft (the left half is held),
            // with no net turn when both are set. At 0.016 s a frame that is 0.096 rad.
            angle -= deltaTime * 6;
        }
        if (target.turningLeft) {
            angle += deltaTime * 6;
        }
        // Example: angle 0 with turningRight at a delta of 0.016 gives -0.096 rad, a rotation of
        // about -5.5 degrees and a velocity of about (51.76, -4.98).
        offset.rotation = angle * MathUtils.radiansToDegrees;
        setVelocityFromAngle(velocity, angle);

        body.setTransform(body.getPosition(), angle);
    }

    /**
     * The speed stays at 52 at every angle, since cos² + sin² = 1; only the direction changes.
     */
    public final void setVelocityFromAngle(VelocityComponent velocity, float angle) {
        // Both parts are scaled by 52. The reset path uses angle 0.
        float x = MathUtils.cos(angle) * 52.0f;
        float y = MathUtils.sin(angle) * 52.0f;
        velocity.velocity.x = x;
        velocity.velocity.y = y;
    }

}
