package game.world.component;

import app.game2.GameConfig;

public class StatusComponent extends Component {
    public boolean alive = false;
    public boolean hit = false;
    public boolean dead;
    public float elapsed;
    public GameConfig.GameState status;

    public StatusComponent() {
        this.dead = false;
        this.status = GameConfig.GameState.READY;
    }

    @Override
    public void reset() {
        this.alive = false;
        this.hit = false;
        this.dead = false;
        this.elapsed = 0;
        this.status = GameConfig.GameState.READY;
    }
}
