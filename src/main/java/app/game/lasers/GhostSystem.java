/*
 * Runs ghosts that spawn at screen edges and chase a player's body. While an unlocked ghost's fade
 * phase is 0, this system leaves its velocity as it is. Once the fade expires, the ghost enters
 * phase 1 and each frame faces the queued body and moves toward it at speed 30. At game over it
 * circles instead. A shot ghost first bursts into debris through BodyFactory; a shot or a reset
 * then sends it to a fresh edge spot, stopped and locked, with its trail marked dirty.
 */
package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import app.game2.Colors;
import app.game2.GameConfig.GameState;
import game.world.component.ComponentTypes;
import game.world.component.EdgeSpawnComponent;
import game.world.component.EntityListComponent;
import game.world.component.FadeComponent;
import game.world.component.OffsetComponent;
import game.world.component.VelocityComponent;
import game.world.component.StatusComponent;
import app.physics.factory.BodyFactory;

@SuppressWarnings("FieldCanBeLocal")
public class GhostSystem extends IteratingSystem {

    /**
     * These are system-wide scratch values shared by every ghost, not kept per entity.
     */
    public Vector2    lastDirection;
    public Vector2    tmpVector;
    /**
     * particleCount sizes both arrays at construction. The particle vectors are created up front,
     * while particleColors is filled only when a ghost is first shot.
     */
    public int        particleCount = 30;
    public Vector2[]  particles      = new Vector2[particleCount];
    public Color[] particleColors = new Color[particleCount];

    @SuppressWarnings("unchecked")
    public GhostSystem() {
        // The family asks only for EdgeSpawnComponent, yet processEntity also reads offset, fade,
        // status, body, velocity, entity list and entity queue, so a ghost must carry all of them.
        super(Family.all(EdgeSpawnComponent.class).get(), 7);
        lastDirection = new Vector2();
        tmpVector = new Vector2();
        for (int i = 0; i < particleCount; i++)
            particles[i] = new Vector2();
    }

    @Override public void processEntity(Entity e, float delta) {
        OffsetComponent      offset      = ComponentTypes.offset.get(e);
        FadeComponent        fade        = ComponentTypes.fade.get(e);
        StatusComponent      status      = ComponentTypes.status.get(e);
        Body                 body        = ComponentTypes.body.get(e).body;
        // The entity's queued target must itself have a body component.
        Body                 playerBody  = ComponentTypes.body.get(ComponentTypes.entityQueue.get(e).entity).body;
        VelocityComponent    velocity    = ComponentTypes.velocity.get(e);
        EdgeSpawnComponent   edgeSpawner = ComponentTypes.edgeSpawn.get(e);
        EntityListComponent  trail       = ComponentTypes.entityList.get(e);

        // Not resetting and not shot: only an unlocked entity reacts, and no respawn happens this frame.
        if(!status.resetting && !edgeSpawner.shot) {
            if(!status.unlocked)
                return;

            if(status.status == GameState.GAMEOVER) {
                // During GAMEOVER the angle advances by 6 × delta, e.g. 0.096 at a delta of 0.016.
                // velocity turns with it at speed 30.
                float angle = body.getLinearVelocity().angleRad() + 6 * delta;
                velocity.velocity.x = MathUtils.cos(angle) * 30;
                velocity.velocity.y = MathUtils.sin(angle) * 30;
                body.setTransform(body.getPosition(), angle);
                return;
            }

            // The fade starts only once: fade.phase 1 then blocks this branch.
            if(fade.phase == 0 && fade.isExpired()) {
                fade.phase = 1;
                fade.timer = 0;
            }

            if(fade.phase == 1) {
                tmpVector.set(playerBody.getPosition());
                tmpVector.sub(body.getPosition());
                tmpVector.nor();
                // lastDirection now refers to tmpVector itself. The vector made in the constructor
                // is dropped, and later writes to tmpVector change lastDirection too.
                lastDirection = tmpVector;

                // Example: player at (10, 0) and ghost at (0, 0) give direction (1, 0), angle 0,
                // rotation 0 and velocity (30, 0).
                float angle = lastDirection.angleRad();
                // Radians to degrees (180/π).
                offset.rotation = angle * MathUtils.radiansToDegrees;
                velocity.velocity.x = MathUtils.cos(angle) * 30;
                velocity.velocity.y = MathUtils.sin(angle) * 30;

                // Only the body's angle is set here; its position stays, and movement comes from
                // the velocity component.
                body.setTransform(body.getPosition(), angle);
            }
            return;
        }

        // A shot entity bursts into 30 light-grey particles, each jittered up to ±2.5 on both
        // axes around the body.
        if(edgeSpawner.shot) {
            // Every particle shares the same Colors.lightGrey reference.
            Color color = Colors.lightGrey;
            for (int i = 0; i < particleCount; i++) {
                particles[i].set(body.getPosition());
                particles[i].x += MathUtils.random(-2.5f, 2.5f);
                particles[i].y += MathUtils.random(-2.5f, 2.5f);
                particleColors[i] = color;
            }
            BodyFactory.launchBodies(particles, particleColors, 2, body.getLinearVelocity());
        }

        // Reached when resetting or shot: the entity is respawned at an edge.
        trail.dirty = true;
        // Once locked, the ghost returns early at the unlocked check on later frames until
        // something else sets unlocked again.
        status.unlocked = false;

        // Spawn at edge.
        edgeSpawner.placeAtEdge();

        // Must be read before shot is cleared. The timer starts at 5 after a burst and 0 otherwise.
        float spawnTimer = edgeSpawner.shot ? 5 : 0;
        edgeSpawner.shot = false;
        // Phase 0 with the new timer restarts the wait, so the ghost chases again only after
        // isExpired reports true.
        fade.phase = 0;
        fade.timer = spawnTimer;

        // placeAtEdge has already run, so offset and body both take the new edge position.
        offset.position.set(edgeSpawner.position);

        // The ghost restarts with no velocity. Nothing in this system gives it one again until
        // phase 1 or game over.
        velocity.velocity.x = 0;
        velocity.velocity.y = 0;

        // The body angle becomes 0, but offset.rotation is not reset; it keeps its last value
        // until phase 1 aims again.
        body.setTransform(edgeSpawner.position, 0);
    }
}
