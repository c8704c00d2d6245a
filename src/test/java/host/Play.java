/*
 * Runs as a JUnit test only so Robolectric supplies the Android environment; the output goes to
 * stdout, nothing is asserted, and each step's echo and screen description come from Host.play.
 */
package host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.achievements2.MainMenuScreen;

/**
 * The start: launches the game as its host does and plays the steps given in -Dsteps, printing what
 * the screen shows after each. With no steps it waits for the main menu and prints it.
 * Run with the README's start command (mvn test -Dtest=Play -Dsteps="...").
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGLES20Gdx.class})
public class Play {
    @After
    public void reset() {
        Host.resetGdx();
    }

    @Test
    public void play() {
        Host host = new Host().launch();
        System.out.println("> launch\n" + host.describe());
        // A missing or blank steps property counts as no steps.
        String steps = System.getProperty("steps", "").trim();
        if (steps.isEmpty()) {
            // The wait's result is ignored; if the menu never comes, the description shows
            // whatever screen there is.
            host.waitFor(MainMenuScreen.class, 10);
            host.waitSeconds(0.5f);
            System.out.println("> wait for the main menu\n" + host.describe());
        } else {
            System.out.print(host.play(steps));
        }
        // Tears the activity down before reset() clears libGDX's statics.
        host.finish();
    }
}
