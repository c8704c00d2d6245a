package game.world.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

/**
 * There is no reset() override. visible starts true, and all flags persist.
 */
public class TargetComponent extends Component {
    public Color texture;

    public final Vector2 position;
    public boolean visible, hit, active, dead;

    public TargetComponent() {
        this.position = new Vector2();
        this.visible = true;
        this.hit = false;
        this.active = false;
        this.dead = false;
    }
}
