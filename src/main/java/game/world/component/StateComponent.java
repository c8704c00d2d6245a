package game.world.component;

import com.badlogic.gdx.math.Shape2D;
import com.badlogic.gdx.utils.Array;

public class StateComponent extends Component {
	public boolean collected;
	public boolean placed;
	/**
	 * The list is final, so reset() empties it and holders keep the same list.
	 */
	public final Array<Shape2D> blockedAreas;

	public StateComponent() {
		this.collected = false;
		this.placed = false;
		this.blockedAreas = new Array<>();
	}

	@Override
	public void reset() {
		this.collected = false;
		this.placed = false;
		this.blockedAreas.clear();
	}
}
