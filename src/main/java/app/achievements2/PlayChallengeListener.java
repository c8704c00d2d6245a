/*
 * Starts the selected daily challenge. The listener keeps the DailyChallengeScreen so that, at
 * click time, it can read challengeIndex and reach the stage.
 */
package app.achievements2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import app.game.HazardsGame;
import app.game2.RemoveAfterDelay;

/**
 * Plays the click, animates the challenge screen out, and after 0.3 s starts a game on the level
 * at screen.challengeIndex.
 */
public class PlayChallengeListener extends ChangeListener {
  public final DailyChallengeScreen screen;

  public PlayChallengeListener(DailyChallengeScreen screen) {
    this.screen = screen;
  }
  
  @Override
  public void changed(ChangeEvent event, Actor actor) {
    HazardsGame.getInstance().menus.sounds.playSound("sounds/click.ogg");
    
    screen.animateOut();
    // The GameScreen is built at click time from challengeList.get(challengeIndex), after
    // animateOut has already begun. An index outside the list therefore throws before any action
    // is queued.
    screen.stage.getRoot().addAction(
        new RemoveAfterDelay(.3f, 
            new GameScreen(HazardsGame.getInstance().challenges.challengeList.get(screen.challengeIndex))));
  }
}
