/*
 * Plays whole runs through the UI: choosing a mode, starting with a tap, dying, pausing, playing
 * again and the back key. toModeSelect() launches the app and taps Play. start() taps the mode's
 * Play, waits for the GameScreen and gives the centre tap that turns READY into RUNNING. Several
 * tests seed selected_mode as 3, which maps to four_walls, and each test finishes its own host,
 * since reset() only clears Gdx.
 */
package com.belsavex.hazards2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.achievements2.GameScreen;
import app.achievements2.MainMenuScreen;
import app.achievements2.ModeSelectScreen;
import app.game2.GameConfig.GameState;
import game.event.GameEvent;
import host.Host;
import host.ShadowGLES20Gdx;

/** Jobs 4, 5 and 6: mode select, a run to its death, pause, play again, the back key in a run. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGLES20Gdx.class})
public class PlayTest {
    @After
    public void reset() {
        Host.resetGdx();
    }

    // Launches the app, waits for the main menu and half a second more, then opens mode select.
    static Host toModeSelect() {
        Host host = new Host().launch();
        assertTrue(host.waitFor(MainMenuScreen.class, 10));
        host.waitSeconds(0.5f);
        host.tapActor(((MainMenuScreen) host.screen()).playButton);
        assertTrue(host.waitFor(ModeSelectScreen.class, 2));
        host.waitSeconds(0.5f);
        return host;
    }

    /** Starts the selected mode from mode select and gives the first touch. */
    static GameScreen start(Host host) {
        host.tapActor(((ModeSelectScreen) host.screen()).playButton);
        assertTrue(host.waitFor(GameScreen.class, 2));
        GameScreen game = (GameScreen) host.screen();
        host.waitSeconds(0.3f);
        assertEquals(GameState.READY, game.gameLogic.gameState);
        // A tap at the centre starts the run; a tap at (100, 100) pauses it instead, as
        // pauseStopsTheWorldUntilPlay shows.
        host.tap(960, 540);
        assertEquals(GameState.RUNNING, game.gameLogic.gameState);
        return game;
    }

    @Test
    public void modeSelectCyclesSavesAndStartsTheMode() {
        Host host = toModeSelect();
        ModeSelectScreen select = (ModeSelectScreen) host.screen();
        assertEquals("Classic", select.titleLabel.getText().toString());
        // A fling from x 1300 leftward to 500 moves to the next mode.
        host.fling(1300, 500, 500, 500);
        assertEquals("Classic+", select.titleLabel.getText().toString());
        host.tapActor(select.nextButton);
        assertEquals("Classic++", select.titleLabel.getText().toString());
        assertEquals("\"The harder original, but harder.\"", select.descriptionLabel.getText().toString());
        host.tapActor(select.previousButton);
        host.tapActor(select.previousButton);
        host.tapActor(select.previousButton);
        // Three steps back from Classic++ at index 2 reach 1, then 0, then wrap to 11, the last
        // mode.
        assertEquals("Slaughterhouse", select.titleLabel.getText().toString());
        // The choice is saved the moment it changes.
        assertEquals(11, Host.prefs(Host.PREFS).getInt("selected_mode", -1));

        host.back();
        assertTrue(host.waitFor(MainMenuScreen.class, 2));
        host.waitSeconds(0.5f);
        host.tapActor(((MainMenuScreen) host.screen()).playButton);
        assertTrue(host.waitFor(ModeSelectScreen.class, 2));
        host.waitSeconds(0.5f);
        // Reopening mode select starts at the saved mode.
        assertEquals("Slaughterhouse", ((ModeSelectScreen) host.screen()).titleLabel.getText().toString());
        GameScreen game = start(host);
        assertEquals("slaughterhouse", game.levelConfig.name);
        host.finish();
    }

    @Test
    public void runEndsInDeathWithItsStatisticsSaved() {
        Host.pref("selected_mode", "3");
        Host host = toModeSelect();
        GameScreen game = start(host);
        // No further input is given; untilOver waits for the game over.
        assertTrue(host.untilOver(game));

        // DEATH_BY_WALL becomes "wall": the prefix is cut and the rest lower-cased to build the
        // per-cause key.
        String cause = game.gameLogic.deathInfo.name().substring("DEATH_BY_".length()).toLowerCase();
        assertEquals(1, Host.prefs(Host.PREFS).getInt("deaths", 0));
        assertEquals(1, Host.prefs(Host.PREFS).getInt("deaths_" + cause, 0));
        assertEquals(1, Host.prefs(Host.PREFS).getInt("gamesplayed_four_walls", 0));
        // The high score is compared only once a whole second has passed; the cast truncates, so
        // 0.9 s skips the check.
        if ((int) game.gameLogic.elapsedTime > 0) {
            assertEquals(game.gameLogic.elapsedTime, Host.prefs(Host.PREFS).getFloat("highscore_four_walls", 0), 1e-6);
        }
        assertSame(game.stage.getRoot(), game.gameOverMenu.getParent());
        String quote = game.gameOverMenu.subtitleLabel.getText().toString();
        assertTrue(quote, quote.length() > 2);
        host.tapActor(game.gameOverMenu.returnButton);
        assertTrue(host.waitFor(MainMenuScreen.class, 2));
        host.finish();
    }

    @Test
    public void twoDeathsInOneFrameCountOnlyTheFirst() {
        Host.pref("selected_mode", "3");
        Host host = toModeSelect();
        GameScreen game = start(host);
        // Both deaths are queued before any frame, so they are handled in the same update and only
        // the first counts.
        game.gameLogic.eventBus.dispatch(GameEvent.DEATH_BY_WALL);
        game.gameLogic.eventBus.dispatch(GameEvent.DEATH_BY_LASER);
        host.frame();
        assertEquals(GameState.GAMEOVER, game.gameLogic.gameState);
        assertEquals(GameEvent.DEATH_BY_WALL, game.gameLogic.deathInfo);
        assertEquals(1, Host.prefs(Host.PREFS).getInt("deaths", 0));
        assertEquals(1, Host.prefs(Host.PREFS).getInt("deaths_wall", 0));
        assertEquals(0, Host.prefs(Host.PREFS).getInt("deaths_laser", 0));

        host.waitSeconds(1.5f);
        host.tapActor(game.gameOverMenu.playButton);
        host.waitSeconds(0.5f);
        // Play again resets to READY without replaying the second death.
        assertEquals("no death is left over for the next run", GameState.READY, game.gameLogic.gameState);
        assertEquals(1, Host.prefs(Host.PREFS).getInt("deaths", 0));
        host.finish();
    }

    @Test
    public void pauseStopsTheWorldUntilPlay() {
        Host host = toModeSelect();
        GameScreen game = start(host);
        // A tap near the corner lands on pause rather than the playfield.
        host.tap(100, 100);
        assertTrue(game.paused);
        assertSame(game.stage.getRoot(), game.pauseMenu.getParent());
        float time = game.gameLogic.elapsedTime;
        host.waitSeconds(0.5f);
        // Zero tolerance: a paused world adds no time at all.
        assertEquals(time, game.gameLogic.elapsedTime, 0);
        host.tapActor(game.pauseMenu.playButton);
        assertFalse(game.paused);
        host.waitSeconds(0.3f);
        assertTrue(game.gameLogic.elapsedTime > time);

        host.back();
        assertTrue("the back key pauses a run", game.paused);
        host.finish();
    }

    @Test
    public void playAgainStartsTheModeAnewAndBackBeforeTheStartLeaves() {
        Host.pref("selected_mode", "3");
        Host host = toModeSelect();
        GameScreen game = start(host);
        assertTrue(host.untilOver(game));
        host.tapActor(game.gameOverMenu.playButton);
        assertSame(game, host.screen());
        assertEquals(GameState.READY, game.gameLogic.gameState);
        // The score starts again from 0.
        assertEquals(0, game.gameLogic.elapsedTime, 0);
        host.waitSeconds(0.5f);
        host.tap(960, 540);
        assertEquals(GameState.RUNNING, game.gameLogic.gameState);
        assertTrue(host.untilOver(game));
        // Each finished run adds one to the games-played count.
        assertEquals(2, Host.prefs(Host.PREFS).getInt("gamesplayed_four_walls", 0));
        host.tapActor(game.gameOverMenu.playButton);
        // Back while READY leaves for the main menu at once, with no wait, unlike back during a
        // run, which pauses.
        host.back();
        assertTrue("back before the start leaves for the menu", host.screen() instanceof MainMenuScreen);
        host.finish();
    }
}
