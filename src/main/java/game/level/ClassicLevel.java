/*
 * Builds a mixed-hazard level in the constructor: corners, border, one player, three coins, two
 * walls with RANDOM direction, two turrets, two ghosts and two saws that share one four-point
 * path. Turrets and ghosts take players.get(0). Both saws are given the same points Array, which
 * is reordered in place between the two createSaw calls.
 */
package game.level;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import app.game2.GameConfig;
import game.world.GameWorld;
import game.world.component.DirectionalMover;
import game.world.component.Tween;
import app.physics.factory.EntityFactory;

public class ClassicLevel extends GameWorld {
    public ClassicLevel() {
        EntityFactory.createCorners();
        EntityFactory.createBorder();

        // The player must be added first, because the turrets and ghosts below use players.get(0).
        players.add(EntityFactory.createPlayer(-3 + GameConfig.unitSize / 2f, 58.5f));

        EntityFactory.createCoin();
        EntityFactory.createCoin();
        EntityFactory.createCoin();

        Tween.TweenMode loop = Tween.TweenMode.LOOP;
        DirectionalMover.Direction random = DirectionalMover.Direction.RANDOM;

        // The walls differ in orientation and in their third argument, 0 against 40, while both
        // use RANDOM direction.
        EntityFactory.createWall(DirectionalMover.Orientation.HORIZONTAL, random, 0);
        EntityFactory.createWall(DirectionalMover.Orientation.VERTICAL, random, 40);

        // Turrets get 10 and 50 as their second argument and the ghosts 20 and 60, so no two of
        // these four calls share a value.
        EntityFactory.createNormalTurret(players.get(0), 10);
        EntityFactory.createNormalTurret(players.get(0), 50);

        EntityFactory.createGhost(players.get(0), 20);
        EntityFactory.createGhost(players.get(0), 60);

        // These are the four corners of a rectangle inset 120 from the edges. The x values are
        // taken from scaledHeight.
        Array<Vector2> points = new Array<Vector2>();
        points.add(new Vector2(120, 120));
        points.add(new Vector2(GameConfig.scaledHeight - 120, 120));
        points.add(new Vector2(GameConfig.scaledHeight - 120, 960));
        points.add(new Vector2(120, 960));

        // The first saw is created while points is still in order A, B, C, D; the swaps below run
        // only after this call.
        EntityFactory.createSaw(1.5f, 30, loop, points);

        // Swapping 0 with 2 and 1 with 3 turns [A,B,C,D] into [C,D,A,B]. The second saw
        // therefore starts at the opposite corner and runs in the same direction.
        points.swap(0, 2);
        points.swap(1, 3);
        EntityFactory.createSaw(1.5f, 70, loop, points);
    }
}
