package game.world.component;

import box2dLight.Light;

/**
 * There is no reset() override, so sound is kept across reset().
 */
public class SoundComponent extends Component {
	public Light sound;
}
