/*
 * Listens to Box2D contacts and turns each new touch into at most one GameEvent on the shared
 * signal. Bodies are mapped to entities through their user data, and a side without an entity is
 * treated as the border. A coin touch also sets its collected flag, which RespawnSystem then uses
 * to park and reset the coin.
 */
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

import app.game2.GameConfig;
import game.world.GameWorld;
import game.world.component.ComponentTypes;
import game.event.GameEvent;

public class ContactHelper implements ContactListener {
	public GameWorld game;
	public Signal<GameEvent> eventBus;

	public ContactHelper(GameWorld game, Signal<GameEvent> eventBus) {
		this.game = game;
		this.eventBus = eventBus;
	}

	/**
	 * The first entity is checked first, so when both carry the component, first is returned; null
	 * means neither has it.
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

	public final Entity getEntity(Fixture fixture) {
		// Null or non-Entity user data both yield null, which beginContact reads as the border.
		Object entity = fixture.getBody().getUserData();
		if (entity instanceof Entity) {
			return (Entity) entity;
		}

		return null;
	}

	/**
	 * Turns a touch into the game's events. The player (the entity with a TargetComponent) bounces
	 * off the border, which has no entity; while the run is on, it collects a coin and dies on any
	 * hazard, the cause taken from the hazard's components. A bullet that meets a ghost shoots it.
	 */
	@Override
	public void beginContact(Contact contact) {
		Entity first = getEntity(contact.getFixtureA());
		Entity second = getEntity(contact.getFixtureB());
		// When both sides lack an entity, nothing is dispatched.
		if (first == null || second == null) {
			Entity one = first != null ? first : second;
			if (one != null && ComponentTypes.target.has(one)) {
				eventBus.dispatch(GameEvent.BORDER_COLLISION);
			}
			return;
		}
		Entity ghost = pickMatching(ComponentTypes.edgeSpawn, first, second);
		Entity bullet = pickMatching(ComponentTypes.speed, first, second);
		// An entity carrying both components matches itself, and ghost != bullet stops it being
		// counted as shot. This check comes before the state test, so shots register outside
		// RUNNING too.
		if (ghost != null && bullet != null && ghost != bullet) {
			ComponentTypes.edgeSpawn.get(ghost).shot = true;
			eventBus.dispatch(GameEvent.GHOST_SHOT);
			return;
		}
		Entity player = pickMatching(ComponentTypes.target, first, second);
		// Contacts without a player, or any player contact while the game is not RUNNING, produce
		// no event.
		if (player == null || game.gameState != GameConfig.GameState.RUNNING) {
			return;
		}
		Entity other = player == first ? second : first;
		// The branches are tested in order, so an entity with several of these components takes
		// the first match; a StateComponent wins over every hazard.
		if (ComponentTypes.state.has(other)) {
			ComponentTypes.state.get(other).collected = true;
			eventBus.dispatch(GameEvent.COIN_COLLISION);
		} else if (ComponentTypes.edgeSpawn.has(other)) {
			eventBus.dispatch(GameEvent.DEATH_BY_GHOST);
		} else if (ComponentTypes.speed.has(other)) {
			eventBus.dispatch(GameEvent.DEATH_BY_BULLET);
		} else if (ComponentTypes.patrol.has(other) || ComponentTypes.laserBeam.has(other)) {
			eventBus.dispatch(GameEvent.DEATH_BY_LASER);
		} else if (ComponentTypes.directional.has(other) || ComponentTypes.rotor.has(other)) {
			eventBus.dispatch(GameEvent.DEATH_BY_WALL);
		} else if (ComponentTypes.tween.has(other)) {
			eventBus.dispatch(GameEvent.DEATH_BY_SAW);
		}
	}

	@Override
	public void endContact(Contact contact) {}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {}
}
