/*
 * Lets the shared game code switch the banner on and off without depending on Android classes.
 */
package app.game;

/**
 * What shows ads for the game (the launcher's AdManager). Each call may come from the render
 * thread; the host does the work on the Android UI thread.
 */
public interface AdsHost {
    void showBanner();

    void hideBanner();
}
