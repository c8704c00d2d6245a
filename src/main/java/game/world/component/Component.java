package game.world.component;

import com.badlogic.gdx.utils.Pool;

/**
 * Base reset() does nothing. Subclasses that don't override it keep all field values through reset().
 */
public class Component implements com.badlogic.ashley.core.Component, Pool.Poolable {
	@Override
	public void reset() {}

}
