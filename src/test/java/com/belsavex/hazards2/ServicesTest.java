/*
 * Drives the real game through Host to check the services around it: buying and restoring ad
 * removal, banner and interstitial ads, leaderboard sign-in and score submission, analytics
 * events, and the rate prompt. Each test launches through menu() or settings(), which spend frames
 * waiting for the wanted screen. It then taps actors and reads back the saved preferences, screen
 * fields and the service objects the activity and profile hold. The paid switch on d.a.a.a.d_2 and
 * the launched activity outlive a test, so reset() turns the switch off, finishes the activity and
 * clears libGDX's statics after every test.
 */
package com.belsavex.hazards2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.achievements2.GameScreen;
import app.achievements2.MainMenuScreen;
import app.achievements2.ModeSelectScreen;
import app.achievements2.SettingsScreen;
import app.services.ads.AdManager;
import host.Host;
import host.ShadowGLES20Gdx;

/** Jobs 2, 10 (remove ads, restore purchases), 11, 12 and 13: the services around the game. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGLES20Gdx.class})
public class ServicesTest {
    // Milliseconds in a day; the rate-prompt tests subtract multiples of it from the current time
    // to backdate the install and later dates.
    static final long DAY = 86_400_000L;
    Host host;

    @After
    public void reset() {
        d.a.a.a.d_2.setPaidForTest(false);
        // host is still null when a test failed before any launch, so the check keeps reset from
        // throwing over the real failure.
        if (host != null) host.finish();
        Host.resetGdx();
    }

    // Launches a fresh activity and allows up to ten seconds of frames for the splash to hand over
    // to the main menu, then half a second more before any of its actors are tapped.
    MainMenuScreen menu() {
        host = new Host().launch();
        assertTrue(host.waitFor(MainMenuScreen.class, 10));
        host.waitSeconds(0.5f);
        return (MainMenuScreen) host.screen();
    }

    // Reaches settings the way a player does, through the main menu's settings button, and fails
    // the test if the screen is not there within two seconds.
    SettingsScreen settings() {
        MainMenuScreen menu = menu();
        host.tapActor(menu.settingsButton);
        assertTrue(host.waitFor(SettingsScreen.class, 2));
        host.waitSeconds(0.5f);
        return (SettingsScreen) host.screen();
    }

    /** The heart button, then what the device does with the buy screen the game starts, if any. */
    void tapHeart(SettingsScreen settings) {
        // The heart is taken as the last child of the remove-ads panel's background, since peek
        // returns the last element, so reordering that panel's children changes which actor gets
        // tapped.
        host.tapActor(settings.removeAdsPanel.backgroundPanel.getChildren().peek());
        // Robolectric records a started activity instead of opening it; when the tap started a
        // purchase, building ProxyBillingActivity from that intent plays the buy screen so its
        // result reaches the game. With no intent the step is skipped.
        Intent buyScreen = Shadows.shadowOf(host.activity).getNextStartedActivity();
        if (buyScreen != null) Robolectric.buildActivity(ProxyBillingActivity.class, buyScreen).setup();
        host.waitSeconds(0.5f);
    }

    // Saves the mode the mode-select screen opens on, as a string that pref stores as an int, then
    // walks main menu, mode select, game; it casts the current screen to MainMenuScreen, so the
    // main menu must be showing when this is called.
    GameScreen run(int mode) {
        Host.pref("selected_mode", "" + mode);
        host.tapActor(((MainMenuScreen) host.screen()).playButton);
        assertTrue(host.waitFor(ModeSelectScreen.class, 2));
        host.waitSeconds(0.5f);
        host.tapActor(((ModeSelectScreen) host.screen()).playButton);
        assertTrue(host.waitFor(GameScreen.class, 2));
        host.waitSeconds(0.3f);
        // Taps the middle of the 1920x1080 surface once the game screen shows; the tests below
        // expect the run to be under way after it.
        host.tap(960, 540);
        return (GameScreen) host.screen();
    }

    @Test
    public void removeAdsIsRefusedWhileUnpaidAndGrantedOncePaid() {
        SettingsScreen settings = settings();
        // Unpaid, the tap must leave the remove-ads preference unset and the panel not premium.
        tapHeart(settings);
        assertFalse(Host.prefs(Host.PREFS).getBoolean("iap_remove_ads", false));
        assertFalse(settings.isPremium);

        // Same screen and same panel; only the paid switch changes between the two taps.
        d.a.a.a.d_2.setPaidForTest(true);
        tapHeart(settings);
        assertTrue(Host.prefs(Host.PREFS).getBoolean("iap_remove_ads", false));
        assertTrue("the panel says thank you", settings.isPremium);
        // Checked with zero tolerance, so the half second tapHeart waits must be long enough for
        // the thank-you panel to reach full scale.
        assertEquals(1f, settings.thankYouPanel.getScaleX(), 0);
    }

    @Test
    public void restorePurchasesGivesBackTheAdsItemOnlyOnceItIsOwned() {
        SettingsScreen settings = settings();
        // Restore before any purchase must give nothing back.
        host.tapActor(settings.restorePurchasesButton);
        host.waitSeconds(0.5f);
        assertFalse("unpaid: nothing is owned", Host.prefs(Host.PREFS).getBoolean("iap_remove_ads", false));

        d.a.a.a.d_2.setPaidForTest(true);
        // Buys, then deletes the saved flag directly through the editor, since pref() refuses this
        // key; the item stays owned but is forgotten locally, so only the restore below can set it
        // again.
        tapHeart(settings);
        Host.prefs(Host.PREFS).edit().remove("iap_remove_ads").commit();
        host.waitSeconds(0.5f);
        // After the deletion and half a second of frames the panel must read as not premium again.
        assertFalse(settings.isPremium);
        host.tapActor(settings.restorePurchasesButton);
        host.waitSeconds(0.5f);
        assertTrue(Host.prefs(Host.PREFS).getBoolean("iap_remove_ads", false));
        assertTrue("the panel says thank you", settings.isPremium);
        assertEquals(1f, settings.thankYouPanel.getScaleX(), 0);
    }

    @Test
    public void theBannerShowsAtPauseAndGameOverAndNotOnceAdsAreRemoved() {
        menu();
        assertFalse(host.bannerShown());
        // Mode 3, the mode the leaderboard test links to the four-walls leaderboard and level
        // name.
        GameScreen game = run(3);
        // A tap at (100, 100) on the game screen is expected to pause the run.
        host.tap(100, 100);
        assertTrue("shown at pause", host.bannerShown());
        host.waitSeconds(0.5f);
        host.tapActor(game.pauseMenu.playButton);
        assertFalse("hidden when play resumes", host.bannerShown());
        host.untilOver(game);
        assertTrue("shown at game over", host.bannerShown());
        host.tapActor(game.gameOverMenu.returnButton);
        assertTrue(host.waitFor(MainMenuScreen.class, 2));
        // Going back to the menu builds a new screen, and that alone must hide the banner game
        // over showed.
        assertFalse("hidden when a screen is built", host.bannerShown());
        host.waitSeconds(0.5f);

        // Buys ad removal through settings, then leaves with the back key to start the next run
        // from the menu.
        d.a.a.a.d_2.setPaidForTest(true);
        host.tapActor(((MainMenuScreen) host.screen()).settingsButton);
        assertTrue(host.waitFor(SettingsScreen.class, 2));
        host.waitSeconds(0.5f);
        tapHeart((SettingsScreen) host.screen());
        host.back();
        assertTrue(host.waitFor(MainMenuScreen.class, 2));
        host.waitSeconds(0.5f);
        // Mode 0 this time; with ads removed, pausing must not bring the banner up.
        game = run(0);
        host.tap(100, 100);
        assertFalse("no banner once ads are removed", host.bannerShown());
    }

    @Test
    public void anInterstitialFollowsThreeGamesAndAMinuteOfPlay() {
        menu();
        // The profile's host is the AdManager, which holds the interstitial whose show count is
        // checked.
        AdManager ads = (AdManager) host.game().profile.host;
        GameScreen game = run(3);
        // Counters set straight on the profile: two games already played and 40 s since the last
        // interstitial, so this game brings the count to three while the minute is still not
        // reached.
        host.game().profile.retryCount = 2;
        host.game().profile.secondsSinceInterstitial = 40f;
        host.untilOver(game);
        // Three games but under a minute: nothing is shown and the count keeps climbing.
        assertEquals("a minute not yet played", 0, ads.interstitial.ad.getTimesShown());
        assertEquals(3, host.game().profile.retryCount);

        host.tapActor(game.gameOverMenu.playButton);
        host.waitSeconds(0.5f);
        host.tap(960, 540);
        // Set after the restart tap, so the minute condition holds by the time this run ends.
        host.game().profile.secondsSinceInterstitial = 60f;
        host.untilOver(game);
        assertEquals(1, ads.interstitial.ad.getTimesShown());
        // Showing the interstitial starts the game count over at 0, and the banner must be hidden
        // at that point.
        assertEquals("the count starts over", 0, host.game().profile.retryCount);
        assertFalse(host.bannerShown());
    }

    @Test
    public void leaderboardsNeedASignInAndAGameOverSubmitsTheScoreAndLogsTheDeath() {
        MainMenuScreen menu = menu();
        host.tapActor(menu.leaderboardsButton);
        // Unsigned, the leaderboards button starts an activity for a result with request code
        // 9001; answering it with RESULT_OK and an account name must leave the sign-in manager
        // signed in.
        ShadowActivity.IntentForResult signIn = Shadows.shadowOf(host.activity).getNextStartedActivityForResult();
        assertEquals(9001, signIn.requestCode);
        Shadows.shadowOf(host.activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@example.com"));
        assertTrue(host.activity.signInManager.isSignedIn());
        // Signed in, the same button must start the leaderboards intent instead.
        host.tapActor(menu.leaderboardsButton);
        host.waitSeconds(0.2f);
        Intent leaderboards = Shadows.shadowOf(host.activity).getNextStartedActivity();
        assertEquals("the leaderboards show", "com.google.android.gms.games.SHOW_LEADERBOARDS", leaderboards.getAction());

        GameScreen game = run(3);
        host.untilOver(game);
        // The leaderboards client records each submission; one game over must submit exactly one
        // score, the run's elapsed time truncated to int, to the four-walls board.
        d.d.b.b.i.h.i client = host.activity.signInManager.leaderboardsClient;
        assertEquals(1, client.submittedScores.size());
        assertEquals(host.activity.getString(R.string.leaderboard_4_walls), client.submittedScores.get(0).leaderboardId);
        assertEquals((int) game.gameLogic.elapsedTime, client.submittedScores.get(0).score);

        // Strips the DEATH_BY_ prefix from the death enum's name and lowercases the rest; the
        // death event's method parameter must equal that.
        String cause = game.gameLogic.deathInfo.name().substring("DEATH_BY_".length()).toLowerCase();
        boolean death = false;
        boolean levelEnd = false;
        // Both events may sit anywhere among all logged events; |= keeps a flag true once any
        // event matches.
        for (FirebaseAnalytics.LoggedEvent event : host.activity.analytics.logger.events) {
            death |= event.name.equals("death") && cause.equals(event.params.getString("method"));
            levelEnd |= event.name.equals("level_end") && "four_walls".equals(event.params.getString("level_name"));
        }
        assertTrue(death);
        assertTrue(levelEnd);
    }

    // Writes the rate prompt's own store directly: the stored launch count, and an install date
    // installedAgo milliseconds before now.
    static void launches(int count, long installedAgo) {
        Host.prefs("RateThisApp").edit().putInt("rta_launch_times", count)
                .putLong("rta_install_date", System.currentTimeMillis() - installedAgo).commit();
    }

    @Test
    public void theRatePromptComesAfterTenLaunchesAndItsButtonsDoWhatTheySay() {
        // Eight launches stored, so this launch is counted as the ninth and the restart below as
        // the tenth.
        launches(8, 0);
        host = new Host().launch();
        assertNull("nine launches: no prompt", Host.androidDialog());
        host.restart();
        assertNotNull("the tenth launch asks", Host.androidDialog());
        // Later dismisses, and the next launch must not ask again right away.
        host.button("Later");
        host.restart();
        assertNull(Host.androidDialog());

        // Back to nine, so the next restart is the tenth and the prompt shows again.
        launches(9, 0);
        host.restart();
        host.button("Rate now");
        Intent store = Shadows.shadowOf(host.activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.belsavex.hazards2", store.getDataString());
        // Even twenty launches and ten days since install must not ask once Rate now was pressed.
        launches(20, 10 * DAY);
        host.restart();
        assertNull("rated: never again", Host.androidDialog());
    }

    @Test
    public void threeDaysSinceInstallAndSinceLaterAlsoAskAndNeverStopsAsking() {
        // No launches counted but installed three days and a minute ago: the time rule alone opens
        // the prompt, and the extra minute keeps it clear of the exact three-day boundary.
        launches(0, 3 * DAY + 60_000L);
        host = new Host().launch();
        assertNotNull(Host.androidDialog());
        host.button("Later");
        // Backdates Later by two days, short of the three-day wait.
        Host.prefs("RateThisApp").edit().putLong("rta_ask_later_date", System.currentTimeMillis() - 2 * DAY).commit();
        host.restart();
        assertNull("later was less than three days ago", Host.androidDialog());
        // Three days and a minute since Later is enough to ask again.
        Host.prefs("RateThisApp").edit().putLong("rta_ask_later_date", System.currentTimeMillis() - 3 * DAY - 60_000L).commit();
        host.restart();
        assertNotNull(Host.androidDialog());
        // After No, thanks, even thirty launches and thirty days must not bring the prompt back.
        host.button("No, thanks");
        launches(30, 30 * DAY);
        host.restart();
        assertNull(Host.androidDialog());
    }
}
