package app.assets;

import d.b.b.z.a.k.u;

public class UiState {

    public u stage;
    public Assets assets;

    public UiState(Assets assets) {
        // Each UiState creates its own stage and keeps the Assets that built it.
        stage = new u();
        this.assets = assets;
    }
}
