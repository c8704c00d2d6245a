package app.achievements2;

import com.badlogic.gdx.Gdx;

import app.game.HazardsGame;
import app.achievements.Achievements;
import app.game2.Colors;
import app.game2.GameConfig;
import app.physics.factory.EntityFactory;
import shared.util.common.helpers.Helpers;
import shared.util.scene.actions.ActionBuilders;

/**
 * Root menu screen. Back exits the app, and every button except play enters from y = -200 and
 * leaves back to -200.
 */
public class MainMenuScreen extends BaseScreen {
    public d.b.b.z.a.k.k achievementsButton;
    public d.b.b.z.a.k.j logo;
    public d.b.b.z.a.k.k cartButton;
    public d.b.b.z.a.k.k leaderboardsButton;
    public d.b.b.z.a.k.k playButton;
    public Achievements notifications = new Achievements();
    public d.b.b.z.a.k.k settingsButton;
    public d.b.b.z.a.k.k starButton;

    @Override
    public void render(float delta) {
        super.render(delta);
        this.stage.c.a(false);
        this.stage.F(delta);
        this.stage.J();
    }

    public MainMenuScreen() {
        this.logo = new d.b.b.z.a.k.j(this.skin.n("logo"));
        this.logo.I(1);
        // The logo starts above 1080 by its own m and slides down. For example, with m = 200 it
        // starts at y 1280, ends at 860 (1080 - 200 - 20), and animateOut sends it back to 1280.
        this.logo.K(GameConfig.scaledWidth / 2.0f, this.logo.m + 1080.0f, 1);
        this.stage.f_3.T(this.logo);
        this.playButton = EntityFactory.createTintedButton(this.skin, "play", GameConfig.scaledWidth / 2.0f, 500.0f, Colors.red, Colors.lightGrey);
        this.playButton.x = true;
        this.playButton.L(0.0f);
        this.playButton.m(new OpenModeSelectListener(this));
        this.stage.f_3.T(this.playButton);
        // Capped at 5, so every count of 5 or more shows the same metal colour.
        int starCount = Math.min(HazardsGame.getInstance().sounds.starCount, 5);
        this.starButton = EntityFactory.createTintedButton(this.skin, "star", GameConfig.scaledWidth / 2.0f, -200.0f, Colors.lightGrey, Colors.metals.get(starCount));
        this.starButton.m(new OpenChallengesListener(this));
        d.b.b.z.a.k.m amountText = new d.b.b.z.a.k.m("Challenges", this.skin.h("xsmallHeader", d.b.b.z.a.k.m.a_2.class));
        this.starButton.T(amountText);
        // Every caption uses the same 85,174 offset, so captions line up across the row of
        // buttons.
        amountText.K(85.0f, 174.0f, 1);
        this.stage.f_3.T(this.starButton);
        // The row's x offsets from centre are -400 leaderboards, -200 achievements, 0 star, +200
        // cart and +400 settings, which makes it symmetric around the middle.
        this.settingsButton = EntityFactory.createButton(this.skin, "settings", GameConfig.scaledWidth / 2.0f + 400.0f, -200.0f);
        this.settingsButton.m(new OpenSettingsListener(this));
        d.b.b.z.a.k.m settingsText = new d.b.b.z.a.k.m("Settings", this.skin.h("xsmallHeader", d.b.b.z.a.k.m.a_2.class));
        this.settingsButton.T(settingsText);
        settingsText.K(85.0f, 174.0f, 1);
        this.stage.f_3.T(this.settingsButton);
        this.cartButton = EntityFactory.createButton(this.skin, "cart", GameConfig.scaledWidth / 2.0f + 200.0f, -200.0f);
        this.cartButton.m(new OpenSkinShopListener(this));
        d.b.b.z.a.k.m cartText = new d.b.b.z.a.k.m("Skin Shop", this.skin.h("xsmallHeader", d.b.b.z.a.k.m.a_2.class));
        this.cartButton.T(cartText);
        cartText.K(85.0f, 174.0f, 1);
        this.stage.f_3.T(this.cartButton);
        this.achievementsButton = EntityFactory.createButton(this.skin, "achievements", GameConfig.scaledWidth / 2.0f - 200.0f, -200.0f);
        this.achievementsButton.m(new OpenAchievementsListener(this));
        d.b.b.z.a.k.m text = new d.b.b.z.a.k.m("Achievements", this.skin.h("xsmallHeader", d.b.b.z.a.k.m.a_2.class));
        this.achievementsButton.T(text);
        text.K(85.0f, 174.0f, 1);
        // The badge is added only when at least one achievement is completed. The count is read a
        // second time for the label text.
        if (this.notifications.countCompleted() > 0) {
            // Badge showing the number of completed achievements
            d.b.b.z.a.k.y container = new d.b.b.z.a.k.y();
            d.b.b.z.a.k.j background = new d.b.b.z.a.k.j(this.skin.z("sliderknob", Colors.red));
            d.b.b.z.a.k.m label = new d.b.b.z.a.k.m("" + this.notifications.countCompleted(), this.skin.h("xsmallText", d.b.b.z.a.k.m.a_2.class));
            label.W(1);
            container.T(background);
            container.T(label);
            container.N(50.0f, 50.0f);
            // The badge is 50 by 50, centred at 142,136 relative to the achievements button, apart
            // from the caption at 85,174.
            container.K(142.0f, 136.0f, 1);
            this.achievementsButton.T(container);
        }
        this.stage.f_3.T(this.achievementsButton);
        this.leaderboardsButton = EntityFactory.createButton(this.skin, "leaderboards", GameConfig.scaledWidth / 2.0f - 400.0f, -200.0f);
        this.leaderboardsButton.m(new SignInClickListener(this));
        d.b.b.z.a.k.m text2 = new d.b.b.z.a.k.m("Leaderboards", this.skin.h("xsmallHeader", d.b.b.z.a.k.m.a_2.class));
        this.leaderboardsButton.T(text2);
        text2.K(85.0f, 174.0f, 1);
        this.stage.f_3.T(this.leaderboardsButton);
        d.b.b.z.a.k.j logoImage = this.logo;
        // All entry actions are queued in the constructor, so they run from the first stage update
        // after the screen is built.
        logoImage.k(ActionBuilders.moveTo(logoImage.j_2, 1080.0f - logoImage.m - 20.0f, 0.3f, new d.b.b.v.e_2.p(2.0f)));
        this.playButton.k(ActionBuilders.scaleTo(1.5f, 1.5f, 0.3f, new d.b.b.v.e_2.p(2.0f)));
        d.b.b.z.a.k.k star = this.starButton;
        // Durations are 0.2 s for the centre button, 0.25 s for the inner pair and 0.3 s for the
        // outer pair, so the row settles from the middle outward. animateOut reuses the same
        // per-button times.
        star.k(ActionBuilders.moveToAligned(star.v(1), 120.0f, 1, 0.2f, new d.b.b.v.e_2.p(2.0f)));
        d.b.b.z.a.k.k settings = this.settingsButton;
        settings.k(ActionBuilders.moveToAligned(settings.v(1), 120.0f, 1, 0.3f, new d.b.b.v.e_2.p(2.0f)));
        d.b.b.z.a.k.k cart = this.cartButton;
        cart.k(ActionBuilders.moveToAligned(cart.v(1), 120.0f, 1, 0.25f, new d.b.b.v.e_2.p(2.0f)));
        d.b.b.z.a.k.k achievements = this.achievementsButton;
        achievements.k(ActionBuilders.moveToAligned(achievements.v(1), 120.0f, 1, 0.25f, new d.b.b.v.e_2.p(2.0f)));
        d.b.b.z.a.k.k leaderboards = this.leaderboardsButton;
        leaderboards.k(ActionBuilders.moveToAligned(leaderboards.v(1), 120.0f, 1, 0.3f, new d.b.b.v.e_2.p(2.0f)));
    }

    /**
     * Reverses the constructor's animations with matching durations. The longest is 0.3 s, so any
     * delay before switching screens should be at least that long.
     */
    public static void animateOut(MainMenuScreen mainMenuScreen) {
        d.b.b.z.a.k.j logoImage = mainMenuScreen.logo;
        logoImage.k(ActionBuilders.moveTo(logoImage.j_2, logoImage.m + 1080.0f, 0.3f, new d.b.b.v.e_2.o(2.0f)));
        mainMenuScreen.playButton.k(ActionBuilders.scaleTo(0.0f, 0.0f, 0.3f, new d.b.b.v.e_2.o(2.0f)));
        d.b.b.z.a.k.k star = mainMenuScreen.starButton;
        Helpers.addMoveAction(2.0f, star.j_2, -200.0f, 0.2f, star);
        d.b.b.z.a.k.k settings = mainMenuScreen.settingsButton;
        Helpers.addMoveAction(2.0f, settings.j_2, -200.0f, 0.3f, settings);
        d.b.b.z.a.k.k cart = mainMenuScreen.cartButton;
        Helpers.addMoveAction(2.0f, cart.j_2, -200.0f, 0.25f, cart);
        d.b.b.z.a.k.k leaderboards = mainMenuScreen.leaderboardsButton;
        Helpers.addMoveAction(2.0f, leaderboards.j_2, -200.0f, 0.3f, leaderboards);
        d.b.b.z.a.k.k achievements = mainMenuScreen.achievementsButton;
        Helpers.addMoveAction(2.0f, achievements.j_2, -200.0f, 0.25f, achievements);
    }

    @Override
    public void goBack() {
        // The main menu has no earlier screen, so back quits the application.
        Gdx.app.exit();
    }
}
