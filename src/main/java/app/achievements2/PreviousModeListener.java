/*
 * Handles the previous button: plays a click and calls selectPrevious, which wraps from the first
 * mode to the last and refreshes the shown mode.
 */
package app.achievements2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import app.game.HazardsGame;

public class PreviousModeListener extends ChangeListener {

    public final ModeSelectScreen owner;

    public PreviousModeListener(ModeSelectScreen owner) {
        this.owner = owner;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        HazardsGame.getInstance().menus.sounds.playSound("sounds/click.ogg");
        ModeSelectScreen.selectPrevious(owner);
    }
}
