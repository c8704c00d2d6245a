/*
 * Creates one AssetManager and hands it to the sound, font, image and particle loaders, each of
 * which queues its files when built; UiState receives this whole object.
 */
package app.assets;

import com.badlogic.gdx.assets.AssetManager;

public class Assets {

    public AssetManager assetManager;
    public SoundManager sounds;
    public FontLoader fonts;
    public ImageAssets images;
    public UiState ui;
    public ParticleLoader particles;

    public Assets() {
        assetManager = new AssetManager();
        sounds = new SoundManager(assetManager);
        fonts = new FontLoader(assetManager);
        images = new ImageAssets(assetManager);
        ui = new UiState(this);
        particles = new ParticleLoader(assetManager);
    }
}
