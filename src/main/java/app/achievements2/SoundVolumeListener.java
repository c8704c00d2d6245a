/*
 * Stores the sound slider's value as a 0-1 fraction under "sound_volume", so 80 becomes 0.8, then
 * logs the sound manager's sound volume; unlike the music listener it sets no volume on a playing
 * object.
 */
package app.achievements2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import app.game.HazardsGame;

public class SoundVolumeListener extends ChangeListener {
    public final SettingsScreen owner;

    public SoundVolumeListener(SettingsScreen settingsScreen) {
        super();
        this.owner = settingsScreen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        float volume = this.owner.soundSlider.getActor().getValue();
        HazardsGame.getInstance().preferences.putFloat("sound_volume", volume / 100.0f);
        Gdx.app.log("Hazards2", "" + HazardsGame.getInstance().menus.sounds.getSoundVolume());
    }
}
