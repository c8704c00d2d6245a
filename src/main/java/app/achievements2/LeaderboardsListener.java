/*
 * Handles the leaderboards button. It casts the game's appContext to AndroidLauncher to reach the
 * SignInManager, and that manager's state picks the path. When the player is signed in and a
 * leaderboards client exists, a Task is requested from that client and a SignInSuccessListener for
 * the manager is attached. Otherwise a sign-in Intent is built from the manager's
 * GoogleSignInClient and its options, then launched with startActivityForResult, which leaves the
 * result to the activity.
 */
package app.achievements2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.belsavex.hazards2.AndroidLauncher;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.game.HazardsGame;
import app.services.signin.SignInManager;
import app.services.signin.SignInSuccessListener;

public class LeaderboardsListener extends ChangeListener {
    /**
     * The screen argument is not kept. The click reads all its state from HazardsGame instead.
     */
    public LeaderboardsListener(MainMenuScreen mainMenuScreen) {}

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        HazardsGame.getInstance().menus.sounds.playSound("sounds/click.ogg");
        // The cast requires appContext to be an AndroidLauncher; any other PlatformInterface
        // throws ClassCastException here, before either branch runs.
        SignInManager signInManager = ((AndroidLauncher) HazardsGame.getInstance().appContext).signInManager;
        // Being signed in is not enough on its own. The leaderboards client must also be non-null
        // before it is called; otherwise the sign-in intent branch runs.
        if (signInManager.isSignedIn() && signInManager.leaderboardsClient != null) {
            Task task = signInManager.leaderboardsClient.c(0, d.d.b.b.i.h.b_2.f(d.d.b.b.i.h.h.a));
            // The listener is given the manager, not the screen. It is registered with
            // TaskExecutors.MAIN_THREAD, so it runs on the Android main thread rather than the
            // game's render thread, and only if the task succeeds.
            SignInSuccessListener successListener = new SignInSuccessListener(signInManager);
            ((d.d.b.b.l.e0) task).addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        } else {
            // The activity launches the intent below, and the client supplies both the Context and
            // the options that the intent is built from.
            Activity activity = signInManager.activity;
            GoogleSignInClient signInClient = signInManager.signInClient;
            Context context = signInClient.a;
            // Every switch branch, default included, assigns intent, so it is always set before
            // startActivityForResult. A value of e() that is 0 or less, or past the table's
            // length, makes the array index throw ArrayIndexOutOfBoundsException instead.
            Intent intent;
            // e() is used as a 1-based index into the table. Entries mapping to 1 or 2 pick the
            // explicit cases, and any other value gets the default intent marked with the NO_IMPL
            // action.
            switch (d.d.b.b.b.a.d.h.a[signInClient.e() - 1]) {
                // Case 1 builds the intent with the same call as case 2, then replaces its action
                // with APPAUTH_SIGN_IN.
                case 1: {
                    GoogleSignInOptions options = (GoogleSignInOptions) signInClient.c;
                    d.d.b.b.b.a.d.c.h.a.a("getFallbackSignInIntent()");
                    intent = d.d.b.b.b.a.d.c.h.a(context, options);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    break;
                }
                // Case 2 keeps whatever action the built intent already carries.
                case 2:
                    intent = d.d.b.b.b.a.d.c.h.a(context, (GoogleSignInOptions) signInClient.c);
                    break;
                default: {
                    GoogleSignInOptions options = (GoogleSignInOptions) signInClient.c;
                    d.d.b.b.b.a.d.c.h.a.a("getNoImplementationSignInIntent()");
                    intent = d.d.b.b.b.a.d.c.h.a(context, options);
                    intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    break;
                }
            }
            // The request code 9001 is handed back with the result in the activity's
            // onActivityResult, so the sign-in result can be told apart from other requests there.
            activity.startActivityForResult(intent, SignInManager.RC_SIGN_IN);
        }
    }
}
