package app.skins;

import app.game.HazardsGame;
import app.assets.ImageAssets;
import d.b.b.r.a.p;
import d.b.b.t.a_2;
import d.b.b.t.r.d0;
import d.b.b.t.r.o;

public class Skin {

    public final String id;

    public final String regionName;

    public final String trailName;

    public final a_2 color;

    public String unlockKey;

    public int unlockCost = 250;

    public Skin(String id, String regionName, String trailName, a_2 color, boolean unlocked) {
        this.id = id;
        this.regionName = regionName;
        this.trailName = trailName;
        this.color = color;
        // Must stay in step with the "skin_unlocked_%s" key that SkinManager writes for the
        // default skin.
        this.unlockKey = String.format("skin_unlocked_%s", id);
    }

    public d0 getSprite() {
        ImageAssets images = HazardsGame.getInstance().menus.images;
        // regionName must name a region in "images/skins.atlas", and that atlas has to be loaded
        // in the asset manager first.
        return images.assetManager.f("images/skins.atlas", o.class).b(regionName);
    }

    public boolean isSelected() {
        HazardsGame game = HazardsGame.getInstance();
        // Reads the same "skin" preference that SkinManager.getSelectedSkin uses.
        String skin = ((p) game.preferences.prefs).a.getString("skin", "");
        return skin.equals(id);
    }

    public boolean isUnlocked() {
        HazardsGame game = HazardsGame.getInstance();
        // A skin counts as locked until its unlockKey preference holds true.
        return game.preferences.getBoolean(unlockKey, false);
    }

}
