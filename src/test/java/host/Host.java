/*
 * Drives AndroidLauncher under Robolectric in a device's place and reports what the screen shows.
 * launch() builds the activity, gives AndroidGraphics a fake GL and a 1920x1080 surface, and draws
 * the first frame. Every later input or wait then moves forward through frame(), which paces draws
 * at 60 per second of real time and drains the main looper after each. Touches and keys go through
 * the game's view, dialogs through Robolectric's shadows, and state is read from the game's
 * screen, stage and profile fields. finish() must run before another launch, and resetGdx() after
 * each test.
 */
package host;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.belsavex.hazards2.AndroidLauncher;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.achievements2.BaseScreen;
import app.achievements2.GameScreen;
import app.game.HazardsGame;
import app.game2.GameConfig;
import app.services.ads.AdManager;
import game.world.component.ComponentTypes;

/**
 * Does the device's part for AndroidLauncher under Robolectric: the GL surface (1920x1080,
 * landscape), frames paced at 60 per second of wall time with Android's main looper run between
 * them, touches and the back key through the game view. It reads what the game's own objects hold
 * to say what the screen shows.
 */
public class Host {
    public static final int WIDTH = 1920;
    public static final int HEIGHT = 1080;
    public static final String PREFS = "com.example.hazards2";

    /**
     * Answers only glGetString, with an ES 2.0 version string for GL_VERSION and an empty string
     * otherwise; every other call returns false, 0 or null by its return type. It is handed to
     * AndroidGraphics' surface and draw callbacks.
     */
    static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, m, args) -> {
                if (m.getName().equals("glGetString")) {
                    int name = (Integer) args[0];
                    if (name == GL10.GL_VERSION) return "OpenGL ES 2.0 host";
                    return "";
                }
                Class<?> r = m.getReturnType();
                if (r == boolean.class) return false;
                if (r == int.class) return 0;
                return null;
            });

    public ActivityController<AndroidLauncher> controller;
    public AndroidLauncher activity;
    public AndroidGraphics graphics;
    public View view;
    public final StringBuilder log = new StringBuilder();
    /**
     * Wall-clock nanoseconds at which the next frame may be drawn; set in launch and moved on by
     * frame.
     */
    private long nextFrame;

    /** Builds AndroidLauncher and gives it its surface, which runs the game's create(). */
    public Host launch() {
        // Robolectric's MediaPlayer needs media info for every data source; each is given a 100 ms
        // length and no preparation delay so loading music succeeds.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Pass -Dhost.log=true to print Android log output to stdout.
        if (Boolean.getBoolean("host.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        installed();
        // setup() runs create, start, resume and visible, so AndroidLauncher has made its graphics
        // before they are read below.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        view = graphics.getView();
        // Robolectric has no GL thread, so the surface callbacks a real GLSurfaceView would make
        // are called here by hand: created, then sized to 1920x1080.
        graphics.onSurfaceCreated(GL, new EGLConfig() {});
        graphics.onSurfaceChanged(GL, WIDTH, HEIGHT);
        // Pacing starts from now, so the first frame draws at once.
        nextFrame = System.nanoTime();
        frame();
        return this;
    }

    /** The package manager reports when the game was installed: at the first launch of this host. */
    private void installed() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        // Set only while zero, so a restart keeps the time of the first launch.
        if (info.firstInstallTime == 0) info.firstInstallTime = System.currentTimeMillis();
    }

    public HazardsGame game() {
        return (HazardsGame) activity.getApplicationListener();
    }

    public Screen screen() {
        return game().screen;
    }

    /** One frame at the next 1/60 s tick of wall time, then Android's main looper. */
    public void frame() {
        // Sleeps until the tick if early; the next tick is 1/60 s after the later of the planned
        // tick and now, so a slow frame moves the schedule on rather than making later frames
        // bunch up. Example: planned at t but drawn at t+30 ms, the next is due at t+46.67 ms.
        long wait = nextFrame - System.nanoTime();
        if (wait > 0) sleep(wait / 1_000_000L);
        nextFrame = Math.max(nextFrame, System.nanoTime()) + 1_000_000_000L / 60;
        // Draws with the fake GL, then runs everything posted to the main looper before the next
        // frame.
        graphics.onDrawFrame(GL);
        ShadowLooper.idleMainLooper();
    }

    /** Real time; Robolectric's SystemClock.sleep only moves its own clock. */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it.
            Thread.currentThread().interrupt();
        }
    }

    public void waitSeconds(float seconds) {
        // Rounds to whole frames and always draws at least one: 0.5 s gives 30 frames, 0.001 s
        // gives 1.
        int frames = Math.max(1, Math.round(seconds * 60));
        for (int i = 0; i < frames; i++) frame();
    }

    /** Frames until the screen is of the given class, at most the given seconds. */
    public boolean waitFor(Class<? extends Screen> type, float seconds) {
        // Checks before each frame, so a screen already showing costs no frame; 2 s allows up to
        // 120 frames, and the screen is checked once more after the last.
        for (int i = 0; i < seconds * 60; i++) {
            if (type.isInstance(screen())) return true;
            frame();
        }
        return type.isInstance(screen());
    }

    /** Frames until the run is over, at most a minute, then time for the result dialog to open. */
    public boolean untilOver(GameScreen game) {
        // At most 3600 frames, one minute at 60 per second, then 1.2 s (72 frames) more whatever
        // the state; returns whether GAMEOVER was reached.
        for (int i = 0; i < 60 * 60 && game.gameLogic.gameState != GameConfig.GameState.GAMEOVER; i++) frame();
        waitSeconds(1.2f);
        return game.gameLogic.gameState == GameConfig.GameState.GAMEOVER;
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down and event times both come from Robolectric's uptime clock; the final 0 is the meta
        // state. The event is recycled after dispatch because obtain takes it from a pool.
        MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    public void tap(float x, float y) {
        // A frame after each of down and up, so the game handles the press and the release in
        // separate frames.
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    /** Taps the middle of an actor of the current screen's stage, where it shows now. */
    public void tapActor(Actor actor) {
        // Moves the actor's centre from its own coordinates to stage, then to screen coordinates,
        // where y is flipped to the top-left origin touches use; the actor must be on a stage.
        Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        actor.getStage().stageToScreenCoordinates(middle);
        tap(middle.x, middle.y);
    }

    public void hold(float x, float y, float seconds) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // The finger stays down through all of waitSeconds' frames.
        waitSeconds(seconds);
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    public void fling(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        frame();
        // Five evenly spaced moves, each followed by a frame; from x 1200 to 400 they land at
        // 1040, 880, 720, 560 and 400.
        for (int i = 1; i <= 5; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5f, y1 + (y2 - y1) * i / 5f);
            frame();
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        frame();
    }

    /** The back key goes to an Android dialog while one shows, else to the game view. */
    public void back() {
        AlertDialog dialog = androidDialog();
        if (dialog != null) {
            // A dialog reacts to back only on a key up whose key down it tracked, so both events
            // are sent.
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        frame();
    }

    /** The Android dialog showing now, if any. */
    public static AlertDialog androidDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog keeps returning the last dialog after it closes, so isShowing filters
        // out dismissed ones; a dialog that is not an AlertDialog counts as none.
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    /** The dialog's visible buttons: positive, negative, neutral. */
    static java.util.List<Button> buttons(AlertDialog dialog) {
        java.util.List<Button> shown = new java.util.ArrayList<>();
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            Button b = dialog.getButton(which);
            // Buttons the dialog does not show are left out, in positive, negative, neutral order.
            if (b != null && b.getVisibility() == View.VISIBLE) shown.add(b);
        }
        return shown;
    }

    /** Presses the button of the showing Android dialog that carries the text. */
    public void button(String text) {
        AlertDialog dialog = androidDialog();
        // With no dialog there is nothing to match, and the call ends in the exception below.
        for (Button b : dialog == null ? new java.util.ArrayList<Button>() : buttons(dialog)) {
            if (b.getText().toString().equals(text)) {
                b.performClick();
                // The click handler may post work, so the looper is drained and a frame drawn
                // before returning.
                ShadowLooper.idleMainLooper();
                frame();
                return;
            }
        }
        throw new IllegalArgumentException("no Android dialog button " + text);
    }

    /** Finishes the activity as Android does (pause, stop, destroy) and launches it again. */
    public void restart() {
        finish();
        launch();
    }

    /** Finishes the activity; AndroidGraphics then waits for a frame from the GL thread, fed here. */
    public void finish() {
        // finish() only marks the activity; the controller's lifecycle calls below do the
        // teardown.
        activity.finish();
        AndroidGraphics g = graphics;
        AtomicBoolean done = new AtomicBoolean();
        // During destroy AndroidGraphics waits for a frame from its GL thread, which never runs
        // here; this thread checks the private destroy flag every 20 ms and queues a draw whenever
        // it is set, until teardown returns.
        Thread pump = new Thread(() -> {
            while (!done.get()) {
                if (waitingForDestroy(g)) ((GLSurfaceView) g.getView()).queueEvent(() -> g.onDrawFrame(null));
                sleep(20);
            }
        }, "frame-pump");
        // Daemon, so a pump still sleeping can never keep the JVM alive.
        pump.setDaemon(true);
        pump.start();
        controller.pause().stop().destroy();
        // Stops the pump once destroy has returned.
        done.set(true);
    }

    /**
     * Reads AndroidGraphics' private destroy field by reflection; any reflection failure is
     * rethrown unchecked.
     */
    private static boolean waitingForDestroy(AndroidGraphics g) {
        try {
            Field destroy = AndroidGraphics.class.getDeclaredField("destroy");
            destroy.setAccessible(true);
            return destroy.getBoolean(g);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /** Writes a value as a saved profile holds it: int, long, float, boolean or string by its form. */
    public static void pref(String key, String value) {
        // The remove-ads flag may only come from the purchase path, never as a preset.
        if (key.equals("iap_remove_ads")) throw new IllegalArgumentException("only the purchase path sets " + key);
        SharedPreferences.Editor editor = prefs(PREFS).edit();
        // Picks the type by form: up to nine digits is an int, more digits a long, a decimal point
        // with digits after it a float, true or false a boolean, anything else a string. So 3 is
        // an int, 10000000000 a long, 0.5 a float, and 5. a string.
        if (value.matches("-?\\d{1,9}")) editor.putInt(key, Integer.parseInt(value));
        else if (value.matches("-?\\d+")) editor.putLong(key, Long.parseLong(value));
        else if (value.matches("-?\\d*\\.\\d+")) editor.putFloat(key, Float.parseFloat(value));
        else if (value.equals("true") || value.equals("false")) editor.putBoolean(key, Boolean.parseBoolean(value));
        else editor.putString(key, value);
        // commit writes at once, before this method returns.
        editor.commit();
    }

    public static String printPrefs() {
        StringBuilder out = new StringBuilder();
        // Sorted by key through TreeMap, so the same store prints the same way every time.
        for (String file : new String[] {PREFS, "RateThisApp"}) {
            out.append("prefs ").append(file).append(":\n");
            Map<String, ?> all = new TreeMap<>(prefs(file).getAll());
            for (Map.Entry<String, ?> e : all.entrySet()) out.append("  ").append(e.getKey()).append(" = ").append(e.getValue()).append('\n');
        }
        return out.toString();
    }

    /** What the screen shows: the screen, its stage's visible actors, dialogs, the banner, started activities. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        Screen screen = screen();
        out.append("screen: ").append(screen == null ? "none" : screen.getClass().getSimpleName()).append('\n');
        if (screen instanceof GameScreen) {
            GameScreen gs = (GameScreen) screen;
            // The score shown is elapsedTime truncated to int, the same value the leaderboard test
            // expects submitted.
            out.append("world: ").append(gs.gameLogic.getClass().getSimpleName()).append(" state=").append(gs.gameLogic.gameState)
                    .append(" score=").append((int) gs.gameLogic.elapsedTime)
                    .append(" entities=").append(gs.gameLogic.engine.getEntities().size());
            for (Entity player : gs.gameLogic.players) {
                // Position of each player's physics body.
                Vector2 at = ComponentTypes.body.get(player).body.getPosition();
                out.append(String.format(" player=(%.1f,%.1f)", at.x, at.y));
            }
            out.append('\n');
        }
        if (screen instanceof BaseScreen) {
            Stage stage = ((BaseScreen) screen).stage;
            for (Actor actor : stage.getActors()) describe(out, stage, actor, "  ");
        }
        if (activity.isFinishing()) out.append("activity: finishing\n");
        out.append("banner: ").append(bannerShown() ? "shown" : "hidden").append('\n');
        AlertDialog alert = androidDialog();
        if (alert != null) {
            out.append("android dialog: \"").append(Shadows.shadowOf(alert).getTitle()).append("\" buttons:");
            for (Button b : buttons(alert)) out.append(" [").append(b.getText()).append(']');
            out.append('\n');
        }
        Intent started;
        // Drains every started intent, so after describe() a later getNextStartedActivity sees
        // only intents started after it.
        while ((started = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            out.append("activity started: ").append(started.getAction()).append(' ').append(started.getData() == null ? "" : started.getData())
                    .append(started.getComponent() == null ? "" : started.getComponent().getShortClassName()).append('\n');
        }
        return out.toString();
    }

    private void describe(StringBuilder out, Stage stage, Actor actor, String indent) {
        // An invisible actor hides its whole subtree, so nothing below it is listed.
        if (!actor.isVisible()) return;
        Vector2 a = actor.localToStageCoordinates(new Vector2(0, 0));
        Vector2 b = actor.localToStageCoordinates(new Vector2(actor.getWidth(), actor.getHeight()));
        stage.stageToScreenCoordinates(a);
        stage.stageToScreenCoordinates(b);
        // Listed only when its screen box has nonzero width and height after rounding and overlaps
        // the 1920x1080 screen; an actor 0 wide, or wholly left of x=0, is skipped, but its
        // children are still visited.
        boolean shown = Math.round(a.x) != Math.round(b.x) && Math.round(a.y) != Math.round(b.y)
                && Math.max(a.x, b.x) > 0 && Math.min(a.x, b.x) < WIDTH && Math.max(a.y, b.y) > 0 && Math.min(a.y, b.y) < HEIGHT;
        if (shown) describeActor(out, actor, indent, a, b);
        // A TextButton's text is already printed with it, so its children are not walked; children
        // of an unlisted parent keep the parent's indent.
        if (actor instanceof Group && !(actor instanceof TextButton)) {
            for (Actor child : ((Group) actor).getChildren()) describe(out, stage, child, shown ? indent + "  " : indent);
        }
    }

    private static void describeActor(StringBuilder out, Actor actor, String indent, Vector2 a, Vector2 b) {
        // After the y flip the corners can come in either order, so min and abs give the top-left
        // and the size.
        float left = Math.min(a.x, b.x), top = Math.min(a.y, b.y);
        // Anonymous classes have an empty simple name, so the superclass's name is printed
        // instead.
        out.append(indent).append(actor.getClass().getSimpleName().isEmpty() ? actor.getClass().getSuperclass().getSimpleName() : actor.getClass().getSimpleName());
        if (actor.getName() != null) out.append(" '").append(actor.getName()).append('\'');
        if (actor instanceof Label) out.append(" \"").append(((Label) actor).getText()).append('"');
        if (actor instanceof TextButton) out.append(" \"").append(((TextButton) actor).getText()).append('"');
        if (actor instanceof ProgressBar) out.append(" value=").append(((ProgressBar) actor).getValue());
        if (actor instanceof Image && ((Image) actor).getDrawable() instanceof BaseDrawable) {
            String drawable = ((BaseDrawable) ((Image) actor).getDrawable()).getName();
            // Cuts the drawable's name at the first " (" and drops the rest.
            if (drawable != null) out.append(" <").append(drawable.replaceAll(" \\(.*", "")).append('>');
        }
        out.append(String.format(" [%d,%d %dx%d]", Math.round(left), Math.round(top), Math.round(Math.abs(b.x - a.x)), Math.round(Math.abs(b.y - a.y))));
        out.append('\n');
    }

    /** Whether the banner view the launcher put under the game view shows. */
    public boolean bannerShown() {
        // The profile's host is cast to AdManager; the banner counts as shown only when its view
        // is VISIBLE, so INVISIBLE and GONE both read as hidden.
        return ((AdManager) game().profile.host).bannerAd.adView.getVisibility() == View.VISIBLE;
    }

    /** Runs steps like "wait 2; tap 960 540; hold 300 500 1.5; fling 1200 500 400 500; back; button Later; restart; pref k v; prefs". */
    public String play(String steps) {
        StringBuilder out = new StringBuilder();
        for (String step : steps.split(";")) {
            // Words split on runs of whitespace; an empty step, as after a trailing ";", is
            // skipped.
            String[] w = step.trim().split("\\s+");
            if (w[0].isEmpty()) continue;
            switch (w[0]) {
                case "wait": waitSeconds(Float.parseFloat(w[1])); break;
                case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                case "hold": hold(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3])); break;
                case "fling": fling(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4])); break;
                case "back": back(); break;
                // button and pref split again with a limit so their text or value may contain
                // spaces: "button No, thanks" presses "No, thanks".
                case "button": button(step.trim().split("\\s+", 2)[1]); break;
                case "restart": restart(); break;
                case "pref": pref(w[1], step.trim().split("\\s+", 3)[2]); break;
                // prefs prints the stores instead of a screen description, hence continue.
                case "prefs": out.append("> prefs\n").append(printPrefs()); continue;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            // Every other step echoes itself and then what the screen shows.
            out.append("> ").append(step.trim()).append('\n').append(describe());
        }
        return out.toString();
    }

    /** Clears libGDX's statics, which outlive a test in Robolectric's shared sandbox. */
    public static void resetGdx() {
        // Without this the next test's launch would find the previous activity's app and graphics
        // in these fields.
        Gdx.app = null; Gdx.graphics = null; Gdx.audio = null; Gdx.input = null;
        Gdx.files = null; Gdx.net = null; Gdx.gl = null; Gdx.gl20 = null; Gdx.gl30 = null;
    }
}
