package game.level;

import app.game2.Colors;
import app.game2.GameConfig;
import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Shape2D;
import game.world.GameWorld;
import game.world.component.ComponentTypes;
import game.world.component.EntityQueueComponent;
import game.world.component.SpeedComponent.SpeedMode;
import game.world.component.StateComponent;
import app.physics.factory.EntityFactory;

/**
 * Three coins have their spawn points filtered by three fixed objects. Four turrets each queue
 * both players.
 */
public class SplitLevel extends GameWorld {

	/**
	 * Builds a two-player level split by three vertical strips. Both players go in first, because
	 * each turret's queue takes the whole players list and every turret is created with
	 * players.get(0). The three coins each get the same three Rectangle objects in blockedAreas. A
	 * single laser beam is placed at a quarter turn, and its spinSpeed is zeroed after creation.
	 */
	public SplitLevel() {
		EntityFactory.createCorners();
		EntityFactory.createBorder();

		// Players sit at a quarter and three quarters of unitSize, less 3. Index 0 below is the
		// quarter one.
		players.add(EntityFactory.createPlayer(GameConfig.unitSize / 4.0F - 3, 58.5f));
		// The second player sits at three quarters of unitSize less 3, at the same y of 58.5.
		players.add(EntityFactory.createPlayer(GameConfig.unitSize * 3f / 4 - 3, 58.5f));

		// All three coins share these objects. RespawnSystem rejects a spawn point while any of
		// them returns true from contains() for it.
		Rectangle middleStrip = new Rectangle(GameConfig.unitSize / 2.0F - 5, 0, 10, 108);
		// leftStrip and rightStrip are 10 wide at each edge, and middleStrip is 10 wide spanning
		// unitSize/2 ± 5; all three cover y 0 to 108.
		Rectangle leftStrip = new Rectangle(0, 0, 10, 108);
		Rectangle rightStrip = new Rectangle(GameConfig.unitSize - 10, 0, 10, 108);

		Entity coin1 = EntityFactory.createCoin();
		StateComponent state1 = ComponentTypes.state.get(coin1);
		// Each addAll gets a new Shape2D[], but its three entries are the objects built above.
		state1.blockedAreas.addAll(new Shape2D[] { middleStrip, leftStrip, rightStrip });

		Entity coin2 = EntityFactory.createCoin();
		StateComponent state2 = ComponentTypes.state.get(coin2);
		state2.blockedAreas.addAll(new Shape2D[] { middleStrip, leftStrip, rightStrip });

		Entity coin3 = EntityFactory.createCoin();
		StateComponent state3 = ComponentTypes.state.get(coin3);
		state3.blockedAreas.addAll(new Shape2D[] { middleStrip, leftStrip, rightStrip });

		// The turrets differ only in their second argument: 0, 25, 50 and 75. Each queue is given
		// the whole players list.
		Entity turret1 = EntityFactory.createTurret(players.get(0), 0, SpeedMode.SPEEDY);
		// The first argument is players.get(0) for all four turrets, even though queue1 then also
		// receives both players.
		EntityQueueComponent queue1 = ComponentTypes.entityQueue.get(turret1);
		queue1.queue.addAll(players);

		Entity turret2 = EntityFactory.createTurret(players.get(0), 25, SpeedMode.SPEEDY);
		EntityQueueComponent queue2 = ComponentTypes.entityQueue.get(turret2);
		queue2.queue.addAll(players);

		Entity turret3 = EntityFactory.createTurret(players.get(0), 50, SpeedMode.SPEEDY);
		EntityQueueComponent queue3 = ComponentTypes.entityQueue.get(turret3);
		queue3.queue.addAll(players);

		Entity turret4 = EntityFactory.createTurret(players.get(0), 75, SpeedMode.SPEEDY);
		EntityQueueComponent queue4 = ComponentTypes.entityQueue.get(turret4);
		// By this line each of the four queues has had both players appended.
		queue4.queue.addAll(players);

		// angle of a quarter turn (PI / 2)
		Entity laserBeam = EntityFactory.createLaserBeam(Colors.palette.random(), MathUtils.HALF_PI);
		// Setting spinSpeed to 0 on the laserBeam component replaces whatever createLaserBeam set,
		// as QuadLevel does for its beams.
		ComponentTypes.laserBeam.get(laserBeam).spinSpeed = 0;
	}
}
