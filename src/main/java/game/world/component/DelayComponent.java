package game.world.component;

/**
 * Defaults are 0.25 and 1.25. There is no reset() override, so start keeps its last value.
 */
public class DelayComponent extends Component {
	public float minDelay, maxDelay;
	public float start = 0;

	public DelayComponent() {
		this.minDelay = 0.25f;
		this.maxDelay = 1.25f;
	}
}
