/*
 * A libGDX Dialog whose result hook, which Dialog calls when one of its buttons is chosen, only
 * plays the click sound and changes no state.
 */
package app.achievements2;

import app.game.HazardsGame;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class ClickSoundDialog extends Dialog {
    public ClickSoundDialog(SkinShopScreen parentScreen, String text, Skin skin) {
        super(text,skin);
    }

    @Override
    public void result(Object event) {
        // Every event plays the click sound, whatever its value.
        HazardsGame.getInstance().menus.sounds.playSound("sounds/click.ogg");
    }
}
