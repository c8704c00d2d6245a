package game.world.component;

import d.b.b.v.l;

public class StateComponent extends Component {
	public boolean active;
	public boolean paused;
	/**
	 * The list is final, so a() empties it and holders keep the same list.
	 */
	public final d.b.b.a0.a_2<l> listeners;

	public StateComponent() {
		this.active = false;
		this.paused = false;
		this.listeners = new d.b.b.a0.a_2<>();
	}

	@Override
	public void a() {
		this.active = false;
		this.paused = false;
		this.listeners.clear();
	}
}
