/*
 * Builds one entity holding a group of dynamic circle bodies, one for each index present in both
 * positions and colors. Each body gets a random radius from 0.2 to 0.6, the given position, a
 * fixed collision filter and a scaled impulse drawn around velocity. The bodies, colors and radii
 * go into parallel arrays of a new BodyGroupComponent, whose timer starts at 0.
 * EntityFactory.addEntity then gets that component with a new StatusComponent. EntityFactory.world
 * and EntityFactory.engine must be set first, as GameWorld's constructor does.
 */
package app.physics.factory;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Shape;

import game.world.component.BodyGroupComponent;
import game.world.component.StatusComponent;
import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Builds one group of dynamic bodies from parallel arrays and passes it, with a new
 * StatusComponent, to EntityFactory.addEntity.
 */
public class BodyFactory {

    /**
     * These three definitions are created on first use and reused for every body. Each iteration
     * rewrites position, fixedRotation, type, radius, restitution, shape and the filter bits, so
     * any other field keeps whatever value it already holds.
     */
    public static BodyDef bodyDef;
    public static CircleShape bodyShape;
    public static FixtureDef fixtureDef;

    public static Entity launchBodies(Vector2[] positions, Color[] colors, float lifetime, Vector2 velocity) {
        // Extra entries in the longer array are ignored: 5 positions and 3 colors give 3 bodies.
        // Empty input gives count 0 and an entity with empty arrays.
        int count = Math.min(positions.length, colors.length);

        StatusComponent status = EntityFactory.engine.createComponent(StatusComponent.class);
        BodyGroupComponent bodies = EntityFactory.engine.createComponent(BodyGroupComponent.class);
        bodies.bodies = new Body[count];
        bodies.colors = new Color[count];
        bodies.scales = new Float[count];
        bodies.lifetime = lifetime;
        bodies.count = count;
        bodies.time = 0f;

        for (int i = 0; i < count; i++) {
            float scale = MathUtils.random(0.2f, 0.6f);
            float x = positions[i].x;
            float y = positions[i].y;

            // The null checks run on every iteration but only create the objects once, and not at
            // all when count is 0.
            if (fixtureDef == null) fixtureDef = new FixtureDef();
            if (bodyShape == null) bodyShape = new CircleShape();
            if (bodyDef == null) bodyDef = new BodyDef();

            // The local name hides the static field but points at the same shared object, so these
            // writes change BodyFactory.bodyDef itself.
            BodyDef bodyDef = BodyFactory.bodyDef;
            bodyDef.position.x = x;
            bodyDef.position.y = y;
            bodyDef.fixedRotation = false;
            bodyDef.type = BodyDef.BodyType.DynamicBody;

            Shape circleShape = bodyShape;
            // The shared shape's radius is set to this body's scale before createFixture reads it,
            // so each body gets its own radius.
            circleShape.setRadius(scale);

            FixtureDef fixtureDef = BodyFactory.fixtureDef;
            fixtureDef.restitution = 0.2f;
            fixtureDef.shape = bodyShape;

            Filter filter = fixtureDef.filter;
            // Every body in every group gets the same category and mask.
            filter.categoryBits = 128;
            filter.maskBits = 94;

            Body body = EntityFactory.world.createBody(bodyDef);
            body.createFixture(fixtureDef);

            // The rotated velocity components below are multiplied by this 0.1 to 1.5 factor.
            float force = MathUtils.random(0.1f, 1.5f);

            // random direction within 20 degrees either side of the velocity
            float forceX = MathUtils.random(
                    velocity.x * MathUtils.cosDeg(-20) - velocity.y * MathUtils.sinDeg(-20),
                    velocity.x * MathUtils.cosDeg(20) - velocity.y * MathUtils.sinDeg(20));
            // Each component is drawn on its own between its value at -20 and +20 degrees. For
            // velocity (10, 0), forceX is about 9.40 at both ends, so it is fixed, and forceY
            // falls between about -3.42 and 3.42.
            float forceY = MathUtils.random(
                    velocity.x * MathUtils.sinDeg(-20) + velocity.y * MathUtils.cosDeg(-20),
                    velocity.x * MathUtils.sinDeg(20) + velocity.y * MathUtils.cosDeg(20));

            forceX = forceX * force;
            forceY = forceY * force;

            Vector2 center = body.getWorldCenter();
            // The impulse acts at the centre of mass, so it adds no spin, and true wakes the body.
            body.applyLinearImpulse(forceX, forceY, center.x, center.y, true);

            // Index i of bodies, colors and scales always describes the same body.
            bodies.bodies[i] = body;
            bodies.colors[i] = colors[i];
            bodies.scales[i] = scale;
        }

        return EntityFactory.addEntity(bodies, status);
    }
}
