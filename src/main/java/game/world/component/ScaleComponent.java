package game.world.component;

/**
 * Defaults to 1 and is not reset by a().
 */
public class ScaleComponent extends Component {
	public float scale = 1;
}
