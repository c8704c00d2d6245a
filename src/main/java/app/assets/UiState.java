package app.assets;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class UiState {

    public Skin stage;
    public Assets assets;

    public UiState(Assets assets) {
        // Each UiState creates its own stage and keeps the Assets that built it.
        stage = new Skin();
        this.assets = assets;
    }
}
