/*
 * Holds a tint and a visibility flag. reset() restores only visible, and color keeps its value.
 */
package game.world.component;

import com.badlogic.gdx.graphics.Color;

public class SpriteComponent extends Component {
	public Color color;
	public boolean visible = true;

	@Override
	public void reset() {
		this.visible = true;
	}
}
