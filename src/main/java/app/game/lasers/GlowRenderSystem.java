/*
 * Marks wandering entities with a small black dot once their fade reaches phase 1. The system uses
 * its own renderer, which it opens in filled mode around each frame's iteration and frees in
 * dispose.
 */
package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Disposable;
import app.game2.ArcRenderer;
import game.world.component.ComponentTypes;
import game.world.component.FadeComponent;
import game.world.component.OffsetComponent;
import game.world.component.WanderComponent;

/**
 * Draws a 1.5-radius dot at the offset of each WanderComponent entity, only while its fade.phase
 * is 1.
 */
public class GlowRenderSystem extends IteratingSystem implements Disposable {

    public ArcRenderer renderer;

    @SuppressWarnings("unchecked")
    public GlowRenderSystem(OrthographicCamera camera) {
        // The family requires only WanderComponent, yet processEntity also reads OffsetComponent
        // and FadeComponent, so every matched entity must carry both. In the same engine, priority
        // 18 updates before BodyOutlineSystem's 20, so these dots are drawn first and the later
        // outlines are painted over them.
        super(Family.all(WanderComponent.class).get(), 18);

        renderer = new ArcRenderer();
        renderer.setProjectionMatrix(camera.combined);
        renderer.setAutoShapeType(true);
    }

    @Override public void processEntity(Entity e, float delta) {
        OffsetComponent offset = ComponentTypes.offset.get(e);

        FadeComponent fade = ComponentTypes.fade.get(e);
        // Any other phase draws nothing for this entity in this frame, and no other state changes.
        if(fade.phase == 1) {
            renderer.setColor(Color.BLACK);
            renderer.drawCircle(offset.position.x,
                                offset.position.y,
                                1.5f);
        }
    }

    /**
     * As in BodyOutlineSystem, all draws from processEntity fall between renderer.begin and end.
     */
    @Override
    public void update(float delta) {
        renderer.begin();
        // Filled is set after begin, and it covers every dot drawn during this frame's iteration.
        renderer.set(ShapeRenderer.ShapeType.Filled);
        super.update(delta);
        renderer.end();
    }

    @Override
    public void dispose() {
        // Releases the renderer made in the constructor.
        renderer.dispose();
    }
}
