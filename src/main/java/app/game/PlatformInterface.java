package app.game;

/**
 * The Android side the game runs in (AndroidLauncher). HazardsGame holds it as appContext; callers
 * cast it to AndroidLauncher for what they need.
 */
public interface PlatformInterface {
}
