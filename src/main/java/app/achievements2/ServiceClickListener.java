package app.achievements2;

import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import app.game.HazardsGame;

public class ServiceClickListener extends ChangeListener {
    /**
     * No reference to the screen is kept. A click plays the sound, then calls purchaseRestore() on the purchase
     * manager.
     */
    public ServiceClickListener(SettingsScreen settingsScreen) {
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        HazardsGame.getInstance().menus.sounds.playSound("sounds/click.ogg");
        ((PurchaseManagerGoogleBilling) HazardsGame.getInstance().assets.manager).purchaseRestore();
    }
}
