package game.world.component;

/**
 * Defaults to 1 and is not reset by reset().
 */
public class ScaleComponent extends Component {
	public float scale = 1;
}
