package app.assets;

public class Assets {

    public d.b.b.p.d_2 assetManager;
    public SoundManager sounds;
    public FontLoader fonts;
    public ImageAssets images;
    public UiState ui;
    public ParticleLoader particles;

    public Assets() {
        // assetManager is built first because every loader below takes it; UiState receives this
        // before particles is set.
        assetManager = new d.b.b.p.d_2();
        sounds = new SoundManager(assetManager);
        fonts = new FontLoader(assetManager);
        images = new ImageAssets(assetManager);
        ui = new UiState(this);
        particles = new ParticleLoader(assetManager);
    }
}
