/*
 * Turns a horizontal fling on the mode panel into a mode change. A rightward fling faster than 500
 * selects the previous mode and a leftward one faster than 500 selects the next, each after a
 * click sound; weaker flings do nothing.
 */
package app.achievements2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import app.game.HazardsGame;

public class ModeSwipeListener extends ActorGestureListener {
    public final ModeSelectScreen owner;

    public ModeSwipeListener(ModeSelectScreen owner) {
        this.owner = owner;
    }

    @Override
    public void fling(InputEvent event, float velocityX, float velocityY, int button) {
        // For example, a velocityX of 800 goes back one mode, -800 goes forward one, and 300 falls
        // between the thresholds and changes nothing.
        if(velocityX > 500) {
            HazardsGame.getInstance().menus.sounds.playSound("sounds/click.ogg");
            ModeSelectScreen.selectPrevious(owner);
        } else if(velocityX < -500) {
            HazardsGame.getInstance().menus.sounds.playSound("sounds/click.ogg");
            ModeSelectScreen.selectNext(owner);
        }
    }
}
