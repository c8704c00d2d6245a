package app.achievements2;

import app.game.HazardsGame;
import d.b.b.z.a.k.f;
import d.b.b.z.a.k.u;

public class ClickSoundButton extends f {
    public ClickSoundButton(SkinShopScreen parentScreen, String text, u skin) {
        super(text,skin);
    }

    @Override
    public void E0(Object event) {
        // Every event plays the click sound, whatever its value.
        HazardsGame.getInstance().menus.player.play("sounds/click.ogg");
    }
}
