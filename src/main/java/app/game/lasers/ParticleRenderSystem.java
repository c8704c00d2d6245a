package app.game.lasers;

import android.opengl.GLES20;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Disposable;

import game.world.component.ComponentTypes;
import game.world.component.EffectComponent;

/**
 * Steps and draws each effect in one call, so particles advance only while the effect is enabled.
 */
public class ParticleRenderSystem extends IteratingSystem implements Disposable {
    public OrthographicCamera camera;
    public SpriteBatch batch;

    public ParticleRenderSystem(OrthographicCamera camera) {
        super(Family.all(EffectComponent.class).get(), 19);
        this.camera = camera;
        batch = new SpriteBatch();
        batch.setProjectionMatrix(camera.combined);
    }

    @Override
    public void update(float delta) {
        // Blending is on only while all entities draw between batch.begin() and batch.end().
        GLES20.glEnable(GLES20.GL_BLEND);
        batch.begin();
        super.update(delta);
        batch.end();
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    @Override
    public void processEntity(Entity entity, float deltaTime) {
        final EffectComponent effectComponent = ComponentTypes.effect.get(entity);

        // bodies that are neither a patrolling laser nor a laser beam carry the effect along with them
        if (ComponentTypes.body.has(entity) && !ComponentTypes.patrol.has(entity) && !ComponentTypes.laserBeam.has(entity)) {
            Body body = ComponentTypes.body.get(entity).body;
            float angle = 180 + body.getAngle() * MathUtils.radiansToDegrees;
            effectComponent.effect.setPosition(body.getPosition().x, body.getPosition().y);
            ParticleEmitter.ScaledNumericValue angleRange = effectComponent.effect.getEmitters().first().getAngle();
            angleRange.setHighMin(angle - 30);
            angleRange.setHighMax(angle + 30);
        }

        // laser beams are drawn with the camera turned by the body's angle
        if (ComponentTypes.laserBeam.has(entity)) {
            Body body = ComponentTypes.body.get(entity).body;
            float angle = body.getAngle() * MathUtils.radiansToDegrees;
            Vector3 direction = camera.direction;
            direction.rotate(direction, angle);
            camera.up.rotate(direction, angle);
            camera.update();
            batch.setProjectionMatrix(camera.combined);
        }

        // draw effects
        if (effectComponent.enabled) {
            final ParticleEffect effect = effectComponent.effect;
            // draw(batch, delta) steps every emitter in whole milliseconds, carrying the fraction
            // to the next frame, and draws its live particles; under 1 ms only the live particles
            // are drawn.
            effect.draw(batch, deltaTime);
        }

        // reverse the rotation
        if (ComponentTypes.laserBeam.has(entity)) {
            Body body = ComponentTypes.body.get(entity).body;
            float angle = -body.getAngle() * MathUtils.radiansToDegrees;
            Vector3 direction = camera.direction;
            direction.rotate(direction, angle);
            camera.up.rotate(direction, angle);
            camera.update();
            batch.setProjectionMatrix(camera.combined);
        }
    }

    @Override
    public void dispose() {
        batch.dispose();
    }

}
