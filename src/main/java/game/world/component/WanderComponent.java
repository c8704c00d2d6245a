package game.world.component;

import app.game.HazardsGame;
import app.game2.GameConfig;
import d.b.b.v.m;

public class WanderComponent extends Component {
    public SpeedComponent.SpeedMode mode;
    public m target;

    /**
     * target keeps new m()'s value until a() or pickTarget() runs.
     */
    public WanderComponent() {
        this.mode = SpeedComponent.SpeedMode.NORMAL;
        this.target = new m();
    }

    public void pickTarget() {
        // padding is at least 3. With maxScreenDimension 50 it is 5, with 20 it is 3. unitSize
        // must exceed twice padding for the x bounds to stay in order.
        float padding = Math.max(HazardsGame.maxScreenDimension(), 30) * 0.1f;
        float x = d.b.b.v.f.j(padding, GameConfig.unitSize - padding);
        // 3 and 105 are 3 inside 0 and 108, which matches the smallest padding.
        float y = d.b.b.v.f.j(3, 105);
        this.target.c = x;
        this.target.d_5 = y;
    }

    @Override
    public void a() {
        this.mode = SpeedComponent.SpeedMode.NORMAL;

        this.pickTarget();
    }
}
