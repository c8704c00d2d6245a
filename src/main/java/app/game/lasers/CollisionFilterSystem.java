/*
 * Gates each indexed entity by the world's current index, read every frame. An entity whose index
 * the world has reached becomes unlocked and visible and gets its own mask bits, but only while
 * its status is RUNNING. An entity not yet reached is hidden and collides with nothing. The
 * unlocked flag set here is what the laser render systems check before drawing, and this system
 * never sets it back to false.
 */
package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.utils.Array;
import game.world.GameWorld;
import game.world.component.AnimationComponent;
import game.world.component.BodyComponent;
import game.world.component.IndexComponent;
import game.world.component.ComponentTypes;
import game.world.component.StatusComponent;
import app.game2.GameConfig;

public class CollisionFilterSystem extends IteratingSystem {
    /**
     * Only its index is read, once per entity per frame.
     */
    public GameWorld world;

    /** Sets the mask bits of every fixture of the component's body. */
    public final void applyMaskBits(BodyComponent bodyComponent, short maskBits) {
        // Entities without a body still get their visibility and status updated.
        if (bodyComponent == null) return;
        for (Array.ArrayIterator<Fixture> itFixture = bodyComponent.body.getFixtureList().iterator(); itFixture.hasNext();) {
            Fixture fixture = itFixture.next();
            Filter filter = fixture.getFilterData();
            filter.maskBits = maskBits;
            // Writing the edited filter back applies the new mask to the fixture.
            fixture.setFilterData(filter);
        }
    }

    public CollisionFilterSystem(GameWorld world) {
        // The family needs only IndexComponent, so the body and animation components may be
        // absent.
        super(Family.all(IndexComponent.class).get(), 4);

        this.world = world;
    }

    @Override
    public void processEntity(Entity entity, float dt) {
        IndexComponent indexComponent = ComponentTypes.index.get(entity);
        BodyComponent bodyComponent = ComponentTypes.body.get(entity);
        AnimationComponent animation = ComponentTypes.animation.get(entity);
        StatusComponent statusComponent = ComponentTypes.status.get(entity);

        // One step before activation the entity is marked aboutToUnlock, and the else branch also clears
        // its mask.
        if (world.index == indexComponent.index - 1)
            statusComponent.aboutToUnlock = true;
        // With world index 4, entities with index 1 to 4 take this branch and index 5 takes the
        // else branch.
        if (world.index >= indexComponent.index) {
            // Outside RUNNING a reached entity keeps its previous flags, mask and visibility.
            if (statusComponent.status == GameConfig.GameState.RUNNING) {
                statusComponent.aboutToUnlock = false;
                statusComponent.unlocked = true;

                applyMaskBits(bodyComponent, indexComponent.maskBits);
                if (animation != null) {
                    animation.visible = true;
                }
            }
        } else {
            // A mask of 0 matches no category, so the fixtures collide with nothing.
            applyMaskBits(bodyComponent, (short) 0);
            if (animation != null) {
                animation.visible = false;
            }
        }
    }
}
