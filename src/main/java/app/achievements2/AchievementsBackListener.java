/*
 * Handles the back control on the achievements screen. A change event plays the click sound and
 * starts the screen's slide-out. It then queues a RemoveAfterDelay action on the stage, carrying a
 * new MainMenuScreen, so the switch waits until the action has run its 0.3 s.
 */
package app.achievements2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import app.game.HazardsGame;
import app.game2.RemoveAfterDelay;

public class AchievementsBackListener extends ChangeListener {

    public final AchievementsScreen screen;

    public AchievementsBackListener(AchievementsScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        HazardsGame.getInstance().menus.sounds.playSound("sounds/click.ogg");

        screen.animateOut();
        // The 0.3 second delay matches the durations in animateOut, so the screen changes once the
        // slide-out ends.
        screen.stage.addAction(new RemoveAfterDelay(0.3f, new MainMenuScreen()));
    }
}
