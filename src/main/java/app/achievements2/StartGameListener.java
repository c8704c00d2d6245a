package app.achievements2;

import app.game.HazardsGame;
import app.game2.RemoveAfterDelay;

public class StartGameListener extends d.b.b.z.a.l.d_2 {

    public final ModeSelectScreen owner;

    public StartGameListener(ModeSelectScreen owner) {
        this.owner = owner;
    }

    /**
     * Buttons start hiding first; the GameScreen for the chosen mode is built at once but handed
     * over only after 0.3 seconds, the length of the hide animations.
     */
    @Override
    public void b(d.b.b.z.a.l.d_2.a_2 event, d.b.b.z.a.b_2 actor) {
        HazardsGame.getInstance().menus.soundPlayer.play("sounds/click.ogg");
        owner.hideButtons();
        owner.stage.f_3.k(new RemoveAfterDelay(0.3F, new GameScreen(owner.selectedMode)));
    }
}
