/*
 * A scene2d action that counts delta time down from the given delay, then makes target the game's
 * current screen.
 */
package app.game2;

import app.game.HazardsGame;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Action;

public class RemoveAfterDelay extends Action {
    public float remaining;
    public Screen target;

    public RemoveAfterDelay(float delay, Screen target) {
        this.remaining = delay;
        this.target = target;
    }

    @Override
    public boolean act(float delta) {
        this.remaining -= delta;

        // Returning true marks the action finished; a delay of 0 or less switches the screen on
        // the first act.
        if (this.remaining <= 0) {
            HazardsGame.getInstance().setScreen(target);
            return true;
        }
        return false;
    }
}
