package app.achievements2;

import android.os.Bundle;

import com.belsavex.hazards2.AndroidLauncher;

import app.game.HazardsGame;
import app.game.PlatformInterface;
import app.services.Analytics;
import app.skins.Skin;
import d.b.b.r.a.p;
import d.b.b.z.a.k.f;
import d.b.b.z.a.k.u;
import d.b.b.z.a.k.z;

public class SkinPurchaseButton extends f {
    public final SkinShopScreen parentScreen;
    public SkinPurchaseButton(SkinShopScreen parentScreen, String text, u skin) {
        super(text,skin);
        this.parentScreen = parentScreen;
    }

    @Override
    public void E0(Object event) {
        // The event must be a Boolean. True buys the skin if needed and selects it, false only
        // plays the click.
        if((boolean)event){
            SkinShopScreen screen = parentScreen;
            z cell = (z) s;
            Skin skin = (Skin) cell.s;
            // A balance exactly equal to unlockCost is enough to buy.
            if (((p) HazardsGame.getInstance().preferences.prefs).a.getInt("currency", 0) >= skin.unlockCost) {
                HazardsGame.getInstance().preferences.putBoolean(skin.unlockKey, true);
                // The cost is taken off by adding its negative.
                HazardsGame.getInstance().preferences.addInt("currency", -skin.unlockCost);

                //analytics
                PlatformInterface appContext = HazardsGame.getInstance().appContext;
                String skinName = skin.id;
                // This holds the unlock cost, which the spend event reports as value.
                int newCurrencyValue = skin.unlockCost;
                // The cast requires appContext to be an AndroidLauncher.
                Analytics analytics = ((AndroidLauncher) appContext).analytics;
                Bundle bundle = new Bundle();
                bundle.putString("character", skinName);
                analytics.tracker.logEvent("skin_unlock", bundle);
                Bundle bundle1 = new Bundle();
                bundle1.putString("virtual_currency_name", "currency");
                bundle1.putLong("value", newCurrencyValue);
                bundle1.putString("item_name", skinName);
                analytics.tracker.logEvent("spend_virtual_currency", bundle1);
            }
            HazardsGame.getInstance().preferences.putString("skin", skin.id);

            HazardsGame.getInstance().menus.player.play("sounds/completion.ogg");
            screen.refreshSkins();
            // Re-read from preferences so the label shows the balance after any deduction.
            screen.rubyCountLabel.Y(new StringBuilder("").append(((p) HazardsGame.getInstance().preferences.prefs).a.getInt("currency", 0)).toString());
            screen.slider.b0(HazardsGame.getInstance().inputHandler.getProgress());
            // Both slider fields are truncated to int, giving text such as 3/10.
            screen.sliderLabel.Y((int)screen.slider.z + "/" + (int)screen.slider.x);
        }
        else{
            HazardsGame.getInstance().menus.player.play("sounds/click.ogg");
        }
    }

}
