/*
 * Links one entity to a single box2dLight Light that it carries.
 */
package game.world.component;

import box2dLight.Light;

/**
 * There is no reset() override, so light is kept across reset().
 */
public class LightComponent extends Component {
	public Light light;
}
