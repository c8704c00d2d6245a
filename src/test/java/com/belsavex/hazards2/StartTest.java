/*
 * Checks the launch path: the splash shows first and lasts at least a second. The main menu then
 * puts its buttons straight on the stage root and starts looping music at the saved volume, or at
 * the default when none is saved. The back key on the menu finishes the activity. Each test makes
 * its own Host, and reset() clears libGDX's statics afterwards.
 */
package com.belsavex.hazards2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.achievements2.MainMenuScreen;
import app.achievements2.SplashScreen;
import host.Host;
import host.ShadowGLES20Gdx;

/** Job 1 (start: splash, skin, music, main menu) and the back key on the main menu. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGLES20Gdx.class})
public class StartTest {
    @After
    public void reset() {
        Host.resetGdx();
    }

    @Test
    public void launchShowsSplashThenMainMenuWithMusicAtSavedVolume() {
        Host.pref("music_volume", "0.5");
        // Taken before launch, so the one-second check covers the whole splash, including the time
        // launch() itself takes.
        long start = System.nanoTime();
        Host host = new Host().launch();
        assertTrue(host.screen() instanceof SplashScreen);
        assertTrue(host.waitFor(MainMenuScreen.class, 10));
        assertTrue("the logo shows at least 1 s", System.nanoTime() - start >= 1_000_000_000L);

        MainMenuScreen menu = (MainMenuScreen) host.screen();
        for (Actor button : new Actor[] {menu.playButton, menu.starButton, menu.settingsButton, menu.cartButton,
                menu.achievementsButton, menu.leaderboardsButton, menu.logo}) {
            // Each button must be a direct child of the stage's root, not nested in another group.
            assertSame(menu.stage.getRoot(), button.getParent());
        }
        Music music = host.game().menus.sounds.getMusic();
        assertTrue(music.isPlaying());
        assertTrue(music.isLooping());
        // Host.pref stored "0.5" as a float, and the music must play at that volume to within
        // 1e-6.
        assertEquals(0.5f, music.getVolume(), 1e-6);
        host.finish();
    }

    @Test
    public void musicDefaultsToThreeTenths() {
        Host host = new Host().launch();
        assertTrue(host.waitFor(MainMenuScreen.class, 10));
        // With no saved volume the music starts at 0.3.
        assertEquals(0.3f, host.game().menus.sounds.getMusic().getVolume(), 1e-6);
        host.finish();
    }

    @Test
    public void backKeyOnMainMenuExits() {
        Host host = new Host().launch();
        assertTrue(host.waitFor(MainMenuScreen.class, 10));
        assertFalse(host.activity.isFinishing());
        host.back();
        // No Android dialog shows, so back goes to the game view; this test never calls
        // host.finish() because the activity is already finishing.
        assertTrue(host.activity.isFinishing());
    }
}
