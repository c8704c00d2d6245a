package game.world.component;

/**
 * Defaults are speed 1 and looping true. There is no a() override, so stateTime persists.
 */
public class AnimationComponent extends Component {
	public d.b.b.t.r.m animation;
	public d.b.b.t.a_2 region;
	public float stateTime;
	public float speed = 1;
	public boolean looping = true;
}
