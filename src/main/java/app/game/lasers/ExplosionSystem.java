package app.game.lasers;

import com.badlogic.gdx.physics.box2d.Body;
import d.b.a.a.j;
import d.b.b.t.a_2;
import d.b.b.v.f;
import d.b.b.v.m;
import app.game2.Colors;
import app.game2.GameConfig.GameState;
import game.world.component.ComponentTypes;
import game.world.component.EdgeSpawnComponent;
import game.world.component.FadeComponent;
import game.world.component.OffsetComponent;
import game.world.component.OriginComponent;
import app.game.lasers.world.component.ResetComponent;
import game.world.component.StatusComponent;
import app.physics.factory.BodyFactory;

@SuppressWarnings("FieldCanBeLocal")
public class ExplosionSystem extends d.b.a.c.a_2 {

    public m          lastDirection;
    public m          tmpVector;
    public int        particleCount = 30;
    public m[]        particles      = new m[particleCount];
    public a_2[] particleColors = new a_2[particleCount];

    @SuppressWarnings("unchecked")
    public ExplosionSystem() {
        super(j.a(EdgeSpawnComponent.class).a(), 7);
        lastDirection = new m();
        tmpVector = new m();
        for (int i = 0; i < particleCount; i++)
            particles[i] = new m();
    }

    @Override public void f(d.b.a.a.f e, float delta) {
        OffsetComponent      offset      = ComponentTypes.offsets.a(e);
        FadeComponent        fade        = ComponentTypes.fades.a(e);
        StatusComponent      status      = ComponentTypes.status.a(e);
        Body                 target      = ComponentTypes.bodies.a(e).body;
        // The entity's wander target must itself have a body component.
        Body                 describes   = ComponentTypes.bodies.a(ComponentTypes.wander.a(e).target).body;
        OriginComponent      origin      = ComponentTypes.origins.a(e);
        EdgeSpawnComponent   edgeSpawner = ComponentTypes.edgeSpawns.a(e);
        ResetComponent       reset       = ComponentTypes.resets.a(e);

        // Dead and not spawned: only a hit entity reacts, and no respawn happens this frame.
        if(!status.alive && !edgeSpawner.spawned) {
            if(!status.hit)
                return;

            if(status.status == GameState.GAMEOVER) {
                // During GAMEOVER the angle advances by 6 × delta, e.g. 0.096 at a delta of 0.016.
                // origin orbits at radius 30.
                float angle = target.d().b() + 6 * delta;
                origin.origin.c = f.b(angle) * 30;
                origin.origin.d_5 = f.l(angle) * 30;
                target.h(target.e(), angle);
                return;
            }

            // The fade starts only once: fade.count 1 then blocks this branch.
            if(fade.count == 0 && fade.isExpired()) {
                fade.count = 1;
                fade.alpha = 0;
            }

            if(fade.count == 1) {
                tmpVector.f(describes.e());
                tmpVector.g(target.e());
                tmpVector.e();
                // lastDirection now refers to tmpVector itself. The vector made in the constructor
                // is dropped, and later writes to tmpVector change lastDirection too.
                lastDirection = tmpVector;

                float angle = lastDirection.b();
                // Radians to degrees (180/π).
                offset.rotation = angle * 57.295776F;
                origin.origin.c = f.b(angle) * 30;
                origin.origin.d_5 = f.l(angle) * 30;

                target.h(target.e(), angle);
            }
            return;
        }

        // A spawned entity bursts into 30 light-grey particles, each jittered up to ±2.5 on both
        // axes around the body.
        if(edgeSpawner.spawned) {
            a_2 color = Colors.lightGrey;
            for (int i = 0; i < particleCount; i++) {
                particles[i].f(target.e());
                particles[i].c += f.j(-2.5f, 2.5f);
                particles[i].d_5 += f.j(-2.5f, 2.5f);
                particleColors[i] = color;
            }
            BodyFactory.launchBodies(particles, particleColors, 2, target.d());
        }

        // Reached when alive or spawned: the entity is respawned at an edge.
        reset.pending = true;
        status.hit = false;

        // Spawn at edge.
        edgeSpawner.placeAtEdge();

        // Must be read before spawned is cleared. Alpha starts at 5 after a burst and 0 otherwise.
        float spawnAlpha = edgeSpawner.spawned ? 5 : 0;
        edgeSpawner.spawned = false;
        fade.count = 0;
        fade.alpha = spawnAlpha;

        // placeAtEdge has already run, so offset and body both take the new edge position.
        offset.offset.f(edgeSpawner.position);

        origin.origin.c = 0;
        origin.origin.d_5 = 0;

        target.h(edgeSpawner.position, 0);
    }
}
