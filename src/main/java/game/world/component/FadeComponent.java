package game.world.component;

public class FadeComponent extends Component {
	public float timer = 0;
	public int phase = 0;

	/**
	 * Only a strictly negative timer counts, so the default of 0 is not expired.
	 */
	public boolean isExpired() {
		return this.timer < 0;
	}
}
