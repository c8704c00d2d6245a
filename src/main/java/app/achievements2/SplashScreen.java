/*
 * Shows a logo centred on a red background while the shared asset manager loads. Once loading has
 * finished and more than one second has passed, it fills the UI skin with the sprite atlas, fonts,
 * a white texture and the widget styles that other screens look up by name. In that same frame it
 * starts the looping menu music at the saved volume and switches to MainMenuScreen. render does
 * all the work, hide releases the batch and logo texture, and the remaining lifecycle methods are
 * empty.
 */
package app.achievements2;

import android.opengl.GLES20;

import app.assets.Assets;
import app.assets.SoundManager;
import app.assets.UiState;
import app.game.HazardsGame;
import app.game2.Colors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class SplashScreen implements Screen {

    /**
     * Seconds summed from each render's delta.
     */
    public float stateTime = 0;
    public Texture logoTexture;
    /**
     * Only r, g and b are used; render forces alpha to 1.
     */
    public Color clearColor = Colors.red;
    public SpriteBatch batch;
    
    public SplashScreen() {
        batch = new SpriteBatch();
        // A null format keeps the file's own pixel format, and false builds no mipmaps.
        logoTexture = new Texture(
                Gdx.files.internal("images/splashlogo.png"),
                null, false);
        logoTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }
    
    @Override
    public void hide() {
        // Both are disposed here, so this instance cannot be drawn again after hide.
        batch.dispose();
        logoTexture.dispose();
    }

    @Override
    public void render(float delta) {
        GLES20.glClearColor(clearColor.r, clearColor.g, clearColor.b,
                1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        // Drawn at natural size and centred in the back buffer: a 512x256 logo on 1920x1080 lands
        // at (704, 412).
        batch.draw(logoTexture,
                (Gdx.graphics.getWidth() -
                        logoTexture.getWidth()) / 2f,
                (Gdx.graphics.getHeight() -
                        logoTexture.getHeight()) / 2f,
                        logoTexture.getWidth(),
                        logoTexture.getHeight());
        batch.end();

        stateTime += delta;

        Assets assets = HazardsGame.getInstance().
                menus;

        boolean assetsLoaded;
        // Loading advances every frame. The atlas, fonts and widget styles are registered in the UI
        // skin once, in the frame that leaves, when loading is done and the second has passed.
        if (assets.assetManager.update() && stateTime > 1) {
            UiState ui = assets.ui;
            // Atlas regions such as "buttonup170", "slider-bar" and "roundedrect" must be in the
            // skin before the newDrawable calls below.
            ui.skin.addRegions(ui.assets.images.assetManager.get("images/sprites.atlas", TextureAtlas.class));
            ui.skin.add("font-text-xs", ui.assets.fonts.assetManager.get("xsmall.ttf", BitmapFont.class));
            ui.skin.add("font-text-s", ui.assets.fonts.assetManager.get("small.ttf", BitmapFont.class));
            ui.skin.add("font-header-xs", ui.assets.fonts.assetManager.get("xsmall_header.ttf", BitmapFont.class));
            ui.skin.add("font-header-s", ui.assets.fonts.assetManager.get("small_header.ttf", BitmapFont.class));
            ui.skin.add("font-header-m", ui.assets.fonts.assetManager.get("med_header.ttf", BitmapFont.class));
            ui.skin.add("font-header-l", ui.assets.fonts.assetManager.get("large_header.ttf", BitmapFont.class));
            ui.skin.add("font-header-lb", ui.assets.fonts.assetManager.get("large_h_bordereader.ttf", BitmapFont.class));

            // one white pixel used as a tintable drawable
            Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
            pixmap.setColor(Color.WHITE);
            pixmap.fill();
            // A Texture in the skin under "white" lets newDrawable("white", colour) make the
            // tinted stage background further down.
            ui.skin.add("white", new Texture(pixmap));
            // The pixels are already uploaded into the Texture, so the Pixmap can be freed.
            pixmap.dispose();

            ui.skin.add("xsmallHeader", new Label.LabelStyle(ui.skin.get("font-header-xs", BitmapFont.class), Colors.lightGrey));
            ui.skin.add("smallHeader", new Label.LabelStyle(ui.skin.get("font-header-s", BitmapFont.class), Colors.lightGrey));
            ui.skin.add("mediumHeader", new Label.LabelStyle(ui.skin.get("font-header-m", BitmapFont.class), Colors.lightGrey));
            ui.skin.add("largeHeader", new Label.LabelStyle(ui.skin.get("font-header-l", BitmapFont.class), Colors.lightGrey));
            ui.skin.add("largeHeaderBorder", new Label.LabelStyle(ui.skin.get("font-header-lb", BitmapFont.class), Colors.lightGrey));
            ui.skin.add("xsmallText", new Label.LabelStyle(ui.skin.get("font-text-xs", BitmapFont.class), Colors.lightGrey));
            ui.skin.add("smallText", new Label.LabelStyle(ui.skin.get("font-text-s", BitmapFont.class), Colors.lightGrey));

            // Skin.add keys by the resource's runtime class, so this is stored as an
            // ImageButtonStyle named "default", next to the ScrollPaneStyle and WindowStyle also
            // named "default".
            Button.ButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();
            buttonStyle.up = ui.skin.newDrawable("buttonup170", Colors.red);
            buttonStyle.down = ui.skin.newDrawable("buttondown170", Colors.red);
            // The content shifts up 6.5 when released or checked and down 5 when pressed.
            buttonStyle.unpressedOffsetY = 6.5F;
            buttonStyle.checkedOffsetY = 6.5F;
            buttonStyle.pressedOffsetY = -5.0F;
            ui.skin.add("default", buttonStyle);

            // The SliderStyle and ProgressBarStyle below share the name "default-horizontal" but
            // are stored under different classes, so a ProgressBarStyle lookup, as in the skin
            // shop, returns barStyle.
            ProgressBar.ProgressBarStyle sliderStyle = new Slider.SliderStyle();
            sliderStyle.knob = ui.skin.newDrawable("sliderknob");
            sliderStyle.background = ui.skin.newDrawable("slider-bar", Colors.track);
            sliderStyle.knobBefore = ui.skin.newDrawable("slider-bar", Colors.red);
            ui.skin.add("default-horizontal", sliderStyle);

            ProgressBar.ProgressBarStyle barStyle = new ProgressBar.ProgressBarStyle();
            barStyle.background = ui.skin.newDrawable("slider-bar", Colors.track);
            barStyle.knobBefore = ui.skin.newDrawable("slider-bar", Colors.red);
            ui.skin.add("default-horizontal", barStyle);

            // Has only a track drawable. Progress bars use it when their value is 0.
            ProgressBar.ProgressBarStyle emptyBarStyle = new ProgressBar.ProgressBarStyle();
            emptyBarStyle.background = ui.skin.newDrawable("slider-bar", Colors.track);
            ui.skin.add("empty", emptyBarStyle);

            // With no drawables set, scroll panes draw no background or scrollbars.
            ScrollPane.ScrollPaneStyle scrollStyle = new ScrollPane.ScrollPaneStyle();
            ui.skin.add("default", scrollStyle);

            Window.WindowStyle listStyle = new Window.WindowStyle();
            listStyle.background = ui.skin.newDrawable("roundedrect", Colors.charcoal);
            // Dialogs built on this style shade the stage behind them with this tinted white.
            listStyle.stageBackground = ui.skin.newDrawable("white", Colors.shadow);
            listStyle.titleFontColor = Colors.lightGrey;
            listStyle.titleFont = ui.skin.get("font-header-m", BitmapFont.class);
            ui.skin.add("default", listStyle);
            assetsLoaded = true;
        } else {
            assetsLoaded = false;
        }

        if (assetsLoaded && stateTime > 1) {
            SoundManager soundManager = HazardsGame.getInstance().menus.sounds;
            soundManager.getMusic().play();
            soundManager.getMusic().setLooping(true);
            // The volume comes from the "music_volume" preference, or 0.3 when it is unset.
            soundManager.getMusic().setVolume(HazardsGame
                    .getInstance().preferences.preferences.getFloat("music_volume", 0.3f));

            HazardsGame.getInstance().
                    setScreen(new MainMenuScreen());
        }

    }

    /**
     * Nothing to resize, since render recomputes the logo position from the current graphics size
     * every frame.
     */
    @Override
    public void resize(int width, int height) {
    }

    
    @Override
    public void show() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

}
