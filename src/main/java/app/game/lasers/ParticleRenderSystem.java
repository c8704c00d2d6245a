package app.game.lasers;

import android.opengl.GLES20;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

import game.world.component.ComponentTypes;
import game.world.component.EffectComponent;

/**
 * Steps and draws each emitter itself, so particles advance only while the effect is enabled.
 */
public class ParticleRenderSystem extends IteratingSystem implements Disposable {
    public d.b.b.t.i renderer;
    public d.b.b.t.r.n particles;

    public ParticleRenderSystem(d.b.b.t.i renderer) {
        super(Family.a(EffectComponent.class).a(), 19);
        this.renderer = renderer;
        particles = new d.b.b.t.r.n();
        particles.z(renderer.f);
    }

    @Override
    public void update(float delta) {
        // Blending is on only while all entities draw between particles.b() and particles.n().
        GLES20.glEnable(GLES20.GL_BLEND);
        particles.b();
        super.update(delta);
        particles.n();
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    @Override
    public void processEntity(Entity entity, float deltaTime) {
        final EffectComponent effectComponent = ComponentTypes.effect.get(entity);

        // bodies that neither patrol nor trail carry the effect along with them
        if (ComponentTypes.body.has(entity) && !ComponentTypes.patrol.has(entity) && !ComponentTypes.trail.has(entity)) {
            Body body = ComponentTypes.body.get(entity).body;
            float angle = 180 + body.c() * 57.295776f;
            effectComponent.effect.j(body.e().x, body.e().y);
            ParticleEmitter.f angleRange = effectComponent.effect.emitters.first().j_2;
            angleRange.g = angle - 30;
            angleRange.h_3 = angle + 30;
        }

        // trailing bodies are drawn with the camera turned by the body's angle
        if (ComponentTypes.trail.has(entity)) {
            Body body = ComponentTypes.body.get(entity).body;
            float angle = body.c() * 57.295776f;
            Vector3 direction = renderer.b;
            direction.g(direction, angle);
            renderer.c.g(direction, angle);
            renderer.c();
            particles.z(renderer.f);
        }

        // draw effects
        if (effectComponent.enabled) {
            final ParticleEffect effect = effectComponent.effect;
            d.b.b.t.r.n batch = this.particles;
            float multiplier = 1000;
            Array<ParticleEmitter> emitters = effect.emitters;
            for (int i = 0, n = emitters.size; i < n; i++) {
                ParticleEmitter emitter = emitters.get(i);
                // Time is counted in milliseconds, with the fraction carried in w. For example,
                // 0.0166 s plus w 0.4 gives 17.0: 17 ms are stepped and w becomes 0.
                float elapsed = deltaTime * multiplier + emitter.w;
                emitter.w = elapsed;
                // Under 1 ms nothing advances. Live particles are still drawn, and the fraction
                // waits in w.
                if (elapsed < 1) {
                    // less than a millisecond has passed: only draw the live particles
                    if (emitter.f0) {
                        batch.q(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                    } else if (emitter.e0) {
                        batch.q(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
                    } else {
                        batch.q(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                    }
                    ParticleEmitter.Particle[] particles = emitter.particles;
                    boolean[] active = emitter.active;
                    for (int ii = 0, nn = active.length; ii < nn; ii++) {
                        if (active[ii]) {
                            particles[ii].draw(batch);
                        }
                    }
                    if (emitter.g0 && (emitter.e0 || emitter.f0)) batch.q(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                    continue;
                }
                int deltaMillis = (int) elapsed;
                float emitterDelta = deltaMillis;
                emitter.w = elapsed - emitterDelta;

                if (emitter.f0) {
                    batch.q(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                } else if (emitter.e0) {
                    batch.q(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
                } else {
                    batch.q(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                }

                ParticleEmitter.Particle[] particles = emitter.particles;
                boolean[] active = emitter.active;
                int activeCount = emitter.G;
                for (int ii = 0, nn = active.length; ii < nn; ii++) {
                    if (active[ii]) {
                        ParticleEmitter.Particle particle = particles[ii];
                        // A particle that updateParticle rejects is deactivated and counted out. G
                        // is read as that count and written back afterwards.
                        if (emitter.updateParticle(particle, deltaTime, deltaMillis)) {
                            particle.draw(batch);
                        } else {
                            active[ii] = false;
                            activeCount--;
                        }
                    }
                }
                emitter.G = activeCount;
                if (emitter.g0 && (emitter.e0 || emitter.f0)) batch.q(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

                // While Z is below Y only Z advances, and nothing spawns.
                if (emitter.Z < emitter.Y) {
                    emitter.Z += emitterDelta;
                } else {
                    if (emitter.I) {
                        emitter.I = false;
                        int activeCounter = emitter.G;
                        if (activeCounter != emitter.B) {
                            boolean[] actives = emitter.active;
                            for (int ii = 0, nn = actives.length; ii < nn; ii++) {
                                if (!actives[ii]) {
                                    emitter.a(ii);
                                    actives[ii] = true;
                                    activeCounter++;
                                    emitter.G = activeCounter;
                                    break;
                                }
                            }
                        }
                    }

                    if (emitter.X < emitter.W) {
                        emitter.X += emitterDelta;
                    } else {
                        // Once X reaches W, the emitter stops here unless b0 is set and K is not.
                        if (!emitter.b0 || emitter.K) {
                            continue;
                        }
                        emitter.n();
                    }

                    // generate new particles at the emission rate
                    emitter.N += deltaMillis;
                    // Emission is per second, so the spawn interval is 1000 / emission ms. At 50,
                    // the interval is 20 ms: N 45 spawns 2 (at most B - activeCount) and leaves N
                    // at 5.
                    float emission = emitter.e.g(emitter.X / emitter.W) * emitter.M + emitter.L;
                    if (emission > 0) {
                        float spawnTimeMillis = 1000.0f / emission;
                        if (emitter.N >= spawnTimeMillis) {
                            int spawnCount = Math.min((int) (emitter.N / spawnTimeMillis),
                                    emitter.B - activeCount);
                            emitter.N -= spawnCount * spawnTimeMillis;
                            emitter.N = (int) (emitter.N % spawnTimeMillis);
                            emitter.b(spawnCount);
                        }
                    }
                    // Tops the emitter up to at least A live particles.
                    if (activeCount < emitter.A) {
                        emitter.b(emitter.A - activeCount);
                    }
                }
            }
        }

        // reverse the rotation
        if (ComponentTypes.trail.has(entity)) {
            Body body = ComponentTypes.body.get(entity).body;
            float angle = -body.c() * 57.295776f;
            Vector3 direction = renderer.b;
            direction.g(direction, angle);
            renderer.c.g(direction, angle);
            renderer.c();
            particles.z(renderer.f);
        }
    }

    @Override
    public void dispose() {
        particles.dispose();
    }

}
