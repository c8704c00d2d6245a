package app.achievements2;

import com.badlogic.gdx.Gdx;

import app.game.HazardsGame;

public class SoundVolumeListener extends d.b.b.z.a.l.d_2 {
    public final SettingsScreen owner;

    public SoundVolumeListener(SettingsScreen settingsScreen) {
        super();
        this.owner = settingsScreen;
    }

    @Override
    public void b(d.b.b.z.a.l.d_2.a_2 event, d.b.b.z.a.b_2 actor) {
        float volume = this.owner.soundToggle.knob.value;
        // The slider value is stored divided by 100, so 75 becomes 0.75. Unlike the music
        // listener, nothing already playing is changed here.
        HazardsGame.getInstance().preferences.putFloat("sound_volume", volume / 100.0f);
        Gdx.app.log("Hazards2", "" + HazardsGame.getInstance().menus.soundManager.getSoundVolume());
    }
}
