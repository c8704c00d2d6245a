/*
 * Runnable that plays one sound with the given pitch and centred pan, at the sound-volume
 * preference read when it runs.
 */
package app.assets;

import com.badlogic.gdx.audio.Sound;

public class SoundPlayTask implements Runnable {

    public final SoundManager sounds;
    public final Sound sound;
    public final float pitch;

    public SoundPlayTask(SoundManager sounds, Sound sound, float pitch) {
        this.sounds = sounds;
        this.sound = sound;
        this.pitch = pitch;
    }

    @Override
    public void run() {
        sound.play(sounds.getSoundVolume(), pitch, 0);
    }
}
