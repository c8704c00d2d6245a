package app.game.lasers;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import d.b.a.a.j;
import d.b.b.a0.h;
import d.b.b.a0.k;
import d.b.b.t.i;
import d.b.b.t.t.r;
import d.b.b.v.m;
import app.game2.ArcRenderer;
import game.world.component.BodyComponent;
import game.world.component.ComponentTypes;
import game.world.component.SpriteComponent;

/**
 * Draws every visible entity's fixtures. Circles are drawn at the body position and polygons as
 * rotated rectangles; edge and chain fixtures draw nothing.
 */
public class BodyOutlineSystem extends d.b.a.c.a_2 implements h {

    /**
     * Static, so shared by all instances and overwritten for each polygon drawn.
     */
    public static final m scratchA = new m(), scratchB = new m();
    public ArcRenderer renderer;

    @SuppressWarnings("unchecked")
    public BodyOutlineSystem(i game) {
        super(j.a(SpriteComponent.class, BodyComponent.class).a(), 20);
        renderer = new ArcRenderer();
        renderer.o(game.f);
        renderer.autoFlush = true;
    }

    @Override public void f(d.b.a.a.f e, float delta) {
        SpriteComponent spriteComponent = ComponentTypes.sprites.a(e);
        Body body = ComponentTypes.bodies.a(e).body;
        m pos = body.e();

        if(!spriteComponent.visible)
            return;

        renderer.i.g(spriteComponent.region);
        for(Fixture fixture : body.d) {
            // Map the native shape type to its enum constant.
            int nativeType = fixture.jniGetType(fixture.b);
            Shape.a_2 type;
            // Values 0 to 3 follow Box2D's shape type order: circle, edge, polygon, chain. Any
            // other value throws.
            switch(nativeType) {
                case 0:
                    type = Shape.a_2.Circle;
                    break;
                case 1:
                    type = Shape.a_2.Edge;
                    break;
                case 2:
                    type = Shape.a_2.Polygon;
                    break;
                case 3:
                    type = Shape.a_2.Chain;
                    break;
                default:
                    throw new k("Unknown shape type!");
            }
            switch(type) {
                case Circle:
                    Shape shape = fixture.b();
                    float radius = shape.jniGetRadius(shape.a);
                    // Drawn at the body position, so a circle's local offset has no effect.
                    renderer.drawCircle(pos.c, pos.d_5, radius);
                    break;
                case Edge:
                    break;
                case Polygon:
                    PolygonShape polygon = (PolygonShape) fixture.b();
                    // Vertices 0 and 2 are opposite corners of a setAsBox box. This treats every
                    // polygon fixture as such a box.
                    polygon.a(0, scratchA);
                    polygon.a(2, scratchB);
                    scratchB.g(scratchA);
                    scratchA.c += pos.c;
                    scratchA.d_5 += pos.d_5;
                    // 57.295776 is 180/π, converting the body angle from radians to degrees.
                    renderer.k(scratchA.c, scratchA.d_5, scratchB.c / 2, scratchB.d_5 / 2, scratchB.c, scratchB.d_5, 1, 1, body.c() * 57.295776F);
                    break;
                case Chain:
                    break;
            }
        }

    }

    /**
     * b and n run before super.d and h runs after it, so every draw made in f falls between them.
     */
    @Override
    public void d(float delta) {
        renderer.b();
        renderer.n(r.a_2.Filled);
        super.d(delta);
        renderer.h();
    }

    @Override
    public void a() {
        renderer.a();
    }
}
