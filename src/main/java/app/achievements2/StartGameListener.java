/*
 * Starts a game from mode selection: plays a click, runs hideButtons, and queues a
 * RemoveAfterDelay with 0.3 seconds and a GameScreen built from the mode selected at the moment of
 * the click.
 */
package app.achievements2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import app.game.HazardsGame;
import app.game2.RemoveAfterDelay;

public class StartGameListener extends ChangeListener {

    public final ModeSelectScreen owner;

    public StartGameListener(ModeSelectScreen owner) {
        this.owner = owner;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        HazardsGame.getInstance().menus.sounds.playSound("sounds/click.ogg");
        owner.hideButtons();
        owner.stage.addAction(new RemoveAfterDelay(0.3F, new GameScreen(owner.selectedMode)));
    }
}
