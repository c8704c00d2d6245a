package app.game.lasers;

import game.world.component.ComponentTypes;
import game.world.component.FadeComponent;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;

public class CountdownSystem extends IteratingSystem {

	public CountdownSystem() {
		super(Family.all(FadeComponent.class).get(), 2);
	}

	@Override
	public void processEntity(Entity entity, float delta) {
		FadeComponent fade = ComponentTypes.fade.get(entity);
		// The timer drops by the elapsed seconds and is not clamped: 1.0 reaches 0 after one second,
		// then goes negative.
		fade.timer -= delta;
	}

}
