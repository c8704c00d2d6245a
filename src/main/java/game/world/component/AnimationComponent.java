package game.world.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Defaults are alpha 1 and visible true. There is no reset() override, so scale persists.
 */
public class AnimationComponent extends Component {
	public Sprite sprite;
	public Color color;
	public float scale;
	public float alpha = 1;
	public boolean visible = true;
}
