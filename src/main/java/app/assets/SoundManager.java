package app.assets;

import app.game.HazardsGame;
import d.b.b.r.a.p;

public class SoundManager {

    public d.b.b.p.d_2 assetManager;

    /**
     * Every path here is passed in the constructor, and playSound expects one of these strings.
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

    public SoundManager(d.b.b.p.d_2 assetManager) {
        this.assetManager = assetManager;
        this.assetManager.z("sounds/voltaic.mp3", d.b.b.q.a_2.class);
        for (String path : soundPaths) {
            this.assetManager.z(path, d.b.b.q.b_2.class);
        }
    }

    public float getMusicVolume() {
        // Falls back to 0.3 for music and 0.4 for sound when the key is unset.
        return ((p)HazardsGame.getInstance().preferences.preferences).a.getFloat("music_volume", 0.3f);
    }

    public float getSoundVolume() {
        return ((p)HazardsGame.getInstance().preferences.preferences).a.getFloat("sound_volume", 0.4f);
    }

    public final d.b.b.q.a_2 getMusic() {
        return assetManager.f("sounds/voltaic.mp3", d.b.b.q.a_2.class);
    }

    public void playSound(String path) {
        d.b.b.q.b_2 sound = assetManager.f(path, d.b.b.q.b_2.class);
        // Each call starts its own thread; the path must have been passed in the constructor.
        new Thread(new SoundPlayTask(this, sound, 1f)).start();
    }
}
