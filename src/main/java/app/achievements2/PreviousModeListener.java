package app.achievements2;

import app.game.HazardsGame;

public class PreviousModeListener extends d.b.b.z.a.l.d_2 {

    public final ModeSelectScreen owner;

    public PreviousModeListener(ModeSelectScreen owner) {
        this.owner = owner;
    }

    /**
     * Plays the click, then moves to the previous mode, wrapping from the first round to the last.
     */
    @Override
    public void b(d.b.b.z.a.l.d_2.a_2 event, d.b.b.z.a.b_2 actor) {
        HazardsGame.getInstance().menus.soundPlayer.play("sounds/click.ogg");
        ModeSelectScreen.selectPrevious(owner);
    }
}
