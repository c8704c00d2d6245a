package game.world.component;

import app.game2.GameConfig;
import box2dLight.Light;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

/**
 * There is no reset() override, so all fields, including axis and the vectors, persist through reset().
 */
public class PatrolComponent extends Component {
    public PatrolAxis axis;
    public final Vector2 origin;
    public float spread;
    public final Vector2 sizeA;
    public final Vector2 sizeB;
    public final Vector2 offsetA;
    public final Vector2 offsetB;
    public boolean reversed;
    public Light startPoint;
    public Light endPoint;
    public Color color;

    public PatrolComponent() {
        this.origin = new Vector2();
        this.spread = 2;
        this.sizeA = new Vector2();
        this.sizeB = new Vector2();
        this.offsetA = new Vector2();
        this.offsetB = new Vector2();
    }

    /**
     * reversed picks between MathUtils.random(-40, -20) and MathUtils.random(20, 40).
     */
    public float randomOffset() {
        return reversed ? MathUtils.random(-40f, -20f) : MathUtils.random(20f, 40f);
    }

    /**
     * axis should be set first. A null axis takes the VERTICAL branch, because only HORIZONTAL is
     * tested. origin and spread are not touched.
     */
    public void layout() {
        if (this.axis == PatrolAxis.HORIZONTAL) {
            this.sizeA.x = GameConfig.unitSize / 2f;
            this.sizeA.y = 1;
            this.offsetA.x = randomOffset();
            this.offsetA.y = 0;

            this.sizeB.x = GameConfig.unitSize / 2f;
            // 107 is 108 - 1, so the two bars' heights total 108.
            this.sizeB.y = 107;
            // This is a separate randomOffset() call, negated, not -offsetA.x.
            this.offsetB.x = -randomOffset();
            this.offsetB.y = 0;
        } else {
            this.sizeA.x = 1;
            this.sizeA.y = 54;
            float offsetY = randomOffset();
            this.offsetA.x = 0;
            this.offsetA.y = offsetY;

            // unitSize - 1 pairs with sizeA's width of 1, totalling unitSize.
            this.sizeB.x = GameConfig.unitSize - 1;
            this.sizeB.y = 54;
            float reverseOffsetY = -randomOffset();
            this.offsetB.x = 0;
            this.offsetB.y = reverseOffsetY;
        }
    }

    public enum PatrolAxis {
        HORIZONTAL, VERTICAL
    }
}
