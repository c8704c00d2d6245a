package app.assets;

public class SoundPlayTask implements Runnable {

    public final SoundManager sounds;
    public final d.b.b.q.b_2 sound;
    public final float volume;

    public SoundPlayTask(SoundManager sounds, d.b.b.q.b_2 sound, float volume) {
        this.sounds = sounds;
        this.sound = sound;
        this.volume = volume;
    }

    @Override
    public void run() {
        // The sound volume preference is read when the task runs, not when the task is built.
        sound.u(sounds.getSoundVolume(), volume, 0);
    }
}
