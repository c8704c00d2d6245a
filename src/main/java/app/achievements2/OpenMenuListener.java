/*
 * A click plays the sound, starts the settings screen's out animation and adds to its stage a
 * RemoveAfterDelay holding 0.3 and a new MainMenuScreen, built at click time.
 */
package app.achievements2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import app.game.HazardsGame;
import app.game2.RemoveAfterDelay;

public class OpenMenuListener extends ChangeListener {
    public final SettingsScreen owner;

    public OpenMenuListener(SettingsScreen settingsScreen) {
        super();
        this.owner = settingsScreen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        HazardsGame.getInstance().menus.sounds.playSound("sounds/click.ogg");
        owner.animateOut();
        owner.stage.addAction(new RemoveAfterDelay(0.3f, new MainMenuScreen()));
    }
}
