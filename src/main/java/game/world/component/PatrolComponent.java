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
    public final Vector2 direction;
    public float moveTime;
    public final Vector2 start;
    public final Vector2 end;
    public final Vector2 startVelocity;
    public final Vector2 endVelocity;
    public boolean reversed;
    public Light startLight;
    public Light endLight;
    public Color color;

    public PatrolComponent() {
        this.direction = new Vector2();
        this.moveTime = 2;
        this.start = new Vector2();
        this.end = new Vector2();
        this.startVelocity = new Vector2();
        this.endVelocity = new Vector2();
    }

    /**
     * reversed picks between MathUtils.random(-40, -20) and MathUtils.random(20, 40).
     */
    public float randomSpeed() {
        return reversed ? MathUtils.random(-40f, -20f) : MathUtils.random(20f, 40f);
    }

    /**
     * axis should be set first. A null axis takes the VERTICAL branch, because only HORIZONTAL is
     * tested. direction and moveTime are not touched.
     */
    public void layout() {
        if (this.axis == PatrolAxis.HORIZONTAL) {
            this.start.x = GameConfig.unitSize / 2f;
            this.start.y = 1;
            this.startVelocity.x = randomSpeed();
            this.startVelocity.y = 0;

            this.end.x = GameConfig.unitSize / 2f;
            // 107 is 108 - 1: the end sits 1 below the top as the start sits 1 above the bottom.
            this.end.y = 107;
            // This is a separate randomSpeed() call, negated, not -startVelocity.x.
            this.endVelocity.x = -randomSpeed();
            this.endVelocity.y = 0;
        } else {
            this.start.x = 1;
            this.start.y = 54;
            float velocityY = randomSpeed();
            this.startVelocity.x = 0;
            this.startVelocity.y = velocityY;

            // unitSize - 1 mirrors the start's x of 1 on the other side.
            this.end.x = GameConfig.unitSize - 1;
            this.end.y = 54;
            float reverseVelocityY = -randomSpeed();
            this.endVelocity.x = 0;
            this.endVelocity.y = reverseVelocityY;
        }
    }

    public enum PatrolAxis {
        HORIZONTAL, VERTICAL
    }
}
