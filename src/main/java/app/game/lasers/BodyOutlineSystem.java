/*
 * Draws a filled outline of each visible entity's physics body, in its sprite's colour, once per
 * frame. update opens the renderer in filled mode, and the inherited iteration then calls
 * processEntity for every entity holding both a sprite and a body component. Circle and polygon
 * fixtures are drawn at the body's position, and edge and chain fixtures are skipped. The renderer
 * belongs to this system and is released by dispose.
 */
package app.game.lasers;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import app.game2.ArcRenderer;
import game.world.component.BodyComponent;
import game.world.component.ComponentTypes;
import game.world.component.SpriteComponent;

public class BodyOutlineSystem extends IteratingSystem implements Disposable {

    /**
     * These vectors are static, so every instance and every polygon fixture overwrites them; their
     * values hold only within a single polygon case.
     */
    public static final Vector2 scratchA = new Vector2(), scratchB = new Vector2();
    public ArcRenderer renderer;

    @SuppressWarnings("unchecked")
    public BodyOutlineSystem(OrthographicCamera camera) {
        // Priority 20: an Ashley engine updates systems with lower numbers first, so this system
        // runs after any system with a smaller priority.
        super(Family.all(SpriteComponent.class, BodyComponent.class).get(), 20);
        renderer = new ArcRenderer();
        renderer.setProjectionMatrix(camera.combined);
        renderer.setAutoShapeType(true);
    }

    @Override public void processEntity(Entity e, float delta) {
        SpriteComponent spriteComponent = ComponentTypes.sprite.get(e);
        Body body = ComponentTypes.body.get(e).body;
        Vector2 pos = body.getPosition();

        if(!spriteComponent.visible)
            return;

        // One colour covers every fixture of the body, so a body with several fixtures is drawn in
        // a single colour.
        renderer.setColor(spriteComponent.color);
        for(Fixture fixture : body.getFixtureList()) {
            // Map the native shape type to its enum constant.
            Shape.Type type = fixture.getType();
            switch(type) {
                case Circle:
                    Shape shape = fixture.getShape();
                    float radius = shape.getRadius();
                    renderer.drawCircle(pos.x, pos.y, radius);
                    break;
                case Edge:
                    break;
                case Polygon:
                    PolygonShape polygon = (PolygonShape) fixture.getShape();
                    // Vertex 0 and vertex 2 are taken as opposite corners of a box. After the
                    // subtraction, scratchB holds its width and height; for example, corners
                    // (-1,-0.5) and (1,0.5) give (2,1).
                    polygon.getVertex(0, scratchA);
                    polygon.getVertex(2, scratchB);
                    scratchB.sub(scratchA);
                    // scratchA becomes the corner in world space. Half of scratchB, (1,0.5) in the
                    // example, is passed as the origin, so the rotation turns about the box
                    // centre.
                    scratchA.x += pos.x;
                    scratchA.y += pos.y;
                    // The body angle is converted from radians to degrees.
                    renderer.rect(scratchA.x, scratchA.y, scratchB.x / 2, scratchB.y / 2, scratchB.x, scratchB.y, 1, 1, body.getAngle() * MathUtils.radiansToDegrees);
                    break;
                case Chain:
                    break;
            }
        }

    }

    /**
     * begin and set run before super.update and end runs after it, so every draw made in
     * processEntity falls between them.
     */
    @Override
    public void update(float delta) {
        renderer.begin();
        // Filled is set after begin, and it applies to every shape drawn until end.
        renderer.set(ShapeRenderer.ShapeType.Filled);
        super.update(delta);
        renderer.end();
    }

    @Override
    public void dispose() {
        // Frees the renderer created in the constructor.
        renderer.dispose();
    }
}
