package app.achievements2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.FitViewport;

import app.game.HazardsGame;
import app.game2.Background;
import app.game2.GameConfig;

/**
 * Base for menu screens. It builds the stage on a virtual area scaledWidth wide and 1080 high,
 * draws a scrolling backdrop under it and sends the back key to goBack.
 */
public abstract class BaseScreen extends InputAdapter implements Screen {

    public Stage stage;

    public Background backdrop;

    /** Combines this screen's own key handling with the input of the stage. */
    public InputMultiplexer inputMultiplexer;

    public Skin skin;

    public BaseScreen() {
        backdrop = new Background();
        inputMultiplexer = new InputMultiplexer();
        skin = HazardsGame.getInstance().menus.ui.skin;


        stage = new Stage(new FitViewport(GameConfig.scaledWidth, 1080f));

        inputMultiplexer.addProcessor(this); // Screen first, so it sees key presses before the stage
        inputMultiplexer.addProcessor(stage);

        // Building any screen replaces the input target, so the screen built most recently
        // receives all input.
        Gdx.input.setInputProcessor(inputMultiplexer);

        HazardsGame.getInstance().profile.refresh();
    }

    @Override
    public void hide() {
        stage.dispose();
        backdrop.batch.dispose();
    }

    @Override
    public void render(float delta) {

        HazardsGame.getInstance().challenges.rotateChallenges();

        // Scroll the background and wrap around after one texture width
        Background background = backdrop;
        // Advances 20 units per unit of delta time and wraps once. For example, with a 512-wide
        // texture, a scroll of 515 becomes 3. Only one width is subtracted per frame.
        background.elapsed = Gdx.graphics.getDeltaTime() * 20f + background.elapsed;
        if (background.elapsed > background.backgroundTexture.getWidth()) {
            background.elapsed -= background.backgroundTexture.getWidth();
        }

        background.batch.begin();
        SpriteBatch batch = background.batch;
        Texture texture = background.backgroundTexture;
        int srcX = (int) -background.elapsed;
        int width = (int) GameConfig.scaledWidth;
        batch.draw(texture, 0f, 0f, width, 1080, srcX, srcX, width, 1080, false, false);
        background.batch.end();

    }

    @Override
    public void show() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);

        OrthographicCamera camera = (OrthographicCamera) stage.getViewport().getCamera();

        // Recentres the camera on the virtual area; 540 is half of 1080.
        camera.position.x = GameConfig.scaledWidth / 2f;
        camera.position.y = 540f;
        camera.update();
    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }

    @Override
    public boolean keyDown(int keycode) {
        // Android back key
        if (keycode == Input.Keys.BACK) {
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
