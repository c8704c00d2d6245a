package game.world.component;

import app.game2.GameConfig;
import d.b.b.v.m;

/**
 * There is no a() override, so all fields, including axis and the vectors, persist through a().
 */
public class PatrolComponent extends Component {
    public PatrolAxis axis;
    public final m origin;
    public float spread;
    public final m sizeA;
    public final m sizeB;
    public final m offsetA;
    public final m offsetB;
    public boolean reversed;
    public c.c_2 startPoint;
    public c.c_2 endPoint;
    public d.b.b.t.a_2 texture;

    public PatrolComponent() {
        this.origin = new m();
        this.spread = 2;
        this.sizeA = new m();
        this.sizeB = new m();
        this.offsetA = new m();
        this.offsetB = new m();
    }

    /**
     * reversed picks between f.j(-40, -20) and f.j(20, 40).
     */
    public float randomOffset() {
        return reversed ? d.b.b.v.f.j(-40, -20) : d.b.b.v.f.j(20, 40);
    }

    /**
     * axis should be set first. A null axis takes the VERTICAL branch, because only HORIZONTAL is
     * tested. origin and spread are not touched.
     */
    public void layout() {
        if (this.axis == PatrolAxis.HORIZONTAL) {
            this.sizeA.c = GameConfig.unitSize / 2f;
            this.sizeA.d_5 = 1;
            this.offsetA.c = randomOffset();
            this.offsetA.d_5 = 0;

            this.sizeB.c = GameConfig.unitSize / 2f;
            // 107 is 108 - 1, so the two bars' heights total 108.
            this.sizeB.d_5 = 107;
            // This is a separate randomOffset() call, negated, not -offsetA.c.
            this.offsetB.c = -randomOffset();
            this.offsetB.d_5 = 0;
        } else {
            this.sizeA.c = 1;
            this.sizeA.d_5 = 54;
            float offsetY = randomOffset();
            this.offsetA.c = 0;
            this.offsetA.d_5 = offsetY;

            // unitSize - 1 pairs with sizeA's width of 1, totalling unitSize.
            this.sizeB.c = GameConfig.unitSize - 1;
            this.sizeB.d_5 = 54;
            float reverseOffsetY = -randomOffset();
            this.offsetB.c = 0;
            this.offsetB.d_5 = reverseOffsetY;
        }
    }

    public enum PatrolAxis {
        HORIZONTAL, VERTICAL
    }
}
