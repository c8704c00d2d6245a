package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;
import app.game.HazardsGame;
import game.world.component.ComponentTypes;
import game.world.component.PatrolComponent;
import game.world.component.StatusComponent;

/**
 * Draws the laser sprite at both ends of each live patrol wall. Its priority of 23 updates before
 * ArcRenderSystem at 24.
 */
public class LaserRenderSystem extends IteratingSystem implements Disposable {
    public SpriteBatch shapeRenderer;
    public Sprite polyline;

    public LaserRenderSystem(OrthographicCamera camera) {
        super(Family.all(PatrolComponent.class).get(), 23);

        shapeRenderer = new SpriteBatch();
        shapeRenderer.setProjectionMatrix(camera.combined);
        polyline = new Sprite(HazardsGame.getInstance().menus.images.getSprite("laser"));
        polyline.setScale(0.1f);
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
        shapeRenderer.begin();
        super.update(stateTime);
        shapeRenderer.end();
    }

    @Override
    public void processEntity(Entity entity, float dt) {
        final PatrolComponent wall = ComponentTypes.patrol.get(entity);
        final StatusComponent status = ComponentTypes.status.get(entity);

        if (!status.hit) return;

        // One sprite is reused: it is placed at sizeA and drawn, then moved to sizeB and drawn
        // again, with the same texture settings.
        polyline.setColor(wall.color);
        polyline.setCenter(wall.sizeA.x, wall.sizeA.y);
        polyline.draw(shapeRenderer);
        polyline.setCenter(wall.sizeB.x, wall.sizeB.y);
        polyline.draw(shapeRenderer);
    }
}
