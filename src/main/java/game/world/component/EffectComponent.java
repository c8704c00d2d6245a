package game.world.component;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

public class EffectComponent extends Component {
	public PooledEffect effect;
	public boolean enabled = true;

	@Override
	public void reset() {
		PooledEffect effect = this.effect;
		if (effect != null) {
			// hand the pooled effect back to its pool
			effect.free();
			// Nulling it after the return means a second reset() hands nothing back.
			this.effect = null;
		}

		this.enabled = true;
	}
}
