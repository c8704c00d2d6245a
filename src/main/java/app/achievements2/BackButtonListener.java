package app.achievements2;

import app.game.HazardsGame;
import app.game2.RemoveAfterDelay;

public class BackButtonListener extends d.b.b.z.a.l.d_2 {

    public final AchievementsScreen screen;

    public BackButtonListener(AchievementsScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void b(d.b.b.z.a.l.d_2.a_2 event, d.b.b.z.a.b_2 actor) {
        HazardsGame.getInstance().menus.audio.playSound("sounds/click.ogg");

        screen.animateOut();
        // The 0.3 second delay matches the durations in animateOut, so the screen changes once the
        // slide-out ends.
        screen.stage.f_3.k(new RemoveAfterDelay(0.3f, new MainMenuScreen()));
    }
}
