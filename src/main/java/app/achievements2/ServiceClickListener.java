package app.achievements2;

import app.game.HazardsGame;

public class ServiceClickListener extends d.b.b.z.a.l.d_2 {
    /**
     * No reference to the screen is kept. A click plays the sound, then calls d() on the purchase
     * manager.
     */
    public ServiceClickListener(SettingsScreen settingsScreen) {
    }

    @Override
    public void b(d.b.b.z.a.l.d_2.a_2 event, d.b.b.z.a.b_2 actor) {
        HazardsGame.getInstance().menus.soundManager.playSound("sounds/click.ogg");
        ((d.b.b.x.m.a.d_2) HazardsGame.getInstance().assets.purchaseManager).d();
    }
}
