package app.game.lasers;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import d.b.a.a.j;
import d.b.b.v.f;
import d.b.b.v.m;
import d.b.b.y.a.e_2;
import app.game2.GameConfig;
import game.world.component.ComponentTypes;
import game.world.component.DirectionalMover;
import game.world.component.DirectionalMover.Direction;
import game.world.component.DirectionalMover.Orientation;
import game.world.component.FadeComponent;
import game.world.component.OffsetComponent;
import game.world.component.OriginComponent;
import game.world.component.StatusComponent;

/**
 * Processes DirectionalMover entities. A dead platform first slides past an edge threshold, then
 * is re-placed just outside the opposite edge and its fixtures are rebuilt.
 */
@SuppressWarnings("FieldCanBeLocal")
public class PlatformSystem extends d.b.a.c.a_2 {

    public PlatformSystem() {
        super(j.a(DirectionalMover.class).a(), 8);
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override public void f(d.b.a.a.f e, float delta) {
        Orientation horizontal = Orientation.HORIZONTAL;

        OffsetComponent offset    = ComponentTypes.offsets.a(e);
        StatusComponent status    = ComponentTypes.status.a(e);
        Body body                 = ComponentTypes.bodies.a(e).body;
        DirectionalMover movement = ComponentTypes.movers.a(e);
        FadeComponent fade        = ComponentTypes.fades.a(e);
        OriginComponent origin    = ComponentTypes.origins.a(e);

        if(!status.alive) {
            boolean reset = false;
            m pos = body.e();
            // A null direction leaves reset false, so a dead entity with no direction is never
            // re-placed.
            if(movement.direction != null) {
                switch(movement.direction) {
                    case UP:
                        // Each threshold lies 6 units beyond its edge: -6 and 114 vertically, -6
                        // and unitSize+6 horizontally.
                        reset = pos.d_5 < -6;
                        break;
                    case DOWN:
                        reset = pos.d_5 > 114;
                        break;
                    case LEFT:
                        reset = pos.c < -6;
                        break;
                    case RIGHT:
                        reset = pos.c > GameConfig.unitSize+6;
                        break;
                }
            }

            // Still inside the bounds. A hit starts the fade only while fade.count is 0, so this
            // runs once per hit. The rest of the method is skipped this frame.
            if(!reset) {
                if (status.hit) {
                    if (fade.count == 0) {
                        fade.count = 1;
                        fade.alpha = 0;
                        switch (movement.direction) {
                            case LEFT:
                                origin.origin.c = -10;
                                origin.origin.d_5 = 0;
                                break;
                            case RIGHT:
                                origin.origin.c = 10;
                                origin.origin.d_5 = 0;
                                break;
                            case UP:
                                origin.origin.c = 0;
                                origin.origin.d_5 = -10;
                                break;
                            case DOWN:
                                origin.origin.c = 0;
                                origin.origin.d_5 = 10;
                                break;
                        }
                    }
                }
                return;
            }
        }

        // Reached when alive, or when dead and past the threshold. Hit and fade state are cleared
        // on every pass.
        status.hit   = false;
        fade.count   = 0;
        fade.alpha   = 0;

        Orientation currentOrientation = movement.orientation;

        // With bounce, a new direction is chosen on each pass, always along the current
        // orientation.
        if(movement.bounce) {
            movement.direction = currentOrientation == horizontal ? (f.k() ? Direction.LEFT : Direction.RIGHT) : (f.k() ? Direction.DOWN : Direction.UP);
        }

        switch(movement.direction) {
            case UP:
                // The entry point sits 3 units outside the edge opposite the travel direction. The
                // cross coordinate comes from f.j over 28 to unitSize-28.
                offset.offset.c = f.j(28, GameConfig.unitSize-3-25);
                offset.offset.d_5 = 111;
                break;
            case DOWN:
                offset.offset.c = f.j(28, GameConfig.unitSize-3-25);
                offset.offset.d_5 = -3;
                break;
            case LEFT:
                offset.offset.c = GameConfig.unitSize+3;
                offset.offset.d_5 = f.j(28, 80);
                break;
            case RIGHT:
                offset.offset.c = -3;
                offset.offset.d_5 = f.j(28, 80);
                break;
        }

        body.h(offset.offset, 0);

        origin.origin.c = 0;
        origin.origin.d_5 = 0;

        // The loop ends only once body.d is empty, so body.b must take the passed fixture out of
        // it. Clearing first means each pass leaves exactly the two boxes built below.
        while(body.d.d_5 > 0)
            body.b(body.d.first());

        PolygonShape shape = new PolygonShape();

        e_2 fixtureDef = new e_2();
        fixtureDef.f.a = 4;
        fixtureDef.f.b = 193;

        fixtureDef.a = shape;

        float boxSize = 1.5F;

        // Two boxes, one on each side of the body's position along the wall.
        if(currentOrientation == horizontal) {
            // Both boxes leave a 50-unit gap from -25 to +25 around the body. With pos.d_5 = 60,
            // areaSize is 35 and unoccupied is 48, so the boxes span -60..-25 and 25..73 relative
            // to the body.
            float areaSize   = body.e().d_5 - 25;
            float unoccupied = 83 - areaSize;
            shape.jniSetAsBox(shape.a, boxSize, areaSize / 2, 0, -(areaSize + 50) / 2, 0);
            body.a(fixtureDef);
            shape.jniSetAsBox(shape.a, boxSize, unoccupied / 2, 0, (unoccupied + 50) / 2, 0);
            body.a(fixtureDef);
        } else {
            float areaSize   = body.e().c - 25;
            float unoccupied = GameConfig.unitSize - 25 - areaSize;
            shape.jniSetAsBox(shape.a, areaSize / 2, boxSize, - (areaSize + 50) / 2, 0, 0);
            body.a(fixtureDef);
            shape.jniSetAsBox(shape.a, unoccupied / 2, boxSize, (unoccupied + 50) / 2, 0, 0);
            body.a(fixtureDef);
        }

        // Box2D copies the shape into each fixture, so one PolygonShape serves both boxes. Its
        // native memory must then be freed here.
        shape.jniDispose(shape.a);
    }

}
