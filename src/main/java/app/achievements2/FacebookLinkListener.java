package app.achievements2;

import android.content.Intent;
import android.net.Uri;

import com.belsavex.hazards2.AndroidLauncher;

import app.game.HazardsGame;

public class FacebookLinkListener extends d.b.b.z.a.l.d_2 {

    /**
     * Tries the app page first. If starting that intent throws, the web page opens instead.
     * Analytics is logged only when one of the two starts without throwing.
     */
    @Override
    public void b(d.b.b.z.a.l.d_2.a_2 event, d.b.b.z.a.b_2 actor) {
        HazardsGame.getInstance().menus.audio.playSound("sounds/click.ogg");

        String urlString;

        AndroidLauncher launcher = (AndroidLauncher) HazardsGame.getInstance().appContext;
        try {
            urlString = "fb://page/1000000000000000";
            //Check if the Facebook App is installed and go to the page
            launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlString)));
        } catch (Exception e) {
            // Facebook App is not installed, Open the browser
            urlString = "https://www.facebook.com/1000000000000000";

            launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlString)));
        }

        launcher.analytics.logSocialShare("Facebook");
    }

    public FacebookLinkListener(SocialLinksScreen screen) {}
}
