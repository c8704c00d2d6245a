package app.achievements2;

import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.belsavex.hazards2.AndroidLauncher;

import app.game.HazardsGame;

public class FacebookLinkListener extends ChangeListener {

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        HazardsGame.getInstance().menus.sounds.playSound("sounds/click.ogg");

        String urlString;

        AndroidLauncher launcher = (AndroidLauncher) HazardsGame.getInstance().appContext;
        try {
            urlString = "fb://page/1000000000000000";
            //Check if the Facebook App is installed and go to the page
            launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlString)));
        } catch (Exception e) {
            // Facebook App is not installed, Open the browser
            urlString = "https://www.facebook.com/1000000000000000";

            // This second start is outside the try, so an exception here skips the share log.
            launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlString)));
        }

        launcher.analytics.logSocialShare("Facebook");
    }

    public FacebookLinkListener(SettingsScreen screen) {}
}
