/*
 * Queues the background music and every listed sound effect on the shared AssetManager, then
 * serves them once they are loaded. Volumes come from game preferences, with defaults of 0.3 for
 * music and 0.4 for sounds. Each playSound call starts a new thread that plays the sound at pitch
 * 1.
 */
package app.assets;

import app.game.HazardsGame;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundManager {

    public AssetManager assetManager;

    /**
     * The constructor queues each of these paths as a Sound; playSound can only fetch paths that
     * were loaded this way.
     */
    public static final String[] soundPaths = {
            "sounds/click.ogg", "sounds/bounce.ogg", "sounds/coin.ogg",
            "sounds/shoot.ogg",
            // Death sounds
            "sounds/death_ghost.ogg",
            "sounds/death_shot.ogg",
            "sounds/death_wall.ogg",
            "sounds/death_saw.ogg",
            "sounds/death_laser.ogg",
            "sounds/death_shot.ogg",
            "sounds/completion.ogg",
            // Lasers
            "sounds/laser_load.ogg",
            "sounds/laser_shoot.ogg"
    };

    public SoundManager(AssetManager assetManager) {
        this.assetManager = assetManager;
        this.assetManager.load("sounds/voltaic.mp3", Music.class);
        for (String path : soundPaths) {
            this.assetManager.load(path, Sound.class);
        }
    }

    public float getMusicVolume() {
        return HazardsGame.getInstance().preferences.preferences.getFloat("music_volume", 0.3f);
    }

    public float getSoundVolume() {
        return HazardsGame.getInstance().preferences.preferences.getFloat("sound_volume", 0.4f);
    }

    public final Music getMusic() {
        return assetManager.get("sounds/voltaic.mp3", Music.class);
    }

    /**
     * The sound must already be loaded; AssetManager.get throws if loading of path has not
     * finished.
     */
    public void playSound(String path) {
        Sound sound = assetManager.get(path, Sound.class);
        new Thread(new SoundPlayTask(this, sound, 1f)).start();
    }
}
