/*
 * Draws every body of each body group as a filled circle with its own color and a radius given by
 * its scale. The alpha falls linearly as the group's time approaches its lifetime. All groups are
 * drawn between one begin and end per frame, with GL blending on so the fading alpha shows.
 */
package app.game.lasers;

import android.opengl.GLES20;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Disposable;

import app.game2.ArcRenderer;
import game.world.component.BodyGroupComponent;
import game.world.component.ComponentTypes;

public class ShapeRenderSystem extends IteratingSystem implements Disposable {
    public OrthographicCamera camera;
    public ArcRenderer shapeRenderer;

    public ShapeRenderSystem(OrthographicCamera camera) {
        super(Family.all(BodyGroupComponent.class).get(), 25);
        this.camera = camera;
        shapeRenderer = new ArcRenderer();
    }

    @Override
    public void update(float delta) {
        GLES20.glEnable(GLES20.GL_BLEND);
        // The projection is set every frame, so camera changes since the last frame take effect.
        shapeRenderer.setProjectionMatrix(camera.combined);
        // begin runs before super.update, so every entity's circles share one Filled batch.
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        super.update(delta);
        shapeRenderer.end();
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    @Override
    public void processEntity(Entity entity, float deltaTime) {
        BodyGroupComponent bodyGroupComponent = ComponentTypes.bodyGroup.get(entity);
        // The loop stops at count rather than the array length, so only the first count slots are
        // drawn.
        for (int i = 0; i < bodyGroupComponent.count; i++) {
            Body body = bodyGroupComponent.bodies[i];
            Color color = bodyGroupComponent.colors[i];
            float scale = bodyGroupComponent.scales[i];
            float R = color.r;
            float G = color.g;
            float B = color.b;
            // fade out over the lifetime of the group
            float alpha = 1.0f - (bodyGroupComponent.time / bodyGroupComponent.lifetime);
            shapeRenderer.setColor(R, G, B, alpha);
            // Each circle is centered on its body's current position, with the scale as its
            // radius.
            this.shapeRenderer.circle(body.getPosition().x, body.getPosition().y, scale);
        }
    }

    @Override
    public void dispose() {
        // Frees the renderer created in the constructor.
        shapeRenderer.dispose();
    }

}
