/*
 * Holds a spawn point just outside the 108-high play area plus a shot flag. placeAtEdge() picks a
 * random side and a point 10 units beyond it.
 */
package game.world.component;

import app.game2.GameConfig;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class EdgeSpawnComponent extends Component {
    public final Vector2 position;
    public boolean shot = false;

    /**
     * position keeps new Vector2()'s value until reset() or placeAtEdge() runs.
     */
    public EdgeSpawnComponent() {
        this.position = new Vector2();
    }

    /**
     * For example, side 2 (Left) sets x to -10 and y anywhere from -10 to 118. The top and bottom
     * cases use y of 118 and -10, 10 past the height of 108.
     */
    public void placeAtEdge() {
        int side = MathUtils.random.nextInt(4);
        switch (side) {
            case 0: // Top
                this.position.x = MathUtils.random(-10, GameConfig.unitSize + 10);
                this.position.y = 118;
                break;
            case 1: // Bottom
                this.position.x = MathUtils.random(-10, GameConfig.unitSize + 10);
                this.position.y = -10;
                break;
            case 2: // Left
                this.position.x = -10;
                this.position.y = MathUtils.random(-10f, 118f);
                break;
            case 3: // Right
                this.position.x = GameConfig.unitSize + 10;
                this.position.y = MathUtils.random(-10f, 118f);
                break;
        }
    }

    @Override
    public void reset() {
        this.shot = false;

        // reset() clears shot and draws a new edge point, so a reused component gets a fresh
        // position.
        this.placeAtEdge();
    }
}
