package app.physics.factory;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Shape;

import game.world.component.BodyGroupComponent;
import game.world.component.StatusComponent;
import d.b.b.v.f;
import d.b.b.v.m;
import d.b.b.y.a.d_2;
import d.b.b.y.a.e_2;

/**
 * Builds one group of dynamic bodies from parallel arrays and passes it, with a new
 * StatusComponent, to EntityFactory.addActions.
 */
public class BodyFactory {

    public static d.b.b.y.a.a_2 bodyDef;
    public static CircleShape bodyShape;
    public static e_2 particleCache;

    public static d.b.a.a.f launchBodies(m[] displays, d.b.b.t.a_2[] textures, float spread, m boltVelocity) {
        // Arrays of unequal length are cut to the shorter one. If either is empty, the group gets
        // count 0 and empty arrays.
        int count = Math.min(displays.length, textures.length);

        StatusComponent status = EntityFactory.engine.b(StatusComponent.class);
        BodyGroupComponent bodies = EntityFactory.engine.b(BodyGroupComponent.class);
        bodies.bodies = new Body[count];
        bodies.textures = new d.b.b.t.a_2[count];
        bodies.scales = new Float[count];
        bodies.spread = spread;
        bodies.count = count;
        bodies.time = 0f;

        for (int i = 0; i < count; i++) {
            float scale = f.j(0.2f, 0.6f);
            float x = displays[i].c;
            float y = displays[i].d_5;

            // The shared def, shape and fixture data are created on first use and then refilled
            // for every body, so nothing is allocated per body. Other readers of these statics see
            // the last body's values.
            if (particleCache == null) particleCache = new e_2();
            if (bodyShape == null) bodyShape = new CircleShape();
            if (bodyDef == null) bodyDef = new d.b.b.y.a.a_2();

            d.b.b.y.a.a_2 bodyDef = BodyFactory.bodyDef;
            bodyDef.b.c = x;
            bodyDef.b.d_5 = y;
            bodyDef.j = false;
            bodyDef.a = d.b.b.y.a.a_2.a_3.DynamicBody;

            Shape circleShape = bodyShape;
            // The radius equals the scale stored for this body in scales[i].
            circleShape.jniSetRadius(circleShape.a, scale);

            e_2 particleCache = BodyFactory.particleCache;
            particleCache.c = 0.2f;
            particleCache.a = bodyShape;

            d_2 filter = particleCache.f;
            // Every body in the group gets the same filter values.
            filter.a = 128;
            filter.b = 94;

            Body body = EntityFactory.world.b(bodyDef);
            body.a(particleCache);

            float force = f.j(0.1f, 1.5f);

            // random direction within 20 degrees either side of the bolt's velocity
            float forceX = f.j(
                    boltVelocity.c * f.c(-20) - boltVelocity.d_5 * f.m(-20),
                    boltVelocity.c * f.c(20) - boltVelocity.d_5 * f.m(20));
            float forceY = f.j(
                    boltVelocity.c * f.m(-20) + boltVelocity.d_5 * f.c(-20),
                    boltVelocity.c * f.m(20) + boltVelocity.d_5 * f.c(20));

            // Both components get the same multiplier.
            forceX = forceX * force;
            forceY = forceY * force;

            m center = body.f();
            body.jniApplyLinearImpulse(body.a, forceX, forceY, center.c, center.d_5, true);

            // Index i of bodies, textures and scales always describes the same body.
            bodies.bodies[i] = body;
            bodies.textures[i] = textures[i];
            bodies.scales[i] = scale;
        }

        return EntityFactory.addActions(bodies, status);
    }
}
