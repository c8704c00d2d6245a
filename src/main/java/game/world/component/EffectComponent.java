package game.world.component;

public class EffectComponent extends Component {
	public d.b.b.t.r.g.a_2 effect;
	public boolean enabled = true;

	@Override
	public void a() {
		d.b.b.t.r.g.a_2 effect = this.effect;
		if (effect != null) {
			// hand the pooled effect back to its pool
			effect.this$0.a(effect);
			// Nulling it after the return means a second a() hands nothing back.
			this.effect = null;
		}

		this.enabled = true;
	}
}
