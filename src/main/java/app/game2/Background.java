package app.game2;

import app.game.HazardsGame;
import d.b.b.a0.h;
import d.b.b.t.i;
import d.b.b.t.l;
import d.b.b.t.r.n;

public class Background implements h {
    public n stage;
    public l backgroundTexture;

    public float elapsed = 0;


    public Background() {
        i viewport = new i();
        viewport.b(false, GameConfig.scaledHeight, 1080);

        this.stage = new n();
        this.stage.z(viewport.f);

        l texture =HazardsGame.getInstance().menus.assets.manager.f("images/background.png",l.class);
        // Both wrap arguments are Repeat, so the texture tiles along each axis rather than
        // stretching.
        texture.h(l.b_2.Repeat, l.b_2.Repeat);
        this.backgroundTexture = texture;
    }

    @Override
    public void a() {
        this.stage.a();
    }
}
