// Stand-in for Play services' GoogleSignInOptions; not the real Play services SDK, which no registry
// here serves. The options a sign-in client is made with; the stand-in sign-in reads none of them.
package com.google.android.gms.auth.api.signin;

/**
 * This stub carries no scopes or account options, unlike the real GoogleSignInOptions.
 */
public class GoogleSignInOptions {
    /** The options for signing in to the games services. */
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();
}
