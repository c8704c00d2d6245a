/*
 * On success, starts the intent it receives from the manager's activity. The only state it holds
 * is the SignInManager it reads that activity from.
 */
package app.services.signin;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

/** Shows the leaderboards once the games service hands over their intent. */
public class SignInSuccessListener implements OnSuccessListener<Intent> {
    public final SignInManager signInManager;

    public SignInSuccessListener(SignInManager signInManager) {
        this.signInManager = signInManager;
    }

    @Override
    public void onSuccess(Intent intent) {
        signInManager.activity.startActivity(intent);
    }
}
