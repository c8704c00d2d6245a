package app.assets;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class UiState {

    public Skin skin;
    public Assets assets;

    public UiState(Assets assets) {
        // Each UiState creates its own skin and keeps the Assets that built it.
        skin = new Skin();
        this.assets = assets;
    }
}
