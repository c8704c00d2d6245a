/*
 * Confirms a skin in the shop. The dialog's user object must be the shop's Table cell, and that
 * cell's user object the app.skins.Skin on offer; result reads both. A true result buys the skin
 * when the player can afford it: the unlock flag is set, the cost is paid from the "currency"
 * preference, two analytics events are logged, and the skin becomes current. The shop's list, ruby
 * count and unlock progress are refreshed either way.
 */
package app.achievements2;

import android.os.Bundle;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.belsavex.hazards2.AndroidLauncher;

import app.game.HazardsGame;
import app.game.PlatformInterface;
import app.services.Analytics;
import app.skins.Skin;

public class SkinPurchaseDialog extends Dialog {
    /**
     * Kept so that result can refresh the shop's list, labels and bar after a choice.
     */
    public final SkinShopScreen parentScreen;
    public SkinPurchaseDialog(SkinShopScreen parentScreen, String text, com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
        super(text,skin);
        this.parentScreen = parentScreen;
    }

    @Override
    public void result(Object event) {
        // The event must be a Boolean. True buys the skin if needed and selects it, false only
        // plays the click.
        if((boolean)event){
            SkinShopScreen screen = parentScreen;
            // A dialog whose user object is not a Table fails this cast. A null user object makes
            // cell.getUserObject() throw.
            Table cell = (Table) getUserObject();
            Skin skin = (Skin) cell.getUserObject();
            // A balance exactly equal to unlockCost is enough to buy.
            if (HazardsGame.getInstance().preferences.preferences.getInteger("currency", 0) >= skin.unlockCost) {
                // Example: with 120 currency and an unlockCost of 100 the check passes, the flag
                // is set, and the balance drops to 20; with 99 nothing here runs.
                HazardsGame.getInstance().preferences.putBoolean(skin.unlockKey, true);
                // The cost is taken off by adding its negative.
                HazardsGame.getInstance().preferences.addInt("currency", -skin.unlockCost);

                //analytics
                PlatformInterface appContext = HazardsGame.getInstance().appContext;
                String skinName = skin.id;
                // This holds the unlock cost, which the spend event reports as value.
                int cost = skin.unlockCost;
                // The cast requires appContext to be an AndroidLauncher.
                Analytics analytics = ((AndroidLauncher) appContext).analytics;
                // Two separate events are logged. skin_unlock carries only the skin id as
                // character. spend_virtual_currency carries the currency name, the cost as a long
                // value, and the id as item_name.
                Bundle bundle = new Bundle();
                bundle.putString("character", skinName);
                analytics.logger.logEvent("skin_unlock", bundle);
                Bundle spendBundle = new Bundle();
                spendBundle.putString("virtual_currency_name", "currency");
                spendBundle.putLong("value", cost);
                spendBundle.putString("item_name", skinName);
                analytics.logger.logEvent("spend_virtual_currency", spendBundle);
                // The skin is selected only inside the affordable branch, so a refused purchase
                // leaves the current skin as it was.
                HazardsGame.getInstance().preferences.putString("skin", skin.id);
            }

            // The completion sound and the refresh run even when the balance was too low, so a
            // refused purchase sounds the same as a successful one.
            HazardsGame.getInstance().menus.sounds.playSound("sounds/completion.ogg");
            screen.refreshSkins();
            // Re-read from preferences so the label shows the balance after any deduction.
            screen.rubyCountLabel.setText(new StringBuilder("").append(HazardsGame.getInstance().preferences.preferences.getInteger("currency", 0)).toString());
            // The bar's value becomes the unlocked count from skinManager; its maximum is left as
            // the screen set it.
            screen.progressBar.setValue(HazardsGame.getInstance().skinManager.countUnlocked());
            // Both bar values are truncated to int, giving text such as 3/10.
            screen.progressLabel.setText((int)screen.progressBar.getValue() + "/" + (int)screen.progressBar.getMaxValue());
        }
        else{
            HazardsGame.getInstance().menus.sounds.playSound("sounds/click.ogg");
        }
    }

}
