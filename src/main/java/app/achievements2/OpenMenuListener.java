package app.achievements2;

import app.game.HazardsGame;
import app.game2.RemoveAfterDelay;

public class OpenMenuListener extends d.b.b.z.a.l.d_2 {
    public final SettingsScreen owner;

    public OpenMenuListener(SettingsScreen settingsScreen) {
        super();
        this.owner = settingsScreen;
    }

    @Override
    public void b(d.b.b.z.a.l.d_2.a_2 event, d.b.b.z.a.b_2 actor) {
        HazardsGame.getInstance().menus.soundManager.playSound("sounds/click.ogg");
        owner.animateOut();
        // The new MainMenuScreen is built here, queuing its entry animations. It is handed to
        // RemoveAfterDelay with 0.3 s, right after owner.animateOut starts.
        owner.stage.f_3.k(new RemoveAfterDelay(0.3f, new MainMenuScreen()));
    }
}
