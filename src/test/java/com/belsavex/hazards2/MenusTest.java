/*
 * Drives the running app by taps to check the screens opened from the main menu: settings volumes,
 * version and social links, claiming an achievement, finishing a daily challenge, and buying or
 * equipping skins. Each test seeds prefs with Host.pref before menu() launches the app, so screens
 * open on that state. open() taps a button, waits for the screen class, then waits half a second
 * more before the screen is used.
 */
package com.belsavex.hazards2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.achievements.Achievement;
import app.achievements2.AchievementsScreen;
import app.achievements2.DailyChallengeScreen;
import app.achievements2.GameScreen;
import app.achievements2.MainMenuScreen;
import app.achievements2.SettingsScreen;
import app.achievements2.SkinShopScreen;
import app.game2.Colors;
import app.screens.StatRow;
import host.Host;
import host.ShadowGLES20Gdx;

/** Jobs 7 to 10 (its volume, version and social links): the menus behind the main menu. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGLES20Gdx.class})
public class MenusTest {
    // Set by menu(); reset() finishes it after each test.
    Host host;

    @After
    public void reset() {
        host.finish();
        Host.resetGdx();
    }

    MainMenuScreen menu() {
        host = new Host().launch();
        assertTrue(host.waitFor(MainMenuScreen.class, 10));
        host.waitSeconds(0.5f);
        return (MainMenuScreen) host.screen();
    }

    <T> T open(Actor button, Class<T> screen) {
        host.tapActor(button);
        // asSubclass fails at once if the given class is not a Screen; otherwise the wait has a
        // limit of 2 and the current screen is cast to the requested type.
        assertTrue(host.waitFor(screen.asSubclass(com.badlogic.gdx.Screen.class), 2));
        host.waitSeconds(0.5f);
        return screen.cast(host.screen());
    }

    /** Taps a horizontal slider at a share of its length. */
    void slide(Actor slider, float share) {
        // Taps at share × width along the slider, at half its height, converting local to stage to
        // screen coordinates because host.tap takes screen points; 0.8 on a 500-wide slider taps
        // local x = 400.
        Vector2 at = slider.localToStageCoordinates(new Vector2(slider.getWidth() * share, slider.getHeight() / 2));
        slider.getStage().stageToScreenCoordinates(at);
        host.tap(at.x, at.y);
    }

    String started() {
        // Pops the next activity start that Robolectric recorded and renders it as action and
        // data.
        Intent intent = Shadows.shadowOf(host.activity).getNextStartedActivity();
        return intent.getAction() + " " + intent.getData();
    }

    @Test
    public void settingsSaveAndApplyTheVolumesShowTheVersionAndOpenTheSocialPages() {
        SettingsScreen settings = open(menu().settingsButton, SettingsScreen.class);
        assertEquals("Version 1.0", settings.versionLabel.getText().toString());

        slide(settings.musicSlider.getActor(), 0.8f);
        float music = Host.prefs(Host.PREFS).getFloat("music_volume", 0);
        // Saved near 0.8, allowing for where the tap lands; the playing music must then match the
        // saved value exactly.
        assertEquals(0.8f, music, 0.05f);
        assertEquals("applied at once", music, host.game().menus.sounds.getMusic().getVolume(), 1e-6);
        slide(settings.soundSlider.getActor(), 0.2f);
        assertEquals(0.2f, Host.prefs(Host.PREFS).getFloat("sound_volume", 0), 0.05f);
        assertEquals(Host.prefs(Host.PREFS).getFloat("sound_volume", 0), host.game().menus.sounds.getSoundVolume(), 1e-6);

        host.tapActor(settings.twitterButton);
        assertEquals("android.intent.action.VIEW https://www.twitter.com/examplegames/", started());
        host.tapActor(settings.instagramButton);
        assertEquals("android.intent.action.VIEW https://www.instagram.com/examplegames/", started());
        // With activity checks off, the app link is started as is.
        host.tapActor(settings.facebookButton);
        assertEquals("android.intent.action.VIEW fb://page/1000000000000000", started());

        // Without the Facebook app only a browser takes the link: the web page opens instead.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, an intent starts only if some activity resolves it; only the
        // web address is registered, for a browser entry, so the button must fall back to it.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Shadows.shadowOf(host.activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/1000000000000000")), browser);
        host.tapActor(settings.facebookButton);
        assertEquals("android.intent.action.VIEW https://www.facebook.com/1000000000000000", started());
        // Turned off again so later starts are unchecked.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        host.back();
        assertTrue(host.waitFor(MainMenuScreen.class, 2));
    }

    @Test
    public void aCompletedAchievementIsClaimedForItsRubies() {
        // A classic high score of 12.5 completes classic_novice before launch.
        Host.pref("highscore_classic", "12.5");
        MainMenuScreen menu = menu();
        assertEquals("the badge counts it", 1, menu.achievements.countCompleted());
        AchievementsScreen screen = open(menu.achievementsButton, AchievementsScreen.class);
        // Completed cards sort first, so the first card is the novice.
        StatRow card = (StatRow) screen.cardList.getChildren().first();
        Achievement novice = (Achievement) card.getUserObject();
        assertEquals("classic_novice", novice.key);
        assertEquals(Achievement.State.COMPLETED, novice.state);

        host.tapActor(card);
        assertEquals(Achievement.State.CLAIMED, novice.state);
        // Currency starts at 0, so it now equals exactly one reward.
        assertEquals(novice.reward, Host.prefs(Host.PREFS).getInt("currency", 0));
        assertTrue(Host.prefs(Host.PREFS).getBoolean("achievement_classic_novice_claimed", false));
        assertEquals("" + novice.reward, screen.currencyLabel.getText().toString());
        host.tapActor(card);
        assertEquals("a claim pays once", novice.reward, Host.prefs(Host.PREFS).getInt("currency", 0));

        host.back();
        assertTrue(host.waitFor(MainMenuScreen.class, 2));
        // Claimed achievements leave the count, so the menu badge drops back to 0.
        assertEquals(0, ((MainMenuScreen) host.screen()).achievements.countCompleted());
    }

    @Test
    public void aRunThatReachesTheChallengeTargetPaysAndMovesToTheNextLevel() {
        String[] modes = {"classic", "split", "quad", "rotor", "lasers", "bullets"};
        // Six modes and an expiry an hour ahead, so the screen does not rotate them and level 0 is
        // the classic challenge.
        for (int i = 0; i < 6; i++) Host.pref("challenge_" + i, modes[i]);
        Host.pref("challenge_expires", "" + (System.currentTimeMillis() + 3_600_000L));
        DailyChallengeScreen screen = open(menu().starButton, DailyChallengeScreen.class);
        Table values = screen.challengePanel.backgroundPanel;
        // Children 3 and 4 of the panel's table are the mode name and its target.
        assertEquals("Classic", ((Label) values.getChildren().get(3)).getText().toString());
        assertEquals("12", ((Label) values.getChildren().get(4)).getText().toString());

        // The panel's last child is the control that starts the challenge.
        host.tapActor(screen.challengePanel.getChildren().peek());
        assertTrue(host.waitFor(GameScreen.class, 2));
        GameScreen game = (GameScreen) host.screen();
        assertEquals("classic", game.levelConfig.name);
        host.waitSeconds(0.3f);
        // The first touch switches the run from READY to RUNNING.
        host.tap(960, 540);
        game.gameLogic.elapsedTime = 12.5f; // as if the player had lasted 12.5 s already
        host.untilOver(game);

        // Beating the target of 12 pays 10, raises the level to 1, and sets challenges_completed_0
        // and the streak to 1.
        assertEquals(10, Host.prefs(Host.PREFS).getInt("currency", 0));
        assertEquals(1, Host.prefs(Host.PREFS).getInt("challenge_current_level", 0));
        assertEquals(1, Host.prefs(Host.PREFS).getInt("challenges_completed_0", 0));
        assertEquals(1, Host.prefs(Host.PREFS).getInt("challenge_streak", 0));
        assertEquals("Challenge Completed", game.gameOverMenu.titleLabel.getText().toString());

        host.tapActor(game.gameOverMenu.returnButton);
        assertTrue(host.waitFor(MainMenuScreen.class, 2));
        SpriteDrawable star = (SpriteDrawable) ((MainMenuScreen) host.screen()).starButton.getStyle().imageUp;
        // The star takes the metal colour at index 1, the new level.
        assertEquals("the star shows the level", Colors.metals.get(1), star.getSprite().getColor());
    }

    @Test
    public void buyingASkinUnlocksPaysAndEquipsIt() {
        // 300 rubies, and the second skin leaves 50 after purchase, so it costs 250; the other
        // test seeds 249, one short.
        Host.pref("currency", "300");
        SkinShopScreen shop = open(menu().cartButton, SkinShopScreen.class);
        host.tapActor(shop.skinGrid.getChildren().get(1));
        // A dialog is showing when its parent is the stage root.
        assertSame(shop.stage.getRoot(), shop.purchaseDialog.getParent());
        // The last button in the dialog's button table confirms.
        host.tapActor(shop.purchaseDialog.getButtonTable().getChildren().peek());
        assertTrue(Host.prefs(Host.PREFS).getBoolean("skin_unlocked_generic2", false));
        assertEquals(50, Host.prefs(Host.PREFS).getInt("currency", 0));
        assertEquals("generic2", host.game().skinManager.getSelectedSkin().id);
        host.waitSeconds(0.5f);

        // Index 0 is generic1, the starting skin, so tapping it equips it without a dialog.
        host.tapActor(shop.skinGrid.getChildren().get(0));
        assertEquals("an owned skin is equipped at once", "generic1", host.game().skinManager.getSelectedSkin().id);
    }

    @Test
    public void tooFewRubiesShowTheDialogAndChangeNothing() {
        Host.pref("currency", "249");
        SkinShopScreen shop = open(menu().cartButton, SkinShopScreen.class);
        host.tapActor(shop.skinGrid.getChildren().get(1));
        assertSame(shop.stage.getRoot(), shop.insufficientDialog.getParent());
        assertFalse(shop.purchaseDialog.hasParent());
        assertFalse(Host.prefs(Host.PREFS).getBoolean("skin_unlocked_generic2", false));
        assertEquals(249, Host.prefs(Host.PREFS).getInt("currency", 0));
        assertEquals("generic1", host.game().skinManager.getSelectedSkin().id);
    }
}
