/*
 * An Ashley system registered at priority 26 that changes no entity and draws nothing in a frame,
 * since both of its overridden hooks are empty.
 */
package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;

public class DebugRenderSystem extends IteratingSystem {

    /**
     * update does nothing, so processEntity is never reached for any entity.
     */
    public DebugRenderSystem(World world, OrthographicCamera camera) {
        // An empty Family.all() matches every entity in Ashley.
        super(Family.all().get(), 26);

        new Box2DDebugRenderer();
    }

    @Override
    public void update(float delta) {
    }

    @Override
    public void processEntity(Entity entity, float deltaTime) {
    }

}
