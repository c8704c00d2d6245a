/*
 * Builds the fixed list of twenty skins and answers which one is selected and how many are
 * unlocked, all through the shared game preferences. Construction writes the generic1 unlock flag
 * first, so generic1 is always counted by countUnlocked. getSelectedSkin repairs a stored id that
 * matches no skin by resetting it to generic1. Some colours repeat, such as generic6 and
 * generic11, so colour alone does not identify a skin.
 */
package app.skins;

import app.game.HazardsGame;
import app.game2.Colors;
import com.badlogic.gdx.utils.Array;

public class SkinManager {

    public Array<Skin> skins = new Array<Skin>();

    public SkinManager() {
        HazardsGame game = HazardsGame.getInstance();
        // Builds the key in the same skin_unlocked_ form as Skin.unlockKey, so
        // generic1.isUnlocked() reads back true.
        game.preferences.putBoolean(String.format("skin_unlocked_%s", "generic1"), true);
        skins.add(new Skin("generic1", "generic1", "generic1trail", Colors.rgb(0xf1, 0x65, 0x22), false));
        skins.add(new Skin("generic2", "generic2", "generic2trail", Colors.rgb(0x8d, 0xc6, 0x3f), false));
        skins.add(new Skin("generic3", "generic3", "generic3trail", Colors.rgb(0, 0xad, 0xee), false));
        skins.add(new Skin("generic4", "generic4", "generic4trail", Colors.rgb(0xff, 0xcc, 0), false));
        skins.add(new Skin("generic5", "generic5", "generic5trail", Colors.rgb(0x9c, 0x27, 0xb0), false));
        skins.add(new Skin("generic6", "generic6", "generic6trail", Colors.rgb(0xf4, 0x43, 0x36), false));
        skins.add(new Skin("generic7", "generic7", "generic7trail", Colors.rgb(0x4d, 0xd0, 0xe1), false));
        skins.add(new Skin("generic8", "generic8", "generic8trail", Colors.rgb(255, 255, 255), false));
        skins.add(new Skin("generic9", "generic9", "generic9trail", Colors.rgb(0xff, 0xc1, 0x07), false));
        skins.add(new Skin("generic10", "generic10", "generic10trail", Colors.rgb(0xf0, 0x62, 0x92), false));
        skins.add(new Skin("generic11", "generic11", "generic11trail", Colors.rgb(0xf4, 0x43, 0x36), false));
        skins.add(new Skin("generic12", "generic12", "generic12trail", Colors.rgb(0xff, 0xeb, 0x3b), false));
        skins.add(new Skin("generic13", "generic13", "generic13trail", Colors.rgb(0xcd, 0xdc, 0x39), false));
        skins.add(new Skin("generic14", "generic14", "generic14trail", Colors.rgb(0xff, 0xc1, 0x07), false));
        skins.add(new Skin("generic15", "generic15", "generic15trail", Colors.rgb(0x67, 0x3a, 0xb7), false));
        skins.add(new Skin("generic16", "generic16", "generic16trail", Colors.rgb(0xff, 0xca, 0x28), false));
        skins.add(new Skin("generic17", "generic17", "generic17trail", Colors.rgb(0x26, 0xa6, 0x9a), false));
        skins.add(new Skin("generic18", "generic18", "generic18trail", Colors.rgb(0x5c, 0x6b, 0xc0), false));
        skins.add(new Skin("generic19", "generic19", "generic19trail", Colors.rgb(0x8b, 0xc3, 0x4a), false));
        skins.add(new Skin("generic20", "generic20", "generic20trail", Colors.rgb(0xfc, 0x5b, 0x29), false));
    }

    public Skin getSelectedSkin() {
        HazardsGame game = HazardsGame.getInstance();
        // A missing preference yields generic1, which the loop finds as the first entry.
        String selectedSkinId = game.preferences.preferences.getString("skin", "generic1");
        for (Skin skin : skins) {
            if (skin.id.equals(selectedSkinId)) {
                return skin;
            }
        }
        // A stale or unknown id is overwritten with generic1. The recursive call then returns
        // generic1, provided the stored value now reads back as generic1.
        game.preferences.putString("skin", "generic1");
        return getSelectedSkin();
    }

    /**
     * Makes one preference read for each of the twenty skins.
     */
    public int countUnlocked() {
        int unlocked = 0;
        for (Skin skin : skins) {
            if (skin.isUnlocked()) {
                unlocked++;
            }
        }
        return unlocked;
    }
}
