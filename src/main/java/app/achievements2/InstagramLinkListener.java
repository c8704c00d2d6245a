/*
 * Plays a click sound, asks Android through the launcher activity to view an Instagram web page,
 * and logs an Instagram social share in analytics.
 */
package app.achievements2;

import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.belsavex.hazards2.AndroidLauncher;

import app.game.HazardsGame;

public class InstagramLinkListener extends ChangeListener {

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        HazardsGame.getInstance().menus.sounds.playSound("sounds/click.ogg");

        AndroidLauncher launcher = (AndroidLauncher) HazardsGame.getInstance().appContext;
        // There is no fallback: an exception from startActivity leaves this method before the
        // share is logged.
        launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/examplegames/")));

        launcher.analytics.logSocialShare("Instagram");
    }

    public InstagramLinkListener(SettingsScreen screen) {}
}
