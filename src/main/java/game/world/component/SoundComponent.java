package game.world.component;

/**
 * There is no a() override, so sound is kept across a().
 */
public class SoundComponent extends Component {
	public c.c_2 sound;
}
