package game.world.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

/**
 * There is no reset() override. turningRight starts true, and all flags persist.
 */
public class TargetComponent extends Component {
    public Color color;

    public final Vector2 position;
    public boolean turningRight, turningLeft, active, dead;

    public TargetComponent() {
        this.position = new Vector2();
        this.turningRight = true;
        this.turningLeft = false;
        this.active = false;
        this.dead = false;
    }
}
