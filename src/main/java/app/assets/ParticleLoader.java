package app.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class ParticleLoader {

    public AssetManager assetManager;

    public ParticleLoader(AssetManager assetManager) {
        this.assetManager = assetManager;

        // Both particle files are requested with the same type, ParticleEffect.
        assetManager.load("particles/trail.particle", ParticleEffect.class);
        this.assetManager.load("particles/laser.particle", ParticleEffect.class);
    }
}
