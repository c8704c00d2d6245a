package game.world.component;

public class FadeComponent extends Component {
	public float alpha = 0;
	public int count = 0;

	/**
	 * Only strictly negative alpha counts, so the default of 0 is not expired.
	 */
	public boolean isExpired() {
		return this.alpha < 0;
	}
}
