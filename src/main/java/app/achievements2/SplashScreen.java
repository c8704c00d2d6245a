package app.achievements2;

import android.opengl.GLES20;

import app.assets.Assets;
import app.assets.SoundManager;
import app.assets.UiState;
import app.game.HazardsGame;
import app.game2.Colors;

import com.badlogic.gdx.Gdx;

/**
 * Shows the centred logo until assets finish loading and at least one second has passed, then
 * starts the music and opens the main menu.
 */
public class SplashScreen implements d.b.b.o {

    public float stateTime = 0;
    public d.b.b.t.l logoTexture;
    public d.b.b.t.a_2 clearColor = Colors.red;
    public d.b.b.t.r.n batch;
    
    public SplashScreen() {
        batch = new d.b.b.t.r.n();
        logoTexture = new d.b.b.t.l(
                Gdx.files.b("images/splashlogo.png"),
                null, false);
        logoTexture.f(d.b.b.t.l.a_2.Linear, d.b.b.t.l.a_2.Linear);
    }
    
    @Override
    public void E() {
        batch.a();
        logoTexture.a();
    }

    @Override
    public void l(float delta) {
        // Alpha is always 1 here, whatever clearColor holds.
        GLES20.glClearColor(clearColor.a, clearColor.b, clearColor.c,
                1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        batch.b();
        // Centres the logo: a 1080 wide screen with a 400 wide logo gives x = 340.
        batch.d(logoTexture,
                (((d.b.b.r.a.k) Gdx.graphics).b -
                        logoTexture.q()) / 2f,
                (((d.b.b.r.a.k) Gdx.graphics).c -
                        logoTexture.n()) / 2f,
                        logoTexture.q(),
                        logoTexture.n());
        batch.n();

        // Accumulated time enforces the one second minimum even when loading finishes sooner.
        stateTime += delta;

        Assets assets = HazardsGame.getInstance().
                menus;

        boolean assetsLoaded;
        if (assets.manager.I()) {
            // once loading is done, register the atlas, fonts and widget styles in the UI skin
            UiState ui = assets.ui;
            ui.skin.f(ui.assets.atlasLoader.manager.f("images/sprites.atlas", d.b.b.t.r.o.class));
            ui.skin.b("font-text-xs", (d.b.b.t.r.b_2) ui.assets.fontLoader.manager.f("xsmall.ttf", d.b.b.t.r.b_2.class));
            ui.skin.b("font-text-s", (d.b.b.t.r.b_2) ui.assets.fontLoader.manager.f("small.ttf", d.b.b.t.r.b_2.class));
            ui.skin.b("font-header-xs", (d.b.b.t.r.b_2) ui.assets.fontLoader.manager.f("xsmall_header.ttf", d.b.b.t.r.b_2.class));
            ui.skin.b("font-header-s", (d.b.b.t.r.b_2) ui.assets.fontLoader.manager.f("small_header.ttf", d.b.b.t.r.b_2.class));
            ui.skin.b("font-header-m", (d.b.b.t.r.b_2) ui.assets.fontLoader.manager.f("med_header.ttf", d.b.b.t.r.b_2.class));
            ui.skin.b("font-header-l", (d.b.b.t.r.b_2) ui.assets.fontLoader.manager.f("large_header.ttf", d.b.b.t.r.b_2.class));
            ui.skin.b("font-header-lb", (d.b.b.t.r.b_2) ui.assets.fontLoader.manager.f("large_h_bordereader.ttf", d.b.b.t.r.b_2.class));

            // one white pixel used as a tintable drawable
            d.b.b.t.j pixmap = new d.b.b.t.j(1, 1, d.b.b.t.j.b_2.RGBA8888);
            pixmap.A(d.b.b.t.a_2.e);
            pixmap.h();
            // Registered before listStyle below, which tints "white" for its selection drawable.
            ui.skin.b("white", new d.b.b.t.l(pixmap));

            // Each label style takes a font registered above, so the fonts must come first.
            ui.skin.b("xsmallHeader", new d.b.b.z.a.k.m.a_2(ui.skin.h("font-header-xs", d.b.b.t.r.b_2.class), Colors.lightGrey));
            ui.skin.b("smallHeader", new d.b.b.z.a.k.m.a_2(ui.skin.h("font-header-s", d.b.b.t.r.b_2.class), Colors.lightGrey));
            ui.skin.b("mediumHeader", new d.b.b.z.a.k.m.a_2(ui.skin.h("font-header-m", d.b.b.t.r.b_2.class), Colors.lightGrey));
            ui.skin.b("largeHeader", new d.b.b.z.a.k.m.a_2(ui.skin.h("font-header-l", d.b.b.t.r.b_2.class), Colors.lightGrey));
            ui.skin.b("largeHeaderBorder", new d.b.b.z.a.k.m.a_2(ui.skin.h("font-header-lb", d.b.b.t.r.b_2.class), Colors.lightGrey));
            ui.skin.b("xsmallText", new d.b.b.z.a.k.m.a_2(ui.skin.h("font-text-xs", d.b.b.t.r.b_2.class), Colors.lightGrey));
            ui.skin.b("smallText", new d.b.b.z.a.k.m.a_2(ui.skin.h("font-text-s", d.b.b.t.r.b_2.class), Colors.lightGrey));

            d.b.b.z.a.k.b_2.a_2 buttonStyle = new d.b.b.z.a.k.k.a_2();
            buttonStyle.a = ui.skin.z("buttonup170", Colors.red);
            buttonStyle.b = ui.skin.z("buttondown170", Colors.red);
            buttonStyle.l = 6.5F;
            buttonStyle.n = 6.5F;
            buttonStyle.j = -5.0F;
            ui.skin.b("default", buttonStyle);

            d.b.b.z.a.k.o.a_2 sliderStyle = new d.b.b.z.a.k.w.a_2();
            sliderStyle.b = ui.skin.t("sliderknob");
            sliderStyle.a = ui.skin.z("slider-bar", Colors.track);
            sliderStyle.c = ui.skin.z("slider-bar", Colors.red);
            ui.skin.b("default-horizontal", sliderStyle);

            d.b.b.z.a.k.o.a_2 barStyle = new d.b.b.z.a.k.o.a_2();
            barStyle.a = ui.skin.z("slider-bar", Colors.track);
            barStyle.c = ui.skin.z("slider-bar", Colors.red);
            ui.skin.b("default-horizontal", barStyle);

            // Has only a track drawable. The shop slider uses it when slider.z is 0.
            d.b.b.z.a.k.o.a_2 emptyBarStyle = new d.b.b.z.a.k.o.a_2();
            emptyBarStyle.a = ui.skin.z("slider-bar", Colors.track);
            ui.skin.b("empty", emptyBarStyle);

            d.b.b.z.a.k.s.a_2 scrollStyle = new d.b.b.z.a.k.s.a_2();
            ui.skin.b("default", scrollStyle);

            d.b.b.z.a.k.i0.d_2 listStyle = new d.b.b.z.a.k.i0.d_2();
            listStyle.a = ui.skin.z("roundedrect", Colors.charcoal);
            listStyle.d = ui.skin.z("white", Colors.selection);
            listStyle.c = Colors.lightGrey;
            listStyle.b = ui.skin.h("font-header-m", d.b.b.t.r.b_2.class);
            ui.skin.b("default", listStyle);
            assetsLoaded = true;
        } else {
            assetsLoaded = false;
        }

        // Needs both conditions. Loading alone does not skip the one second logo, and time alone
        // does not leave before the styles exist.
        if (assetsLoaded && stateTime > 1) {
            SoundManager soundManager = HazardsGame.getInstance().menus.sounds;
            soundManager.getMusic().s();
            soundManager.getMusic().g(true);
            // Music volume comes from preferences, defaulting to 0.3 when none is saved.
            soundManager.getMusic().B(((d.b.b.r.a.p) HazardsGame
                    .getInstance().preferences.nativePreferences).a.getFloat("music_volume", 0.3f));

            HazardsGame.getInstance().
                    setScreen(new MainMenuScreen());
        }

    }

    @Override
    public void o(int width, int height) {
    }

    
    @Override
    public void b() {
    }

    @Override
    public void d() {
    }

    @Override
    public void f() {
    }

}
