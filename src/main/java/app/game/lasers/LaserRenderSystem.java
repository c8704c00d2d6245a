package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Disposable;
import app.game.HazardsGame;
import com.studio.game.ecs.components.Mappers;
import game.world.component.PatrolComponent;
import game.world.component.StatusComponent;

/**
 * Draws the laser sprite at both ends of each live patrol wall. Its priority of 23 updates before
 * ArcRenderSystem at 24.
 */
public class LaserRenderSystem extends IteratingSystem implements Disposable {
    public d.b.b.t.r.n shapeRenderer;
    public Sprite polyline;

    public LaserRenderSystem(d.b.b.t.i camera) {
        super(Family.a(PatrolComponent.class).a(), 23);

        shapeRenderer = new d.b.b.t.r.n();
        shapeRenderer.z(camera.f);
        polyline = new Sprite(HazardsGame.getInstance().menus.atlas.a("laser"));
        polyline.u(0.1f);
    }

    @Override
    public void dispose () {
        shapeRenderer.dispose();
    }

    /**
     * Draws the laser ends of all processed entities in one batch.
     *
     * @param stateTime The frame time.
     */
    @Override
    public void update(float stateTime) {
        // Every processEntity draw of the frame falls between these two calls.
        shapeRenderer.b();
        super.update(stateTime);
        shapeRenderer.n();
    }

    @Override
    public void processEntity(Entity entity, float dt) {
        final PatrolComponent wall = Mappers.patrols.a(entity);
        final StatusComponent status = Mappers.statuses.a(entity);

        if (!status.alive) return;

        // One sprite is reused: it is placed at startPoint and drawn, then moved to endPoint and
        // drawn again, with the same texture settings.
        polyline.p(wall.texture);
        polyline.n(wall.startPoint.x, wall.startPoint.y);
        polyline.e(shapeRenderer);
        polyline.n(wall.endPoint.x, wall.endPoint.y);
        polyline.e(shapeRenderer);
    }
}
