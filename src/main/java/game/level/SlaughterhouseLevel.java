package game.level;

import app.game2.Colors;
import app.game2.GameConfig;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import game.world.GameWorld;
import game.world.component.ComponentTypes;
import game.world.component.DirectionalMover.Direction;
import game.world.component.DirectionalMover.Orientation;
import game.world.component.Tween.TweenMode;
import game.world.component.PatrolComponent.PatrolAxis;
import game.world.component.SpeedComponent.SpeedMode;
import app.physics.factory.EntityFactory;

/**
 * Six saws loop over one shared path. The turrets and ghosts all hang off the first
 * player.
 */
public class SlaughterhouseLevel extends GameWorld {

	/**
	 * Builds the busiest level here in one constructor: corners, border, one player, five coins, a
	 * horizontal laser whose patrol moveTime is then set to 10, three walls, four turrets, four
	 * ghosts and six saws. Turrets and ghosts all read players.get(0), so the player line must
	 * come before them. The laser's boolean comes from MathUtils.randomBoolean(), so it can differ
	 * on each build. The saw path Array is rotated in place between createSaw calls, and each call
	 * gets it as it stands at that moment.
	 */
	public SlaughterhouseLevel() {
		EntityFactory.createCorners();
		EntityFactory.createBorder();

		// The turrets and ghosts below read players.get(0). Keep this player call ahead of them so
		// index 0 exists and holds this player.
		players.add(EntityFactory.createPlayer(GameConfig.unitSize / 2.0F - 3, 58.5f));
		// Five coins, each created without keeping the returned entity.
		EntityFactory.createCoin();
		EntityFactory.createCoin();
		EntityFactory.createCoin();
		EntityFactory.createCoin();
		EntityFactory.createCoin();

		// createLaser returns the entity, and moveTime on its patrol component is overwritten with
		// 10 right after creation.
		ComponentTypes.patrol.get(EntityFactory.createLaser(PatrolAxis.HORIZONTAL, Colors.palette.random(), MathUtils.randomBoolean(), 0)).moveTime = 10;

		// The two horizontal walls take opposite directions, LEFT and RIGHT, with the same third
		// argument 0; only the vertical wall uses RANDOM.
		EntityFactory.createWall(Orientation.HORIZONTAL, Direction.LEFT, 0);
		EntityFactory.createWall(Orientation.HORIZONTAL, Direction.RIGHT, 0);
		EntityFactory.createWall(Orientation.VERTICAL, Direction.RANDOM, 0);

		// Two createNormalTurret calls and two SPEEDY createTurret calls; all four take
		// players.get(0) and 0.
		EntityFactory.createNormalTurret(players.get(0), 0);
		EntityFactory.createNormalTurret(players.get(0), 0);
		EntityFactory.createTurret(players.get(0), 0, SpeedMode.SPEEDY);
		EntityFactory.createTurret(players.get(0), 0, SpeedMode.SPEEDY);

		EntityFactory.createGhost(players.get(0), 0);
		EntityFactory.createGhost(players.get(0), 0);
		EntityFactory.createGhost(players.get(0), 0);
		EntityFactory.createGhost(players.get(0), 0);

		// The path corners sit 80 in from both ends of the first coordinate and at 80 and 1000 on
		// the second. With scaledHeight 720 the first coordinate runs 80, 360, 640 and then back
		// along 1000.
		float tmp = 80.0f;

		// Three points run out along the second coordinate 80 and three come back along 1000, with
		// their first coordinates matched in reverse order.
		Array<Vector2> points = new Array<>();
		points.add(new Vector2(tmp, tmp));
		points.add(new Vector2(GameConfig.scaledHeight / 2.0F, tmp));
		points.add(new Vector2(GameConfig.scaledHeight - tmp, tmp));
		points.add(new Vector2(GameConfig.scaledHeight - tmp, 1000));
		points.add(new Vector2(GameConfig.scaledHeight / 2.0F, 1000));
		points.add(new Vector2(tmp, 1000));

		// each saw starts one point further along the path
		EntityFactory.createSaw(1.5f, 0, TweenMode.LOOP, points);
		// Moving index 0 to the end rotates the list by one, so the six saws start at six
		// different points, and the last starts at (tmp, 1000).
		points.add(points.removeIndex(0));
		EntityFactory.createSaw(1.5f, 0, TweenMode.LOOP, points);
		points.add(points.removeIndex(0));
		EntityFactory.createSaw(1.5f, 0, TweenMode.LOOP, points);
		points.add(points.removeIndex(0));
		EntityFactory.createSaw(1.5f, 0, TweenMode.LOOP, points);
		points.add(points.removeIndex(0));
		EntityFactory.createSaw(1.5f, 0, TweenMode.LOOP, points);
		points.add(points.removeIndex(0));
		EntityFactory.createSaw(1.5f, 0, TweenMode.LOOP, points);
	}
}
