/*
 * Builds the main menu: a logo, a central play button and a row of five labeled buttons, each
 * button tied to a listener that receives this screen. The constructor places every actor
 * off-screen or at scale 0 and queues the intro actions at once, so they begin with the first
 * stage.act. animateOut runs the reverse moves on the same actors. render calls the base render
 * first and then acts and draws this stage, and goBack exits the application.
 */
package app.achievements2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.utils.Align;

import app.game.HazardsGame;
import app.achievements.Achievements;
import app.game2.Colors;
import app.game2.GameConfig;
import app.physics.factory.EntityFactory;

public class MainMenuScreen extends BaseScreen {
    public ImageButton achievementsButton;
    public Image logo;
    public ImageButton cartButton;
    public ImageButton leaderboardsButton;
    public ImageButton playButton;
    /**
     * Created with the screen; its countCompleted value decides whether the achievements button
     * gets a badge and what number it shows.
     */
    public Achievements achievements = new Achievements();
    public ImageButton settingsButton;
    public ImageButton starButton;

    @Override
    public void render(float delta) {
        super.render(delta);
        // apply(false) sets the viewport without recentring its camera, and act runs before draw
        // so each frame shows the actions' latest positions.
        this.stage.getViewport().apply(false);
        this.stage.act(delta);
        this.stage.draw();
    }

    public MainMenuScreen() {
        this.logo = new Image(this.skin.getRegion("logo"));
        this.logo.setOrigin(Align.center);
        // The logo starts above 1080 by its own height and slides down. For example, with height 200 it
        // starts at y 1280, ends at 860 (1080 - 200 - 20), and animateOut sends it back to 1280.
        this.logo.setPosition(GameConfig.scaledWidth / 2.0f, this.logo.getHeight() + 1080.0f, Align.center);
        this.stage.addActor(this.logo);
        this.playButton = EntityFactory.createButton(this.skin, "play", GameConfig.scaledWidth / 2.0f, 500.0f, Colors.red, Colors.lightGrey);
        // Transform must be on for the group's scale to be drawn; the button starts at scale 0,
        // unseen until the intro scales it to 1.5.
        this.playButton.setTransform(true);
        this.playButton.setScale(0.0f);
        this.playButton.addListener(new OpenModeSelectListener(this));
        this.stage.addActor(this.playButton);
        // The level is capped at 5 to index Colors.metals, so level 2 picks entry 2 and level 9
        // picks entry 5.
        int starCount = Math.min(HazardsGame.getInstance().challenges.currentLevel, 5);
        // Row buttons sit 200 apart around the centre (leaderboards -400, achievements -200, star
        // 0, cart +200, settings +400) and start at y -200, below the screen.
        this.starButton = EntityFactory.createButton(this.skin, "star", GameConfig.scaledWidth / 2.0f, -200.0f, Colors.lightGrey, Colors.metals.get(starCount));
        this.starButton.addListener(new OpenDailyChallengeListener(this));
        Label challengesText = new Label("Challenges", this.skin.get("xsmallHeader", Label.LabelStyle.class));
        this.starButton.addActor(challengesText);
        // Each caption is centred at (85, 174) in the button's own coordinates, so it moves with
        // the button.
        challengesText.setPosition(85.0f, 174.0f, Align.center);
        this.stage.addActor(this.starButton);
        this.settingsButton = EntityFactory.createDefaultButton(this.skin, "settings", GameConfig.scaledWidth / 2.0f + 400.0f, -200.0f);
        this.settingsButton.addListener(new OpenSettingsListener(this));
        Label settingsText = new Label("Settings", this.skin.get("xsmallHeader", Label.LabelStyle.class));
        this.settingsButton.addActor(settingsText);
        settingsText.setPosition(85.0f, 174.0f, Align.center);
        this.stage.addActor(this.settingsButton);
        this.cartButton = EntityFactory.createDefaultButton(this.skin, "cart", GameConfig.scaledWidth / 2.0f + 200.0f, -200.0f);
        this.cartButton.addListener(new OpenSkinShopListener(this));
        Label cartText = new Label("Skin Shop", this.skin.get("xsmallHeader", Label.LabelStyle.class));
        this.cartButton.addActor(cartText);
        cartText.setPosition(85.0f, 174.0f, Align.center);
        this.stage.addActor(this.cartButton);
        this.achievementsButton = EntityFactory.createDefaultButton(this.skin, "achievements", GameConfig.scaledWidth / 2.0f - 200.0f, -200.0f);
        this.achievementsButton.addListener(new OpenAchievementsListener(this));
        Label achievementsText = new Label("Achievements", this.skin.get("xsmallHeader", Label.LabelStyle.class));
        this.achievementsButton.addActor(achievementsText);
        achievementsText.setPosition(85.0f, 174.0f, Align.center);
        // The badge is added only when at least one achievement is complete; a count of 0 leaves
        // the button plain.
        if (this.achievements.countCompleted() > 0) {
            // Badge showing the number of completed achievements
            Stack container = new Stack();
            Image background = new Image(this.skin.newDrawable("sliderknob", Colors.red));
            Label label = new Label("" + this.achievements.countCompleted(), this.skin.get("xsmallText", Label.LabelStyle.class));
            label.setAlignment(Align.center);
            container.addActor(background);
            container.addActor(label);
            container.setSize(50.0f, 50.0f);
            // The 50 by 50 stack is centred at (142, 136) inside the achievements button, with the
            // red knob drawable under the centred count.
            container.setPosition(142.0f, 136.0f, Align.center);
            this.achievementsButton.addActor(container);
        }
        this.stage.addActor(this.achievementsButton);
        this.leaderboardsButton = EntityFactory.createDefaultButton(this.skin, "leaderboards", GameConfig.scaledWidth / 2.0f - 400.0f, -200.0f);
        this.leaderboardsButton.addListener(new LeaderboardsListener(this));
        Label leaderboardsText = new Label("Leaderboards", this.skin.get("xsmallHeader", Label.LabelStyle.class));
        this.leaderboardsButton.addActor(leaderboardsText);
        leaderboardsText.setPosition(85.0f, 174.0f, Align.center);
        this.stage.addActor(this.leaderboardsButton);
        Image logoImage = this.logo;
        // Both are actions run by stage.act: the logo drops to y 1080 - height - 20 over 0.3 s and
        // the play button grows to 1.5, both overshooting with SwingOut.
        logoImage.addAction(Actions.moveTo(logoImage.getX(), 1080.0f - logoImage.getHeight() - 20.0f, 0.3f, new Interpolation.SwingOut(2f)));
        this.playButton.addAction(Actions.scaleTo(1.5f, 1.5f, 0.3f, new Interpolation.SwingOut(2f)));
        ImageButton star = this.starButton;
        // Row buttons keep their centre x and rise until their centres reach y 120; durations of
        // 0.2, 0.25 and 0.3 s stagger the arrivals, the longest being 0.3 s.
        star.addAction(Actions.moveToAligned(star.getX(Align.center), 120.0f, Align.center, 0.2f, new Interpolation.SwingOut(2f)));
        ImageButton settings = this.settingsButton;
        settings.addAction(Actions.moveToAligned(settings.getX(Align.center), 120.0f, Align.center, 0.3f, new Interpolation.SwingOut(2f)));
        ImageButton cart = this.cartButton;
        cart.addAction(Actions.moveToAligned(cart.getX(Align.center), 120.0f, Align.center, 0.25f, new Interpolation.SwingOut(2f)));
        ImageButton achievements = this.achievementsButton;
        achievements.addAction(Actions.moveToAligned(achievements.getX(Align.center), 120.0f, Align.center, 0.25f, new Interpolation.SwingOut(2f)));
        ImageButton leaderboards = this.leaderboardsButton;
        leaderboards.addAction(Actions.moveToAligned(leaderboards.getX(Align.center), 120.0f, Align.center, 0.3f, new Interpolation.SwingOut(2f)));
    }

    /**
     * Reverses the intro with SwingIn and the same durations, all finishing within 0.3 s: the logo
     * returns above the top, the play button scales back to 0, and the row buttons' bottom-left
     * corners move to y -200 with x unchanged.
     */
    public static void animateOut(MainMenuScreen mainMenuScreen) {
        Image logoImage = mainMenuScreen.logo;
        logoImage.addAction(Actions.moveTo(logoImage.getX(), logoImage.getHeight() + 1080.0f, 0.3f, new Interpolation.SwingIn(2f)));
        mainMenuScreen.playButton.addAction(Actions.scaleTo(0.0f, 0.0f, 0.3f, new Interpolation.SwingIn(2f)));
        ImageButton star = mainMenuScreen.starButton;
        star.addAction(Actions.moveTo(star.getX(), -200.0f, 0.2f, new Interpolation.SwingIn(2f)));
        ImageButton settings = mainMenuScreen.settingsButton;
        settings.addAction(Actions.moveTo(settings.getX(), -200.0f, 0.3f, new Interpolation.SwingIn(2f)));
        ImageButton cart = mainMenuScreen.cartButton;
        cart.addAction(Actions.moveTo(cart.getX(), -200.0f, 0.25f, new Interpolation.SwingIn(2f)));
        ImageButton leaderboards = mainMenuScreen.leaderboardsButton;
        leaderboards.addAction(Actions.moveTo(leaderboards.getX(), -200.0f, 0.3f, new Interpolation.SwingIn(2f)));
        ImageButton achievements = mainMenuScreen.achievementsButton;
        achievements.addAction(Actions.moveTo(achievements.getX(), -200.0f, 0.25f, new Interpolation.SwingIn(2f)));
    }

    @Override
    public void goBack() {
        // Going back from the main menu closes the whole application.
        Gdx.app.exit();
    }
}
