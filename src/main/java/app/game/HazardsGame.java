package app.game;

import com.badlogic.gdx.Gdx;

import app.ads.AdsManager;
import app.assets.Assets;
import app.challenge.Challenges;
import app.prefs.PrefsStore;
import app.skins.SkinManager;
import app.store.StoreHandler;
import d.b.b.g;
import d.b.b.o;
import d.b.b.r.a.k;
import d.b.b.x.i;

public class HazardsGame implements d.b.b.c_2 {
    public final PlatformInterface appContext;
    public AdsManager profile;
    public StoreHandler assets;
    public SkinManager inputHandler;
    public o screen;
    public Challenges sounds;
    public PrefsStore preferences;
    public Assets menus;

    public static int maxScreenDimension() {
        g gfx = Gdx.graphics;
        // This assumes the graphics backend is k. Any other backend throws ClassCastException.
        return Math.max(((k)gfx).d_5, ((k)gfx).e);
    }

    public HazardsGame(PlatformInterface appContext, AdsHost adsHost, i gamesServices) {
        this.appContext = appContext;
        profile = new AdsManager(adsHost);
        assets = new StoreHandler(gamesServices);
    }

    public void setScreen(o screen) {
        // The old screen gets E() before the new one gets b() and then o().
        if (this.screen != null) this.screen.E();
        this.screen = screen;
        if (this.screen != null) {
            this.screen.b();
            this.screen.o(((k) Gdx.graphics).b, ((k) Gdx.graphics).c);
        }
    }

    public static HazardsGame getInstance() {
        // This is only valid while the running application listener is a HazardsGame.
        return (HazardsGame)Gdx.app.getApplicationListener();
    }

    public static void log(Object message) {
        // String concatenation turns null into "null" instead of throwing.
        Gdx.app.log("Hazards2", ""+message);
    }
}
