package app.achievements2;

import com.badlogic.gdx.Gdx;

import app.game.HazardsGame;
import app.assets.SoundManager;

public class MusicVolumeListener extends d.b.b.z.a.l.d_2 {
    public final SettingsScreen owner;

    public MusicVolumeListener(SettingsScreen settingsScreen) {
        super();
        this.owner = settingsScreen;
    }

    @Override
    public void b(d.b.b.z.a.l.d_2.a_2 event, d.b.b.z.a.b_2 actor) {
        SoundManager soundManager = HazardsGame.getInstance().menus.soundManager;
        float volume = this.owner.musicToggle.knob.value;
        // The same value divided by 100 is both stored and applied to the current music, so 40
        // becomes 0.4 and the change is heard at once.
        HazardsGame.getInstance().preferences.putFloat("music_volume", volume / 100.0f);
        soundManager.getMusic().B(volume / 100.0f);
        Gdx.app.log("Hazards2", "" + HazardsGame.getInstance().menus.soundManager.getMusicVolume());
    }
}
