package game.world.component;

import d.b.b.v.m;

/**
 * There is no a() override. visible starts true, and all flags persist.
 */
public class TargetComponent extends Component {
    public d.b.b.t.a_2 texture;

    public final m position;
    public boolean visible, hit, active, dead;

    public TargetComponent() {
        this.position = new m();
        this.visible = true;
        this.hit = false;
        this.active = false;
        this.dead = false;
    }
}
