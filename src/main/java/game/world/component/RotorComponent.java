/*
 * Holds a rotor's spin-speed bounds and its start angle as public fields for other code to set and
 * read.
 */
package game.world.component;

/**
 * Spin speeds (rad/s) default to 0.25 and 1.25. There is no reset() override, so startAngle keeps
 * its last value.
 */
public class RotorComponent extends Component {
	public float minSpeed, maxSpeed;
	public float startAngle = 0;

	public RotorComponent() {
		this.minSpeed = 0.25f;
		this.maxSpeed = 1.25f;
	}
}
