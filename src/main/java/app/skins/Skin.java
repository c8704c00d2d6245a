/*
 * Describes one selectable player skin: its atlas region, trail name, colour and the preference
 * key that records whether it is unlocked. Selection and unlock state are read from the shared
 * game preferences on each call, not cached.
 */
package app.skins;

import app.game.HazardsGame;
import app.assets.ImageAssets;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Skin {

    public final String id;

    public final String regionName;

    public final String trailName;

    public final Color color;

    public String unlockKey;

    public int unlockCost = 250;

    public Skin(String id, String regionName, String trailName, Color color, boolean unlocked) {
        this.id = id;
        this.regionName = regionName;
        this.trailName = trailName;
        this.color = color;
        // For id generic3 this builds the key skin_unlocked_generic3, the same form SkinManager
        // writes for generic1.
        this.unlockKey = String.format("skin_unlocked_%s", id);
    }

    public TextureRegion getSprite() {
        ImageAssets images = HazardsGame.getInstance().menus.images;
        // Looks the region up by name in the skins atlas on every call, so the atlas must already
        // be loaded in the asset manager.
        return images.assetManager.get("images/skins.atlas", TextureAtlas.class).findRegion(regionName);
    }

    public boolean isSelected() {
        HazardsGame game = HazardsGame.getInstance();
        // Reads the same "skin" preference, with the same generic1 default, that
        // SkinManager.getSelectedSkin uses.
        String skin = game.preferences.preferences.getString("skin", "generic1");
        return skin.equals(id);
    }

    public boolean isUnlocked() {
        HazardsGame game = HazardsGame.getInstance();
        // A skin whose key was never written counts as locked.
        return game.preferences.getBoolean(unlockKey, false);
    }

}
