/*
 * Handles a change event on a ModeSelectScreen button: it plays the click sound, hides that
 * screen's buttons, then adds to its stage a RemoveAfterDelay carrying 0.3 seconds and a new
 * MainMenuScreen.
 */
package app.achievements2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import app.game.HazardsGame;
import app.game2.RemoveAfterDelay;

public class ExitClickListener extends ChangeListener {

    public final ModeSelectScreen screen;

    public ExitClickListener(ModeSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        HazardsGame.getInstance().
                menus.sounds.playSound("sounds/click.ogg");
        screen.hideButtons();
        screen.stage.addAction(new RemoveAfterDelay(0.3f,
                new MainMenuScreen()));
    }

}
