package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;

import game.world.component.ComponentTypes;
import game.world.component.StatusComponent;

public class ResetFlagSystem extends IteratingSystem {

    public ResetFlagSystem() {
        // Priority 28 is the highest here, so resetting stays visible to every system above for
        // exactly one frame before it is cleared.
        super(Family.all(StatusComponent.class).get(), 28);
    }

    @Override
    public void processEntity(Entity entity, float deltaTime) {
        StatusComponent status = ComponentTypes.status.get(entity);
        if (status.resetting) {
            status.resetting = false;
        }
    }

}
