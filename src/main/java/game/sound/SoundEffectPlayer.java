/*
 * Plays a sound for each game event it receives from a signal by mapping the event to an asset
 * path and handing that to the game's shared sound service. Events with no case return early, so
 * the empty starting path is never played.
 */
package game.sound;

import app.game.HazardsGame;
import com.badlogic.ashley.signals.Listener;
import com.badlogic.ashley.signals.Signal;

import game.event.GameEvent;

public class SoundEffectPlayer implements Listener {

	@Override
	public void receive(Signal source, Object object) {
		// A payload that is not a GameEvent throws ClassCastException; a null payload throws
		// NullPointerException at the switch.
		GameEvent type = (GameEvent) object;
		String path = "";
		switch (type) {
		case BORDER_COLLISION:
			path = "sounds/bounce.ogg";
			break;
		case COIN_COLLISION:
			path = "sounds/coin.ogg";
			break;
		case DEATH_BY_GHOST:
			path = "sounds/death_ghost.ogg";
			break;
		case DEATH_BY_WALL:
			path = "sounds/death_wall.ogg";
			break;
		case DEATH_BY_SAW:
			path = "sounds/death_saw.ogg";
			break;
		case DEATH_BY_BULLET:
		// Bullet deaths and shot ghosts share one sound.
		case GHOST_SHOT:
			path = "sounds/death_shot.ogg";
			break;
		case DEATH_BY_LASER:
			path = "sounds/death_laser.ogg";
			break;
		case BULLET_FIRED:
			path = "sounds/shoot.ogg";
			break;
		case LASER_LOADING:
			path = "sounds/laser_load.ogg";
			break;
		case LASER_SHOOTING:
			path = "sounds/laser_shoot.ogg";
			break;
		default:
			return;
		}

		playSound(path);
	}

	public final void playSound(String path) {
		HazardsGame.getInstance().menus.sounds.playSound(path);
	}
}
