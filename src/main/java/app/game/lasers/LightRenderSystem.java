package app.game.lasers;

import android.opengl.GLES20;

import box2dLight.ConeLight;
import box2dLight.Light;
import box2dLight.LightMap;
import box2dLight.RayHandler;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

public class LightRenderSystem extends IteratingSystem {
    public RayHandler lightManager;

    public LightRenderSystem(RayHandler lightManager, d.b.b.t.i camera) {
        // processEntity is empty; all the work is in update.
        super(Family.a().a(), 27);
        this.lightManager = lightManager;

        Matrix4 combined = camera.f;
        float camWidth = ((d.b.b.r.a.k) Gdx.graphics).b;
        float camHeight = ((d.b.b.r.a.k) Gdx.graphics).c;
        float x = 0.0f;
        float y = 0.0f;

        // The camera's combined matrix (16 floats) is copied only here. update never refreshes it.
        System.arraycopy(combined.val, 0, lightManager.f.val, 0, 16);
        // Bounds centred on (x, y), half the graphics size on each side: a width of 800 gives -400
        // and 400. The culling test in update compares against these four values.
        lightManager.w = x - 0.5f * camWidth;
        lightManager.x = 0.5f * camWidth + x;
        lightManager.y = y - 0.5f * camHeight;
        lightManager.z = 0.5f * camHeight + y;

        // Opaque black, (0, 0, 0, 1).
        lightManager.g.r = 0f;
        lightManager.g.g = 0f;
        lightManager.g.b = 0f;
        lightManager.g.a = 1f;
        lightManager.g.b();

        lightManager.p = 3;
        lightManager.n = true;
    }

    @Override
    public void update(float stateTime) {
        super.update(stateTime);

        RayHandler m = lightManager;

        // Update all lights.
        for (Light item : m.h) {
            // Every light in the manager must be a ConeLight, or this cast throws
            // ClassCastException.
            ConeLight light = (ConeLight) item;

            // Follow the attached body.
            Body body = light.F;
            if (body != null && !light.h_3) {
                Vector2 position = body.e();
                float bodyAngle = light.F.c();
                float cos = MathUtils.b(bodyAngle);
                float sin = MathUtils.l(bodyAngle);
                float x = light.G;
                float y = light.H;
                Vector2 start = light.E;
                // The offset (x, y) is rotated by the body angle and added to the body position.
                start.x = position.x + (x * cos - y * sin);
                start.y = position.y + (y * cos + x * sin);
                // 57.295776 is 180/π, which converts the Box2D radians to degrees.
                light.f(bodyAngle * 57.295776F + light.I);
            }

            // Recompute the ray end offsets of a changed light.
            if (light.j) {
                for (int i = 0; i < light.l; i++) {
                    // Angles step evenly from o + N down to o - N. With l = 5, each step is N/2. l
                    // must be at least 2, because l = 1 gives 0/0.
                    float angle = light.o + light.N - light.N * 2.0f * i / (light.l - 1.0f);
                    float dy = light.J[i] = MathUtils.m(angle);
                    float dx = light.K[i] = MathUtils.c(angle);
                    light.L[i] = dx * light.n;
                    light.M[i] = light.n * dy;
                }
            }

            // Cull lights outside the visible area.
            RayHandler handler = light.d_5;
            boolean culled;
            if (handler.m) {
                float cx = light.E.x;
                float cy = light.E.y;
                float extent = light.n + light.q;
                // A light stays visible while the square of half-side n + q around its start
                // overlaps the bounds.
                culled = !(handler.w < cx + extent && handler.x > cx - extent && handler.y < cy + extent && handler.z > cy - extent);
            } else {
                culled = false;
            }
            light.i = culled;

            // j is cleared only for processed lights, so a culled light that changed keeps its
            // flag for a later frame.
            if (culled || light.h_3 && !light.j) {
                continue;
            }
            light.j = false;

            // Cast the light rays.
            for (int i = 0; i < light.l; i++) {
                light.x = i;
                light.w[i] = 1f;
                Vector2 end = light.D;
                Vector2 start = light.E;
                float endX = light.L[i] + start.x;
                end.x = endX;
                light.u[i] = endX;
                float endY = light.M[i] + start.y;
                end.y = endY;
                light.v[i] = endY;

                World world = light.d_5.A;
                if (world != null && !light.g) {
                    // The world field is shared by all lights, so it is set again before each
                    // cast.
                    world.r = light.z;
                    world.jniRayCast(world.e, start.x, start.y, endX, endY);
                }
            }
            light.l();
        }

        // Reset the render count and set up blending.
        m.v = 0;
        GLES20.glDepthMask(false);
        GLES20.glEnable(GLES20.GL_BLEND);

        m.e.a();
        // The constructor sets n to true, so the frame buffer is used unless n is changed.
        boolean drawing = m.n || m.o;
        if (drawing) {
            m.j.b.b();

            // Clear the frame buffer.
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }

        // Render the visible lights.
        ShaderProgram program = m.l == null ? m.k : m.l;
        program.p();
        program.z("u_projTrans", m.f);
        for (Light light : m.h) {
            // Culled lights are skipped only while culling is on, matching the test in the update
            // loop.
            if (light.d_5.m && light.i) {
                continue;
            }
            RayHandler handler = light.d_5;
            handler.v++;
            light.r.k(handler.k, 6, 0, light.m);
            if (light.f_3 && !light.g)
                light.s.k(light.d_5.k, 5, 0, (light.m - 1) * 2);
        }

        // Finish the frame buffer and blur it if needed.
        if (drawing) {
            if (m.q_2) m.j.b.j(m.r, m.s, m.t, m.u);
            else m.j.b.h();

            // Each pass runs with dir (1, 0) and then (0, 1), with blending off. The constructor
            // sets p to 3 on the manager.
            if (m.v > 0 && m.o) {
                LightMap r = m.j;
                GLES20.glDisable(GLES20.GL_BLEND);
                for (int k = 0; k < r.e.p; ++k) {
                    r.b.k().b(0);
                    r.d_5.b();
                    r.g.p();
                    ShaderProgram shader = r.g;
                    shader.b();
                    GLES20.glUniform2f(shader.k("dir"), 1f, 0f);
                    r.c.k(r.g, 6, 0, 4);
                    r.d_5.h();

                    r.d_5.k().b(0);
                    r.b.b();
                    r.g.p();
                    shader = r.g;
                    shader.b();
                    GLES20.glUniform2f(shader.k("dir"), 0f, 1f);
                    r.c.k(r.g, 6, 0, 4);

                    RayHandler handler = r.e;
                    if (handler.q_2) r.b.j(handler.r, handler.s, handler.t, handler.u);
                    else {
                        r.b.h();
                    }
                }
                GLES20.glEnable(GLES20.GL_BLEND);
            }
        }

        // Draw the light map to the screen.
        LightMap r = m.j;
        drawing = r.e.v > 0;
        r.b.k().b(0);
        if (r.e.n) {
            Color c = r.e.g;
            ShaderProgram s = r.a;
            s.p();
            r.e.d_5.a();
            // The colour is premultiplied by alpha. The constructor's opaque black gives (0, 0, 0)
            // with 1 - alpha = 0.
            float alpha = c.a;
            float red = c.r * alpha;
            float green = c.g * alpha;
            float blue = c.b * alpha;

            s.b();
            GLES20.glUniform4f(s.k("ambient"), red, green, blue, 1.0f - alpha);
            r.c.j(s, 6);
        } else if (drawing) {
            r.e.e.a();
            r.f.p();

            r.c.j(r.f, 6);
        }

        // Blending is off on return, and the depth mask stays false.
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    @Override
    public void processEntity(Entity entity, float dt) {
    }
}
