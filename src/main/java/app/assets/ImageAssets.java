/*
 * Queues two texture atlases, the background and twelve mode preview images on the shared
 * AssetManager, and returns them once they are loaded. Sprites are looked up by region name in
 * sprites.atlas. Mode images are found by building a path from a mode name.
 */
package app.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class ImageAssets {

    public AssetManager assetManager;

    public ImageAssets(AssetManager assetManager) {
        this.assetManager = assetManager;
        assetManager.load("images/sprites.atlas", TextureAtlas.class);
        assetManager.load("images/skins.atlas", TextureAtlas.class);
        assetManager.load("images/background.png", Texture.class);

        // Individual mode images
        assetManager.load("images/modes/classic.png", Texture.class);
        assetManager.load("images/modes/classic_plus.png", Texture.class);
        assetManager.load("images/modes/classic_plus_plus.png", Texture.class);
        assetManager.load("images/modes/four_walls.png", Texture.class);
        assetManager.load("images/modes/bullets.png", Texture.class);
        assetManager.load("images/modes/sawmill.png", Texture.class);
        assetManager.load("images/modes/lasers.png", Texture.class);
        assetManager.load("images/modes/laser_cross.png", Texture.class);
        assetManager.load("images/modes/split.png", Texture.class);
        assetManager.load("images/modes/quad.png", Texture.class);
        assetManager.load("images/modes/rotor.png", Texture.class);
        assetManager.load("images/modes/slaughterhouse.png", Texture.class);
    }

    public TextureAtlas.AtlasRegion getSprite(String name) {
        // findRegion returns null when the atlas has no region with that name, and get throws if
        // the atlas itself is not loaded yet.
        return assetManager.get("images/sprites.atlas", TextureAtlas.class).findRegion(name);
    }

    public Texture getModeImage(String name) {
        AssetManager assetManager = this.assetManager;
        // For example, the name "rotor" gives images/modes/rotor.png; the twelve queued images use
        // the same names as the challenge records.
        String path = String.format("images/modes/%s.png", name);
        Object image;
        synchronized (assetManager) {
            image = assetManager.get(path, true);
        }
        return (Texture) image;
    }
}
