package app.game;

import com.belsavex.hazards2.AndroidLauncher;

import com.kobakei.ratethisapp.RateThisApp;

/**
 * Wraps the launcher so it can be passed wherever a RateThisApp.Callback is expected.
 */
public class LauncherRef implements RateThisApp.Callback {
    public final AndroidLauncher launcher;

    public LauncherRef(AndroidLauncher launcher) {
        this.launcher = launcher;
    }
}
