/*
 * Acts as the libGDX application listener: it owns the game-wide services and forwards each
 * lifecycle call to whichever Screen is current. The constructor builds the ads manager and store
 * handler, and create() builds the rest once the framework runs. Other code reaches it through
 * getInstance(), so readers of its fields need create() to have finished.
 */
package app.game;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;

import app.ads.AdsManager;
import app.assets.Assets;
import app.challenge.Challenges;
import app.prefs.PrefsStore;
import app.skins.SkinManager;
import app.store.StoreHandler;
import app.achievements2.SplashScreen;

public class HazardsGame implements ApplicationListener {
    public final PlatformInterface appContext;
    public AdsManager profile;
    public StoreHandler assets;
    public SkinManager skinManager;
    public Screen screen;
    public Challenges challenges;
    public PrefsStore preferences;
    public Assets menus;

    /**
     * Returns the larger of the left and top safe-area insets reported by the graphics backend.
     */
    public static int maxScreenDimension() {
        Graphics gfx = Gdx.graphics;
        return Math.max(gfx.getSafeInsetLeft(), gfx.getSafeInsetTop());
    }

    /**
     * Until create() runs, preferences, menus, challenges, skinManager and screen stay null.
     */
    public HazardsGame(PlatformInterface appContext, AdsHost adsHost, PurchaseManager gamesServices) {
        this.appContext = appContext;
        profile = new AdsManager(adsHost);
        assets = new StoreHandler(gamesServices);
    }

    public void setScreen(Screen screen) {
        // The old screen gets hide() before the new one gets show() and then resize().
        if (this.screen != null) this.screen.hide();
        this.screen = screen;
        if (this.screen != null) {
            this.screen.show();
            this.screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
    }

    @Override
    public void create() {
        // Preferences first: the assets, challenges and skins below read them through getInstance().
        preferences = new PrefsStore();
        menus = new Assets();
        challenges = new Challenges();
        skinManager = new SkinManager();
        // The store reports purchases to StoreHandler's observer; "ads" is the one item sold.
        PurchaseManagerConfig config = new PurchaseManagerConfig();
        config.addOffer(new Offer().setIdentifier("ads"));
        assets.manager.install(assets.new PurchaseListener(), config, true);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        setScreen(new SplashScreen());
    }

    @Override
    public void resize(int width, int height) {
        if (screen != null) screen.resize(width, height);
    }

    @Override
    public void render() {
        if (screen != null) screen.render(Gdx.graphics.getDeltaTime());
    }

    @Override
    public void pause() {
        if (screen != null) screen.pause();
    }

    @Override
    public void resume() {
        if (screen != null) screen.resume();
    }

    @Override
    public void dispose() {
        // The current screen is hidden, not disposed, before the asset manager held by menus is
        // disposed.
        if (screen != null) screen.hide();
        menus.assetManager.dispose();
    }

    public static HazardsGame getInstance() {
        // Throws ClassCastException if the running listener is not a HazardsGame.
        return (HazardsGame)Gdx.app.getApplicationListener();
    }

    /** A purchase that failed or was refused: nothing is granted. */
    public static void handlePurchaseError(Throwable error) {
        log("Purchase failed: " + error.getMessage());
    }

    public static void log(Object message) {
        // Concatenating with "" turns a null message into the text "null" instead of failing.
        Gdx.app.log("Hazards2", ""+message);
    }
}
