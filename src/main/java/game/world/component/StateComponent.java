package game.world.component;

import com.badlogic.gdx.math.Shape2D;
import com.badlogic.gdx.utils.Array;

public class StateComponent extends Component {
	public boolean active;
	public boolean paused;
	/**
	 * The list is final, so reset() empties it and holders keep the same list.
	 */
	public final Array<Shape2D> listeners;

	public StateComponent() {
		this.active = false;
		this.paused = false;
		this.listeners = new Array<>();
	}

	@Override
	public void reset() {
		this.active = false;
		this.paused = false;
		this.listeners.clear();
	}
}
