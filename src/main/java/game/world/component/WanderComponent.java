/*
 * Keeps a NORMAL or SPEEDY mode and a random point to wander toward, held in the same Vector2
 * instance each time. Both pickTarget() and reset() pick a new point.
 */
package game.world.component;

import app.game.HazardsGame;
import app.game2.GameConfig;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class WanderComponent extends Component {
    public SpeedComponent.SpeedMode mode;
    public Vector2 target;

    /**
     * target keeps new Vector2()'s value until reset() or pickTarget() runs.
     */
    public WanderComponent() {
        this.mode = SpeedComponent.SpeedMode.NORMAL;
        this.target = new Vector2();
    }

    public void pickTarget() {
        // padding is a tenth of the larger of the screen dimension and 30. For example, 30 gives 3
        // and 200 gives 20, so x stays that far inside both sides, and y stays 3 inside a height
        // of 108.
        float padding = Math.max(HazardsGame.maxScreenDimension(), 30) * 0.1f;
        float x = MathUtils.random(padding, GameConfig.unitSize - padding);
        float y = MathUtils.random(3f, 105f);
        this.target.x = x;
        this.target.y = y;
    }

    @Override
    public void reset() {
        this.mode = SpeedComponent.SpeedMode.NORMAL;

        // reset() restores NORMAL mode and picks a new target, so a reused component does not keep
        // its old goal.
        this.pickTarget();
    }
}
