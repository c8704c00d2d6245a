package app.achievements2;

import app.game.HazardsGame;
import app.game2.RemoveAfterDelay;

public class OpenModeSelectListener extends d.b.b.z.a.l.d_2 {

    public final MainMenuScreen owner;

    public OpenModeSelectListener(MainMenuScreen owner) {
        this.owner = owner;
    }

    /**
     * Plays the click and runs the main menu's exit; ModeSelectScreen is built at once, but the
     * switch waits 0.3 seconds.
     */
    @Override
    public void b(d.b.b.z.a.l.d_2.a_2 event, d.b.b.z.a.b_2 actor) {
        HazardsGame.getInstance().menus.soundPlayer.play("sounds/click.ogg");
        MainMenuScreen.animateOut(owner);
        owner.stage.f_3.k(new RemoveAfterDelay(0.3F, new ModeSelectScreen()));
    }
}
