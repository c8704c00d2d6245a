/*
 * Moves wall entities across the play area and recycles them. Once unlocked at phase 0, a wall
 * gets a speed of 10 in its direction. Once its body passes a threshold beyond the far edge, or
 * whenever it is resetting, it is placed just outside its entry edge, stopped and locked. It is
 * then rebuilt as two thin boxes with a 50-unit gap at its position. Besides DirectionalMover,
 * entities need Offset, Status, Body, Fade and Velocity components. This system moves a body only
 * when it re-places it, and otherwise writes only velocity.
 */
package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import app.game2.GameConfig;
import game.world.component.ComponentTypes;
import game.world.component.DirectionalMover;
import game.world.component.DirectionalMover.Direction;
import game.world.component.DirectionalMover.Orientation;
import game.world.component.FadeComponent;
import game.world.component.OffsetComponent;
import game.world.component.VelocityComponent;
import game.world.component.StatusComponent;

/**
 * Processes DirectionalMover entities. A wall that is not resetting first slides past an edge threshold, then
 * is re-placed just outside the opposite edge and its fixtures are rebuilt.
 */
@SuppressWarnings("FieldCanBeLocal")
public class WallSystem extends IteratingSystem {

    public WallSystem() {
        super(Family.all(DirectionalMover.class).get(), 8);
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override public void processEntity(Entity e, float delta) {
        Orientation horizontal = Orientation.HORIZONTAL;

        OffsetComponent offset    = ComponentTypes.offset.get(e);
        StatusComponent status    = ComponentTypes.status.get(e);
        Body body                 = ComponentTypes.body.get(e).body;
        DirectionalMover movement = ComponentTypes.directional.get(e);
        FadeComponent fade        = ComponentTypes.fade.get(e);
        VelocityComponent velocity = ComponentTypes.velocity.get(e);

        if(!status.resetting) {
            boolean reset = false;
            // Thresholds are tested on the Box2D body's position, while the entry point below is
            // written to offset first and then pushed to the body.
            Vector2 pos = body.getPosition();
            // A null direction leaves reset false, so an entity with no direction is never
            // re-placed.
            if(movement.direction != null) {
                switch(movement.direction) {
                    case UP:
                        // Each threshold lies 6 units beyond its edge: -6 and 114 vertically, -6
                        // and unitSize+6 horizontally.
                        reset = pos.y < -6;
                        break;
                    case DOWN:
                        reset = pos.y > 114;
                        break;
                    case LEFT:
                        reset = pos.x < -6;
                        break;
                    case RIGHT:
                        reset = pos.x > GameConfig.unitSize+6;
                        break;
                }
            }

            // Still inside the bounds. Unlocking starts the move only while fade.phase is 0, so this
            // runs once per unlock. The rest of the method is skipped this frame.
            if(!reset) {
                if (status.unlocked) {
                    if (fade.phase == 0) {
                        // Phase 1 marks a wall in motion. It goes back to 0 only on the recycle
                        // path below, so a moving wall is not given velocity again.
                        fade.phase = 1;
                        fade.timer = 0;
                        switch (movement.direction) {
                            case LEFT:
                                // Speeds match the entry points: LEFT starts at unitSize+3 and
                                // moves in -x, and UP starts at y 111 and moves in -y. Each wall
                                // therefore travels toward its exit threshold.
                                velocity.velocity.x = -10;
                                velocity.velocity.y = 0;
                                break;
                            case RIGHT:
                                velocity.velocity.x = 10;
                                velocity.velocity.y = 0;
                                break;
                            case UP:
                                velocity.velocity.x = 0;
                                velocity.velocity.y = -10;
                                break;
                            case DOWN:
                                velocity.velocity.x = 0;
                                velocity.velocity.y = 10;
                                break;
                        }
                    }
                }
                return;
            }
        }

        // Reached when resetting, or when past the threshold. Unlocked and fade state are cleared
        // on every pass.
        status.unlocked   = false;
        fade.phase   = 0;
        fade.timer   = 0;

        Orientation currentOrientation = movement.orientation;

        // With bounce, a new direction is chosen on each pass, always along the current
        // orientation.
        if(movement.bounce) {
            // Without bounce the direction is kept, so the wall re-enters from the same edge every
            // time.
            movement.direction = currentOrientation == horizontal ? (MathUtils.randomBoolean() ? Direction.LEFT : Direction.RIGHT) : (MathUtils.randomBoolean() ? Direction.DOWN : Direction.UP);
        }

        switch(movement.direction) {
            case UP:
                // The entry point sits 3 units outside the edge opposite the travel direction. The
                // cross coordinate comes from MathUtils.random over 28 to unitSize-28.
                offset.position.x = MathUtils.random(28, GameConfig.unitSize-3-25);
                offset.position.y = 111;
                break;
            case DOWN:
                offset.position.x = MathUtils.random(28, GameConfig.unitSize-3-25);
                offset.position.y = -3;
                break;
            case LEFT:
                offset.position.x = GameConfig.unitSize+3;
                // With y from 28 to 80, a LEFT or RIGHT wall's lower box measures y - 25, at least
                // 3. Its upper box measures 108 - y, more than 28.
                offset.position.y = MathUtils.random(28f, 80f);
                break;
            case RIGHT:
                offset.position.x = -3;
                offset.position.y = MathUtils.random(28f, 80f);
                break;
        }

        // The angle is set to 0 so the axis-aligned boxes built below lie straight.
        body.setTransform(offset.position, 0);

        velocity.velocity.x = 0;
        velocity.velocity.y = 0;

        // The loop ends only once the fixture list is empty, so destroyFixture must take the passed
        // fixture out of it. Clearing first means each pass leaves exactly the two boxes built below.
        while(body.getFixtureList().size > 0)
            body.destroyFixture(body.getFixtureList().first());

        // One shape and one FixtureDef serve both boxes, and setAsBox reshapes the shape between
        // the two createFixture calls.
        PolygonShape shape = new PolygonShape();

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.filter.categoryBits = 4;
        fixtureDef.filter.maskBits = 193;

        fixtureDef.shape = shape;

        // boxSize is a half-extent, so each box is 3 units thick.
        float boxSize = 1.5F;

        // Two boxes, one on each side of the body's position along the wall.
        if(currentOrientation == horizontal) {
            // Both boxes leave a 50-unit gap from -25 to +25 around the body. With pos.y = 60,
            // areaSize is 35 and unoccupied is 48, so the boxes span -60..-25 and 25..73 relative
            // to the body.
            float areaSize   = body.getPosition().y - 25;
            float unoccupied = 83 - areaSize;
            shape.setAsBox(boxSize, areaSize / 2, new Vector2(0, -(areaSize + 50) / 2), 0);
            body.createFixture(fixtureDef);
            shape.setAsBox(boxSize, unoccupied / 2, new Vector2(0, (unoccupied + 50) / 2), 0);
            body.createFixture(fixtureDef);
        } else {
            // In the same way, a vertical wall spans x 0 to unitSize + 25, with the gap from x -
            // 25 to x + 25.
            float areaSize   = body.getPosition().x - 25;
            float unoccupied = GameConfig.unitSize - 25 - areaSize;
            shape.setAsBox(areaSize / 2, boxSize, new Vector2(- (areaSize + 50) / 2, 0), 0);
            body.createFixture(fixtureDef);
            shape.setAsBox(unoccupied / 2, boxSize, new Vector2((unoccupied + 50) / 2, 0), 0);
            body.createFixture(fixtureDef);
        }

        // Box2D copies the shape into each fixture, so one PolygonShape serves both boxes. Its
        // native memory must then be freed here.
        shape.dispose();
    }

}
