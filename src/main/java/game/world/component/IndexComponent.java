package game.world.component;

/**
 * maskBits is a short: the mask the body's fixtures get once the entity is unlocked. There is
 * no reset() override, so both fields persist.
 */
public class IndexComponent extends Component {
	public int index;
	public short maskBits;
}
