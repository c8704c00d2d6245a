package game.world.component;

/**
 * There is no reset() override and no field defaults. orientation and direction start null, and values
 * persist through reset().
 */
public class DirectionalMover extends Component {
	public Orientation orientation;
	public Direction direction;
	public boolean bounce;

	public enum Orientation {
		HORIZONTAL, VERTICAL
	}

	public enum Direction {
		UP, DOWN, LEFT, RIGHT, RANDOM
	}
}
