package app.game.lasers;

import game.world.component.ComponentTypes;
import game.world.component.FadeComponent;
import d.b.a.a.f;
import d.b.a.a.j;

public class CountdownSystem extends d.b.a.c.a_2 {

	public CountdownSystem() {
		super(j.a(FadeComponent.class).a(), 2);
	}

	@Override
	public void f(f entity, float delta) {
		FadeComponent fade = ComponentTypes.fadeMapper.a(entity);
		// Alpha drops by the elapsed seconds and is not clamped: 1.0 reaches 0 after one second,
		// then goes negative.
		fade.alpha -= delta;
	}

}
