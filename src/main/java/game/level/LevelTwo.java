package game.level;

import app.game2.Colors;
import app.game2.GameConfig;
import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Shape2D;
import game.world.GameWorld;
import game.world.component.ComponentTypes;
import game.world.component.EntityQueueComponent;
import game.world.component.SpeedComponent.SpeedMode;
import game.world.component.StateComponent;
import app.physics.factory.EntityFactory;

/**
 * Three coins have their spawn points filtered by three fixed objects. Four spinners each queue
 * both bridges.
 */
public class LevelTwo extends GameWorld {

	public LevelTwo() {
		EntityFactory.createCorners();
		EntityFactory.createBorder();

		// Bridges sit at a quarter and three quarters of unitSize, less 3. Index 0 below is the
		// quarter one.
		players.add(EntityFactory.createBridge(GameConfig.unitSize / 4.0F - 3, 58.5f));
		players.add(EntityFactory.createBridge(GameConfig.unitSize * 3f / 4 - 3, 58.5f));

		// All three coins share these objects. RespawnSystem rejects a spawn point while any of
		// them returns true from contains() for it.
		Rectangle halfScreen = new Rectangle(GameConfig.unitSize / 2.0F - 5, 0, 10, 108);
		Rectangle leftHalf = new Rectangle(0, 0, 10, 108);
		Rectangle rightHalf = new Rectangle(GameConfig.unitSize - 10, 0, 10, 108);

		Entity entity1 = EntityFactory.createCoin();
		StateComponent state1 = ComponentTypes.state.get(entity1);
		state1.listeners.addAll(new Shape2D[] { halfScreen, leftHalf, rightHalf });

		Entity entity2 = EntityFactory.createCoin();
		StateComponent state2 = ComponentTypes.state.get(entity2);
		state2.listeners.addAll(new Shape2D[] { halfScreen, leftHalf, rightHalf });

		Entity entity3 = EntityFactory.createCoin();
		StateComponent state3 = ComponentTypes.state.get(entity3);
		state3.listeners.addAll(new Shape2D[] { halfScreen, leftHalf, rightHalf });

		// The spinners differ only in their second argument: 0, 25, 50 and 75. Each queue is given
		// the whole players list.
		Entity entity6 = EntityFactory.createSpinner(players.get(0), 0, SpeedMode.SPEEDY);
		EntityQueueComponent queue1 = ComponentTypes.entityQueue.get(entity6);
		queue1.queue.addAll(players);

		Entity entity7 = EntityFactory.createSpinner(players.get(0), 25, SpeedMode.SPEEDY);
		EntityQueueComponent queue2 = ComponentTypes.entityQueue.get(entity7);
		queue2.queue.addAll(players);

		Entity entity8 = EntityFactory.createSpinner(players.get(0), 50, SpeedMode.SPEEDY);
		EntityQueueComponent queue3 = ComponentTypes.entityQueue.get(entity8);
		queue3.queue.addAll(players);

		Entity entity9 = EntityFactory.createSpinner(players.get(0), 75, SpeedMode.SPEEDY);
		EntityQueueComponent queue4 = ComponentTypes.entityQueue.get(entity9);
		queue4.queue.addAll(players);

		// angle of a quarter turn (PI / 2)
		Entity ground3 = EntityFactory.createPlatform(Colors.palette.random(), 1.5707964F);
		ComponentTypes.trail.get(ground3).lifetime = 0;
	}
}
