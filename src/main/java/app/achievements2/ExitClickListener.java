package app.achievements2;

import app.game.HazardsGame;
import app.game2.RemoveAfterDelay;

/**
 * Plays the click sound, hides the mode buttons and opens the main menu after 0.3 seconds.
 */
public class ExitClickListener extends d.b.b.z.a.l.d_2 {

    public final ModeSelectScreen screen;

    public ExitClickListener(ModeSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public void b(d.b.b.z.a.l.d_2.a_2 event, d.b.b.z.a.b_2 actor) {
        HazardsGame.getInstance().
                menus.sounds.playSound("sounds/click.ogg");
        screen.hideButtons();
        screen.stage.f_3.k(new RemoveAfterDelay(0.3f,
                new MainMenuScreen()));
    }

}
