/*
 * Opens the pause menu when a top corner is tapped during play. As an InputListener it sees every
 * touchDown on its actor. It acts only while gameLogic reports RUNNING and the screen is not
 * already paused. Heights use a fixed 1080, and the right edge uses GameConfig.scaledWidth.
 */
package app.achievements2;

import app.game.HazardsGame;
import app.game2.GameConfig;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class PauseTapListener extends InputListener {

    public final GameScreen screen;

    public PauseTapListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The hot spots are 200-unit squares in the top corners; y counts upward, so top means y
        // above 880.
        boolean optionInLeftTopCorner = x < 200 && y > 1080 - 200;
        // The right square starts at scaledWidth minus 200, so with a width of 1920 a tap needs x
        // above 1720 and y above 880.
        boolean optionInRightTopCorner = x > GameConfig.scaledWidth - 200 && y > 1080 - 200;
        boolean inTopCorner = optionInLeftTopCorner || optionInRightTopCorner;
        if (screen.gameLogic.gameState == GameConfig.GameState.RUNNING && !screen.paused) {
            if(inTopCorner){
                HazardsGame.getInstance().menus.sounds.playSound("sounds/click.ogg");
                screen.showPauseMenu();
                // Returning true consumes the tap; every other tap returns false and passes on.
                return true;
            }
        }
        return false;
    }
}
