package app.achievements2;

import app.game.HazardsGame;

public class NextModeListener extends d.b.b.z.a.l.d_2 {

    public final ModeSelectScreen owner;

    public NextModeListener(ModeSelectScreen owner) {
        this.owner = owner;
    }

    /**
     * Plays the click, then moves to the next mode, wrapping from the last back to the first.
     */
    @Override
    public void b(d.b.b.z.a.l.d_2.a_2 event, d.b.b.z.a.b_2 actor) {
        HazardsGame.getInstance().menus.soundPlayer.play("sounds/click.ogg");
        ModeSelectScreen.selectNext(owner);
    }
}
