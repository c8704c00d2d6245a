package game.sound;

import app.game.HazardsGame;
import game.event.GameEvent;

/**
 * Plays one sound per GameEvent. Events with no case below return early and play nothing.
 */
public class SoundEffectPlayer implements d.b.a.b.a_2 {

	@Override
	public void a(d.b.a.b.b_2 source, Object object) {
		// Anything other than a GameEvent throws ClassCastException here. A null event throws
		// NullPointerException at the switch.
		GameEvent type = (GameEvent) object;
		String path = "";
		switch (type) {
		case BOUNCE:
			path = "sounds/bounce.ogg";
			break;
		case COLLECTED:
			path = "sounds/coin.ogg";
			break;
		case ELECTROCUTED:
			path = "sounds/death_ghost.ogg";
			break;
		case SPIKED:
			path = "sounds/death_wall.ogg";
			break;
		case BLADE_KILL:
			path = "sounds/death_saw.ogg";
			break;
		case BULLET_KILL:
		// Bullet and normal kills share one sound.
		case NORMAL_KILL:
			path = "sounds/death_shot.ogg";
			break;
		case LASER_KILL:
			path = "sounds/death_laser.ogg";
			break;
		case BULLET_FIRED:
			path = "sounds/shoot.ogg";
			break;
		case LASER_CHARGE:
			path = "sounds/laser_load.ogg";
			break;
		case LASER_FIRED:
			path = "sounds/laser_shoot.ogg";
			break;
		default:
			return;
		}

		playSound(path);
	}

	public final void playSound(String path) {
		HazardsGame.getInstance().menus.sounds.play(path);
	}
}
