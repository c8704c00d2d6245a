/*
 * Stores the music slider's value as a 0-1 fraction under "music_volume" and sets it on the
 * current music, so 50 becomes 0.5 at once, then logs the sound manager's music volume.
 */
package app.achievements2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import app.game.HazardsGame;
import app.assets.SoundManager;

public class MusicVolumeListener extends ChangeListener {
    /**
     * Owning screen, read for its musicSlider on every change.
     */
    public final SettingsScreen owner;

    public MusicVolumeListener(SettingsScreen settingsScreen) {
        super();
        this.owner = settingsScreen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        SoundManager soundManager = HazardsGame.getInstance().menus.sounds;
        float volume = this.owner.musicSlider.getActor().getValue();
        HazardsGame.getInstance().preferences.putFloat("music_volume", volume / 100.0f);
        soundManager.getMusic().setVolume(volume / 100.0f);
        Gdx.app.log("Hazards2", "" + HazardsGame.getInstance().menus.sounds.getMusicVolume());
    }
}
