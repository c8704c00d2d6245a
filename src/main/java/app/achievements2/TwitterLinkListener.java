package app.achievements2;

import android.content.Intent;
import android.net.Uri;

import com.belsavex.hazards2.AndroidLauncher;

import app.game.HazardsGame;

public class TwitterLinkListener extends d.b.b.z.a.l.d_2 {

    @Override
    public void b(d.b.b.z.a.l.d_2.a_2 event, d.b.b.z.a.b_2 actor) {
        HazardsGame.getInstance().menus.audio.playSound("sounds/click.ogg");

        AndroidLauncher launcher = (AndroidLauncher) HazardsGame.getInstance().appContext;
        launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.twitter.com/examplegames/")));

        launcher.analytics.logSocialShare("Twitter");
    }

    public TwitterLinkListener(SocialLinksScreen screen) {}
}
