/*
 * Keeps an entity's lifecycle flags, elapsed time and state. A new instance starts READY with
 * every flag false and elapsed at 0. reset() restores exactly that state, so a pooled component
 * matches a new one.
 */
package game.world.component;

import app.game2.GameConfig;

public class StatusComponent extends Component {
    public boolean resetting = false;
    public boolean unlocked = false;
    public boolean aboutToUnlock;
    public float elapsed;
    public GameConfig.GameState status;

    public StatusComponent() {
        this.aboutToUnlock = false;
        this.status = GameConfig.GameState.READY;
    }

    @Override
    public void reset() {
        this.resetting = false;
        this.unlocked = false;
        this.aboutToUnlock = false;
        this.elapsed = 0;
        this.status = GameConfig.GameState.READY;
    }
}
