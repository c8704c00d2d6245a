package app.achievements2;

import app.game.HazardsGame;

public class ModeSwipeListener extends d.b.b.z.a.l.b_2 {
    public final ModeSelectScreen owner;

    public ModeSwipeListener(ModeSelectScreen owner) {
        this.owner = owner;
    }

    /**
     * Only a velocityX above 500 (previous mode) or below -500 (next mode) counts; anything
     * between, including exactly 500 or -500, is ignored.
     */
    @Override
    public void b(d.b.b.z.a.f event, float velocityX, float velocityY, int button) {
        if(velocityX > 500) {
            HazardsGame.getInstance().menus.soundPlayer.play("sounds/click.ogg");
            ModeSelectScreen.selectPrevious(owner);
        } else if(velocityX < -500) {
            HazardsGame.getInstance().menus.soundPlayer.play("sounds/click.ogg");
            ModeSelectScreen.selectNext(owner);
        }
    }
}
