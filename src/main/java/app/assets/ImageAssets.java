package app.assets;

import d.b.b.t.l;
import d.b.b.t.r.o;

public class ImageAssets {

    public d.b.b.p.d_2 assetManager;

    public ImageAssets(d.b.b.p.d_2 assetManager) {
        this.assetManager = assetManager;
        assetManager.z("images/sprites.atlas", o.class);
        assetManager.z("images/skins.atlas", o.class);
        assetManager.z("images/background.png", l.class);

        // Individual mode images
        assetManager.z("images/modes/classic.png", l.class);
        // File names match the level keys in Challenges, so getModeImage(key) finds every mode.
        assetManager.z("images/modes/classic_plus.png", l.class);
        assetManager.z("images/modes/classic_plus_plus.png", l.class);
        assetManager.z("images/modes/four_walls.png", l.class);
        assetManager.z("images/modes/bullets.png", l.class);
        assetManager.z("images/modes/sawmill.png", l.class);
        assetManager.z("images/modes/lasers.png", l.class);
        assetManager.z("images/modes/laser_cross.png", l.class);
        assetManager.z("images/modes/split.png", l.class);
        assetManager.z("images/modes/quad.png", l.class);
        assetManager.z("images/modes/rotor.png", l.class);
        assetManager.z("images/modes/slaughterhouse.png", l.class);
    }

    public o.a_2 getSprite(String name) {
        return assetManager.f("images/sprites.atlas", o.class).b(name);
    }

    public l getModeImage(String name) {
        d.b.b.p.d_2 assetManager = this.assetManager;
        // A name like "split" becomes images/modes/split.png, which must be among the paths passed
        // in the constructor.
        String path = String.format("images/modes/%s.png", name);
        Object image;
        // The lookup is synchronized on assetManager, the one object shared by every loader in
        // Assets.
        synchronized (assetManager) {
            image = assetManager.j(path, true);
        }
        return (l) image;
    }
}
