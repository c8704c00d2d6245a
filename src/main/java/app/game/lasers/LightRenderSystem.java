package app.game.lasers;

import box2dLight.RayHandler;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;

public class LightRenderSystem extends IteratingSystem {
    public RayHandler rayHandler;

    public LightRenderSystem(RayHandler rayHandler, OrthographicCamera camera) {
        // processEntity is empty; all the work is in update.
        super(Family.all().get(), 27);
        this.rayHandler = rayHandler;

        Matrix4 combined = camera.combined;
        float camWidth = Gdx.graphics.getWidth();
        float camHeight = Gdx.graphics.getHeight();
        float x = 0.0f;
        float y = 0.0f;

        // The camera's combined matrix (16 floats) is copied only here. update never refreshes it.
        // Bounds centred on (x, y), half the graphics size on each side: a width of 800 gives -400
        // and 400. The culling test in update compares against these four values.
        rayHandler.setCombinedMatrix(combined, x, y, camWidth, camHeight);

        // Opaque black, (0, 0, 0, 1).
        rayHandler.setAmbientLight(0f, 0f, 0f, 1f);

        rayHandler.setBlurNum(3);
        rayHandler.setShadows(true);
    }

    @Override
    public void update(float stateTime) {
        super.update(stateTime);

        // Update all lights: each follows its attached body, recomputes the rays of a changed
        // light, is culled against the bounds set in the constructor and casts its rays. Then
        // the visible lights are rendered into the light map's frame buffer (shadows are on, so it
        // is used), the map is blurred in 3 passes and drawn to the screen over the ambient color.
        rayHandler.updateAndRender();

        // Blending is off on return, and the depth mask stays false.
    }

    @Override
    public void processEntity(Entity entity, float dt) {
    }
}
