/*
 * Handles a button change by playing a click sound, telling the owning SkinShopScreen to hide its
 * elements, and then adding a RemoveAfterDelay action that carries a new MainMenuScreen and a 0.3
 * second delay.
 */
package app.achievements2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import app.game.HazardsGame;
import app.game2.RemoveAfterDelay;

public class HomeButtonListener extends ChangeListener {
  
  public final SkinShopScreen screen;

  public HomeButtonListener(SkinShopScreen screen) {
    this.screen = screen;
  }
  
  @Override
  public void changed(ChangeEvent event, Actor actor) {
    HazardsGame.getInstance().menus.sounds.playSound("sounds/click.ogg");
    
    screen.hideElements();
    screen.stage.getRoot().addAction(new RemoveAfterDelay(.3f, new MainMenuScreen()));
  }
}
