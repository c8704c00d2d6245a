/*
 * Opens settings from the main menu: plays a click, calls animateOut on the menu, then adds a
 * RemoveAfterDelay to the menu's stage with 0.3 seconds and a new SettingsScreen.
 */
package app.achievements2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import app.game.HazardsGame;
import app.game2.RemoveAfterDelay;

public class OpenSettingsListener extends ChangeListener {

    public final MainMenuScreen owner;

    public OpenSettingsListener(MainMenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        HazardsGame.getInstance().menus.sounds.playSound("sounds/click.ogg");
        MainMenuScreen.animateOut(owner);
        owner.stage.addAction(new RemoveAfterDelay(0.3F, new SettingsScreen()));
    }
}
