package game.sound;

import com.badlogic.gdx.physics.box2d.Fixture;

import game.world.GameWorld;
import game.event.GameEvent;

public class ContactHelper {
	public GameWorld game;
	public d.b.a.b.b_2<GameEvent> eventBus;

	public ContactHelper(GameWorld game, d.b.a.b.b_2<GameEvent> eventBus) {
		this.game = game;
		this.eventBus = eventBus;
	}

	/**
	 * First wins when both entities pass the test. Returns null when neither does.
	 */
	public final <T extends d.b.a.a.a_2> d.b.a.a.f pickMatching(d.b.a.a.b_2<T> mapper, d.b.a.a.f first, d.b.a.a.f second) {
		if (first.h.c(mapper.a.a)) {
			return first;
		}
		if (second.h.c(mapper.a.a)) {
			return second;
		}
		return null;
	}

	/**
	 * Returns null for any value that is not an entity, including null.
	 */
	public final d.b.a.a.f getEntity(Fixture fixture) {
		Object entity = fixture.a.f;
		if (entity instanceof d.b.a.a.f) {
			return (d.b.a.a.f) entity;
		}

		return null;
	}
}
