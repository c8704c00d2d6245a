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
 * Draws the laser sprite at both ends of each live patrolling laser. Its priority of 23 updates before
 * ArcRenderSystem at 24.
 */
public class LaserRenderSystem extends IteratingSystem implements Disposable {
    public SpriteBatch batch;
    public Sprite sprite;

    public LaserRenderSystem(OrthographicCamera camera) {
        super(Family.all(PatrolComponent.class).get(), 23);

        batch = new SpriteBatch();
        batch.setProjectionMatrix(camera.combined);
        sprite = new Sprite(HazardsGame.getInstance().menus.images.getSprite("laser"));
        sprite.setScale(0.1f);
    }

    @Override
    public void dispose () {
        batch.dispose();
    }

    /**
     * Draws the laser ends of all processed entities in one batch.
     *
     * @param stateTime The frame time.
     */
    @Override
    public void update(float stateTime) {
        // Every processEntity draw of the frame falls between these two calls.
        batch.begin();
        super.update(stateTime);
        batch.end();
    }

    @Override
    public void processEntity(Entity entity, float dt) {
        final PatrolComponent laser = ComponentTypes.patrol.get(entity);
        final StatusComponent status = ComponentTypes.status.get(entity);

        if (!status.unlocked) return;

        // One sprite is reused: it is placed at start and drawn, then moved to end and drawn
        // again, with the same texture settings.
        sprite.setColor(laser.color);
        sprite.setCenter(laser.start.x, laser.start.y);
        sprite.draw(batch);
        sprite.setCenter(laser.end.x, laser.end.y);
        sprite.draw(batch);
    }
}
