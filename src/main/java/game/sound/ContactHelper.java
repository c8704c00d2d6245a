package game.sound;

import com.badlogic.ashley.core.Component;
import com.badlogic.ashley.core.ComponentMapper;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.signals.Signal;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

import game.world.GameWorld;
import game.event.GameEvent;

public class ContactHelper implements ContactListener {
	public GameWorld game;
	public Signal<GameEvent> eventBus;

	public ContactHelper(GameWorld game, Signal<GameEvent> eventBus) {
		this.game = game;
		this.eventBus = eventBus;
	}

	/**
	 * First wins when both entities pass the test. Returns null when neither does.
	 */
	public final <T extends Component> Entity pickMatching(ComponentMapper<T> mapper, Entity first, Entity second) {
		if (mapper.has(first)) {
			return first;
		}
		if (mapper.has(second)) {
			return second;
		}
		return null;
	}

	/**
	 * Returns null for any value that is not an entity, including null.
	 */
	public final Entity getEntity(Fixture fixture) {
		Object entity = fixture.getBody().getUserData();
		if (entity instanceof Entity) {
			return (Entity) entity;
		}

		return null;
	}

	@Override
	public void beginContact(Contact contact) {}

	@Override
	public void endContact(Contact contact) {}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {}
}
