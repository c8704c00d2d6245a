package game.world.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Defaults are speed 1 and looping true. There is no reset() override, so stateTime persists.
 */
public class AnimationComponent extends Component {
	public Sprite animation;
	public Color region;
	public float stateTime;
	public float speed = 1;
	public boolean looping = true;
}
