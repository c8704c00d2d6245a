package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.physics.box2d.World;

public class PlaceholderSystem extends IteratingSystem {

    /**
     * update does nothing, so processEntity is never reached for any entity.
     */
    public PlaceholderSystem(World world, d.b.b.t.i renderer) {
        super(Family.a().a(), 26);

        new d.b.b.y.a.b_2();
    }

    @Override
    public void update(float delta) {
    }

    @Override
    public void processEntity(Entity entity, float deltaTime) {
    }

}
