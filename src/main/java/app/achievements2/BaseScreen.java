package app.achievements2;

import com.badlogic.gdx.Gdx;

import app.game.HazardsGame;
import app.game2.Background;
import app.game2.GameConfig;

/**
 * Base for menu screens. It builds the stage on a virtual area scaledWidth wide and 1080 high,
 * draws a scrolling backdrop under it and sends the back key to goBack.
 */
public abstract class BaseScreen extends d.b.b.i implements d.b.b.o {

    public d.b.b.z.a.h stage;

    public Background backdrop;

    /** Combines this screen's own key handling with the input of the stage. */
    public d.b.b.j inputMultiplexer;

    public d.b.b.z.a.k.u skin;

    public BaseScreen() {
        backdrop = new Background();
        inputMultiplexer = new d.b.b.j();
        skin = HazardsGame.getInstance().menus.ui.skin;


        stage = new d.b.b.z.a.h(new d.b.b.a0.r0.a_2(GameConfig.scaledWidth, 1080f));

        inputMultiplexer.c.b(this); // Screen first, so it sees key presses before the stage
        if (stage == null) {
            throw new NullPointerException("processor cannot be null");
        }
        inputMultiplexer.c.b(stage);

        // Building any screen replaces the input target, so the screen built most recently
        // receives all input.
        d.b.b.r.a.w input = (d.b.b.r.a.w) Gdx.input;
        synchronized (input) {
            input.I = inputMultiplexer;
        }

        HazardsGame.getInstance().profile.refresh();
    }

    @Override
    public void E() {
        stage.a();
        backdrop.stage.a();
    }

    @Override
    public void l(float delta) {

        HazardsGame.getInstance().sounds.update();

        // Scroll the background and wrap around after one texture width
        Background background = backdrop;
        // Advances 20 units per unit of l_2 and wraps once. For example, with a 512-wide texture,
        // a scroll of 515 becomes 3. Only one width is subtracted per frame.
        background.scroll = ((d.b.b.r.a.k) Gdx.graphics).l_2 * 20f + background.scroll;
        if (background.scroll > background.texture.q()) {
            background.scroll -= (float) background.texture.q();
        }

        background.stage.b();
        d.b.b.t.r.n batch = background.stage;
        d.b.b.t.l texture = background.texture;
        int srcX = (int) -background.scroll;
        int width = (int) GameConfig.maxWidth;
        if (!batch.i) {
            throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
        }
        // Each call writes twenty floats: four corners, each with a position, a color and two
        // texture coordinates. A different texture or a full array is handled first so that the
        // write fits.
        float[] vertices = batch.d_5;
        if (texture != batch.f_3) {
            batch.E(texture);
        } else if (batch.e == vertices.length) {
            batch.o();
        }
        float u = srcX * batch.g;
        float v = (srcX + 1080) * batch.h_3;
        float u2 = (srcX + width) * batch.g;
        float v2 = srcX * batch.h_3;
        float right = width + 0f;
        float top = 1080 + 0f;
        float color = batch.v;
        int index = batch.e;
        vertices[index] = 0f;
        vertices[index + 1] = 0f;
        vertices[index + 2] = color;
        vertices[index + 3] = u;
        vertices[index + 4] = v;
        vertices[index + 5] = 0f;
        vertices[index + 6] = top;
        vertices[index + 7] = color;
        vertices[index + 8] = u;
        vertices[index + 9] = v2;
        vertices[index + 10] = right;
        vertices[index + 11] = top;
        vertices[index + 12] = color;
        vertices[index + 13] = u2;
        vertices[index + 14] = v2;
        vertices[index + 15] = right;
        vertices[index + 16] = 0f;
        vertices[index + 17] = color;
        vertices[index + 18] = u2;
        vertices[index + 19] = v;
        batch.e = index + 20;
        background.stage.n();

    }

    @Override
    public void b() {

    }

    @Override
    public void d() {

    }

    @Override
    public void o(int width, int height) {
        stage.c.b(width, height, true);

        d.b.b.t.i camera = stage.c.a;

        // Recentres the camera on the virtual area; 540 is half of 1080.
        camera.a.c = GameConfig.scaledWidth / 2f;
        camera.a.d_5 = 540f;
        camera.c();
    }

    @Override
    public void f() {

    }

    @Override
    public boolean z(int keycode) {
        // Android back key
        if (keycode == 4) {
            goBack();

            return true;
        }

        return false;
    }

    /**
     * Called on the back key; each subclass chooses the screen to return to.
     */
    public abstract void goBack();
}
