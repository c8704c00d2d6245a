package app.game;

import com.belsavex.hazards2.AndroidLauncher;

import d.e.a.g;

/**
 * Wraps the launcher so it can be passed wherever a g.a_2 is expected.
 */
public class LauncherRef implements g.a_2 {
    public final AndroidLauncher launcher;

    public LauncherRef(AndroidLauncher launcher) {
        this.launcher = launcher;
    }
}
