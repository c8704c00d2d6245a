/*
 * Builds a level whose only hazards are four walls. After the corners, border, one player and
 * three coins, it adds a LEFT/RIGHT pair on the horizontal orientation and an UP/DOWN pair on the
 * vertical one. No call here reads the players list after the player is added.
 */
package game.level;

import app.game2.GameConfig;
import game.world.GameWorld;
import game.world.component.DirectionalMover;
import app.physics.factory.EntityFactory;

public class FourWallsLevel extends GameWorld {
    public FourWallsLevel() {
        EntityFactory.createCorners();
        EntityFactory.createBorder();

        // Nothing else in this level reads this tween.
        players.add(EntityFactory.createPlayer(-3 + GameConfig.unitSize / 2f, 58.5f));

        // Three coins are created without keeping the returned entities.
        EntityFactory.createCoin();
        EntityFactory.createCoin();
        EntityFactory.createCoin();

        DirectionalMover.Orientation vertical = DirectionalMover.Orientation.VERTICAL;
        DirectionalMover.Orientation horizontal = DirectionalMover.Orientation.HORIZONTAL;

        // Each axis gets a pair of walls moving in opposite directions. The horizontal pair passes
        // 25 and the vertical pair passes 0.
        EntityFactory.createWall(horizontal, DirectionalMover.Direction.LEFT, 25);
        EntityFactory.createWall(horizontal, DirectionalMover.Direction.RIGHT, 25);

        EntityFactory.createWall(vertical, DirectionalMover.Direction.UP, 0);
        EntityFactory.createWall(vertical, DirectionalMover.Direction.DOWN, 0);

    }
}
