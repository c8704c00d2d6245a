package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Disposable;
import game.world.component.FadeComponent;
import game.world.component.ComponentTypes;
import game.world.component.PatrolComponent;
import game.world.component.StatusComponent;
import app.game2.ArcRenderer;

/**
 * Draws two rings of arcs at both ends of each live patrolling laser. The gap in each ring widens or
 * narrows with fadeComponent's phase.
 */
public class ArcRenderSystem extends IteratingSystem implements Disposable {
    public ArcRenderer shapeRenderer;
    public Color color;

    public ArcRenderSystem(OrthographicCamera camera) {
        super(Family.all(PatrolComponent.class).get(), 24);

        shapeRenderer = new ArcRenderer();
        shapeRenderer.setProjectionMatrix(camera.combined);
        shapeRenderer.setAutoShapeType(true);
        color = new Color();
    }

    @Override
    public void processEntity(Entity entity, float dt) {
        PatrolComponent laser = ComponentTypes.patrol.get(entity);
        StatusComponent status = ComponentTypes.status.get(entity);
        FadeComponent fadeComponent = ComponentTypes.fade.get(entity);

        if (!status.unlocked) return;

        // direction is used as scratch for the start-to-end direction; its angle is the base for all
        // four arcs.
        laser.direction.set(laser.end);
        laser.direction.sub(laser.start);
        float offsetAngle = laser.direction.angleDeg();
        float spread = 45f;
        // Phase 2 moves from 75 at timer 1 to 160 at timer 0, so timer 0.5 gives 117.5. In phase 1,
        // laser.moveTime 0.5 and timer 0.2 give 64, and the result never goes below 45. Any other
        // phase uses 45.
        if (fadeComponent.phase == 2) {
            spread = 160f  - (fadeComponent.timer * (160f - 75f));
        } else if (fadeComponent.phase == 3)
            spread = 160f;
        else if (fadeComponent.phase == 1)
            spread = Math.max(45f, 160f - (laser.moveTime - fadeComponent.timer) * 320f);

        // 30% of the laser colour, fully opaque.
        color.set(laser.color.r * 0.3f, laser.color.g * 0.3f, laser.color.b * 0.3f, 1f);
        shapeRenderer.setColor(color);
        // For example, spread 90 with offsetAngle 0 gives 45 and 270. The end point uses angles
        // turned by 180, so its gap faces the start.
        shapeRenderer.drawArc(laser.start.x, laser.start.y, 2.5f, offsetAngle + spread / 2, 360 - spread);
        shapeRenderer.drawArc(laser.end.x, laser.end.y, 2.5f, 180 + offsetAngle + spread / 2, 360 - spread);

        // The outer ring is 20 wider, smaller and dimmer.
        spread += 20f;

        color.set(laser.color.r * 0.1f, laser.color.g * 0.1f, laser.color.b * 0.1f, 1f);
        shapeRenderer.setColor(color);
        shapeRenderer.drawArc(laser.start.x, laser.start.y, 2.25f, offsetAngle + spread / 2, 360 - spread);
        shapeRenderer.drawArc(laser.end.x, laser.end.y, 2.25f, 180 + offsetAngle + spread / 2, 360 - spread);
    }

    /**
     * Dispose the resources.
     */
    @Override
    public void dispose() {
        shapeRenderer.dispose();
    }

    /**
     * Draws the arcs of all processed entities as filled shapes.
     *
     * @param stateTime The frame time.
     */
    @Override
    public void update(float stateTime) {
        // processEntity relies on the filled shape type set here, so these calls must precede
        // super.update.
        shapeRenderer.begin();
        shapeRenderer.set(ShapeRenderer.ShapeType.Filled);
        super.update(stateTime);
        shapeRenderer.end();
    }
}
