/*
 * Keeps one activity's sign-in state. The account name and the client built from it are set
 * together in onSignedIn, by the silent sign-in or by an accepted result for request code 9001.
 * Nothing here clears them, and isSignedIn and submitScore both rest on that one assignment.
 */
package app.services.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * Sign-in to the games services and the leaderboards. signIn tries silently (on resume);
 * LeaderboardsListener starts the interactive sign-in with request code 9001, whose result the
 * launcher hands to onActivityResult. Once signed in, leaderboardsClient submits scores and shows leaderboards.
 */
public class SignInManager {
    public static final int RC_SIGN_IN = 9001;
    private static final String TAG = "SignInManager";

    public final Activity activity;
    /**
     * Built with the default games sign-in options, and also used for the silent sign-in.
     */
    public final GoogleSignInClient signInClient;
    /** The leaderboards client; null until signed in. */
    public d.d.b.b.i.h.i leaderboardsClient;
    /**
     * Set only in onSignedIn, together with leaderboardsClient, so the two are null or non-null at
     * the same time.
     */
    private String account;

    public SignInManager(Activity activity) {
        this.activity = activity;
        signInClient = new GoogleSignInClient(activity, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
    }

    public boolean isSignedIn() {
        return account != null;
    }

    /** Silent sign-in. */
    public void signIn() {
        // Only a success listener is added, on the main thread, so a failed silent sign-in leaves
        // the player signed out with nothing logged.
        signInClient.silentSignIn().addOnSuccessListener(TaskExecutors.MAIN_THREAD, this::onSignedIn);
    }

    /** Submits a score to a leaderboard; without a signed-in player nothing is sent. */
    public void submitScore(String leaderboardId, long score) {
        if (leaderboardsClient == null) {
            Log.i(TAG, "Not signed in: score " + score + " for " + leaderboardId + " not submitted");
            return;
        }
        leaderboardsClient.submitScore(leaderboardId, score);
    }

    /**
     * The result of an activity started for a result: for the sign-in (9001), an OK result whose
     * data names the account (AccountManager.KEY_ACCOUNT_NAME) signs the player in.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes return at once, so the launcher can pass every result
        // here.
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        // A null data intent gives a null name, which is then logged as a sign-in that was not
        // completed.
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (resultCode == Activity.RESULT_OK && name != null) {
            onSignedIn(name);
        } else {
            Log.i(TAG, "Sign-in not completed (result " + resultCode + ")");
        }
    }

    private void onSignedIn(String name) {
        account = name;
        leaderboardsClient = new d.d.b.b.i.h.i(name);
        Log.i(TAG, "Signed in as " + name);
    }
}
