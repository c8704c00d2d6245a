package game.world.component;

/**
 * count is a short. There is no reset() override, so both fields persist.
 */
public class IndexComponent extends Component {
	public int index;
	public short count;
}
