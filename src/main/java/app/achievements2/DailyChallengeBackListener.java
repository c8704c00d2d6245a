/*
 * Wires the daily challenge screen's back control to the shared click-then-slide-out pattern. The
 * listener keeps the screen so that, at click time, it can reach both animateOut and the stage.
 */
package app.achievements2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import app.game.HazardsGame;
import app.game2.RemoveAfterDelay;

/**
 * Back handler for the daily challenge screen. It plays the click, animates the screen out, then
 * shows the main menu after 0.3 s.
 */
public class DailyChallengeBackListener extends ChangeListener {
  public final DailyChallengeScreen screen;

  public DailyChallengeBackListener(DailyChallengeScreen screen) {
    this.screen = screen;
  }
  
  @Override
  public void changed(ChangeEvent event, Actor actor) {
    HazardsGame.getInstance().menus.sounds.playSound("sounds/click.ogg");
    
    screen.animateOut();
    // The new MainMenuScreen is built now, at click time, and handed to the action, while the
    // switch to it waits for the delay; Stage.addAction also puts actions on this root group.
    screen.stage.getRoot().addAction(
        new RemoveAfterDelay(.3f, new MainMenuScreen()));
  }
}
