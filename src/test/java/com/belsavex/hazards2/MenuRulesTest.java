/*
 * Checks the saved rules behind the menus by writing SharedPreferences first and then constructing
 * the object that reads them. A Challenges built after its expiry rotates in six new modes and
 * settles the streaks from the level reached. Achievements derives each state from saved high
 * scores and flags.
 */
package com.belsavex.hazards2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.achievements.Achievement;
import app.achievements.Achievements;
import app.achievements2.AchievementsScreen;
import app.achievements2.MainMenuScreen;
import app.challenge.Challenges;
import host.Host;
import host.ShadowGLES20Gdx;

/** The rules the menus rest on: challenge rotation and streaks, achievement completion and tiers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGLES20Gdx.class})
public class MenuRulesTest {
    // One day in milliseconds: 24 × 60 × 60 × 1000.
    static final long DAY = 86_400_000L;
    Host host;

    @Before
    public void launch() {
        host = new Host().launch();
        assertTrue(host.waitFor(MainMenuScreen.class, 10));
    }

    @After
    public void reset() {
        host.finish();
        Host.resetGdx();
    }

    static SharedPreferences prefs() {
        return Host.prefs(Host.PREFS);
    }

    /** Challenges as they are rotated by a new day's first look, from the given saved state. */
    static Challenges expiredAt(long expires, int level, int streak, int master) {
        // commit() writes synchronously, so the constructor below reads exactly these four values.
        prefs().edit().putLong("challenge_expires", expires).putInt("challenge_current_level", level)
                .putInt("challenge_streak", streak).putInt("challenge_master_streak", master).commit();
        return new Challenges();
    }

    @Test
    public void expiredChallengesRotateAndStreaksFollowTheLevelReached() {
        long expires = System.currentTimeMillis() - 3_600_000L;
        // Expired an hour ago at level 3 of 6, with streak 4 and master streak 2: the streak
        // survives, the master streak does not.
        Challenges challenges = expiredAt(expires, 3, 4, 2);
        assertEquals("a master run not finished loses the master streak", 0, prefs().getInt("challenge_master_streak", -1));
        assertEquals(4, prefs().getInt("challenge_streak", -1));
        assertEquals(0, challenges.currentLevel);
        // The new expiry is the old one plus a day, not now plus a day.
        assertEquals(expires + DAY, prefs().getLong("challenge_expires", 0));
        Set<String> picked = new HashSet<>();
        // The six rotated modes are saved under challenge_0 to challenge_5.
        for (int i = 0; i < 6; i++) picked.add(prefs().getString("challenge_" + i, ""));
        assertEquals("six different modes", 6, picked.size());
        assertFalse(picked.contains("slaughterhouse"));
        assertEquals(challenges.challengeList.get(0).name, challenges.currentChallenge);

        expiredAt(expires, 6, 4, 2);
        assertEquals("all six done keeps the master streak", 2, prefs().getInt("challenge_master_streak", -1));
        expiredAt(expires, 0, 4, 2);
        assertEquals("none done loses the streak", 0, prefs().getInt("challenge_streak", -1));
        // Expired two days back, so a whole day went unplayed.
        expiredAt(System.currentTimeMillis() - 2 * DAY, 6, 4, 2);
        assertEquals("a day missed loses both", 0, prefs().getInt("challenge_streak", -1) + prefs().getInt("challenge_master_streak", -1));

        long later = System.currentTimeMillis() + DAY;
        prefs().edit().putLong("challenge_expires", later).commit();
        // With the expiry a day ahead, the constructor leaves the saved state as written.
        expiredAt(later, 2, 4, 2);
        assertEquals("not expired: nothing changes", 2, prefs().getInt("challenge_current_level", -1));
        assertEquals(2, prefs().getInt("challenge_master_streak", -1));
    }

    @Test
    public void completionSticksClaimingWinsAndTheListSortsCompletedFirst() {
        // A classic high score of 12.5 completes classic_novice, and the sawmill novice is already
        // marked claimed.
        prefs().edit().putFloat("highscore_classic", 12.5f).putBoolean("achievement_sawmill_novice_claimed", true)
                .putFloat("highscore_sawmill", 10f).commit();
        Achievements achievements = new Achievements();
        assertEquals(Achievement.State.COMPLETED, achievements.list.first().state);
        assertEquals(Achievement.State.CLAIMED, achievements.list.peek().state);
        // countCompleted counts COMPLETED only, so the claimed sawmill entry is left out.
        assertEquals(1, achievements.countCompleted());
        // Completion is written to prefs, which is why lowering the score below keeps it.
        assertTrue(prefs().getBoolean("achievement_classic_novice_completed", false));

        prefs().edit().putFloat("highscore_classic", 3f).commit();
        Achievement novice = new Achievements().list.first();
        assertEquals("classic_novice", novice.key);
        assertEquals("completed once, completed for good", Achievement.State.COMPLETED, novice.state);
    }

    @Test
    public void aTierShowsOnlyOnceTheOneBelowIsCompleted() {
        Host.pref("highscore_classic", "12.5");
        AchievementsScreen screen = new AchievementsScreen();
        Set<String> shown = new HashSet<>();
        // Each card carries its Achievement as its user object.
        for (Actor card : screen.cardList.getChildren()) shown.add(((Achievement) card.getUserObject()).key);
        assertTrue(shown.contains("classic_novice"));
        // A completed novice reveals the apprentice tier but not expert; classic_plus, with
        // nothing completed, shows only its novice.
        assertTrue(shown.contains("classic_apprentice"));
        assertFalse(shown.contains("classic_expert"));
        assertTrue(shown.contains("classic_plus_novice"));
        assertFalse(shown.contains("classic_plus_apprentice"));
    }
}
