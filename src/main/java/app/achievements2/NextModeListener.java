/*
 * Handles the next button: plays a click and calls selectNext, which wraps past the last mode and
 * refreshes the shown mode.
 */
package app.achievements2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import app.game.HazardsGame;

public class NextModeListener extends ChangeListener {

    public final ModeSelectScreen owner;

    public NextModeListener(ModeSelectScreen owner) {
        this.owner = owner;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        HazardsGame.getInstance().menus.sounds.playSound("sounds/click.ogg");
        ModeSelectScreen.selectNext(owner);
    }
}
