package game.level;

import app.game2.Colors;
import app.game2.GameConfig;
import game.world.GameWorld;
import game.world.component.ComponentTypes;
import app.hazards.game.world.component.QueueComponent;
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
		a.a.b.a.a_2.c();

		// Bridges sit at a quarter and three quarters of unitSize, less 3. Index 0 below is the
		// quarter one.
		tweens.b(EntityFactory.createBridge(GameConfig.unitSize / 4.0F - 3, 58.5f));
		tweens.b(EntityFactory.createBridge(GameConfig.unitSize * 3f / 4 - 3, 58.5f));

		// All three coins share these objects. RespawnSystem rejects a spawn point while any of
		// them returns true from a() for it.
		d.b.b.v.k halfScreen = new d.b.b.v.k(GameConfig.unitSize / 2.0F - 5, 0, 10, 108);
		d.b.b.v.k leftHalf = new d.b.b.v.k(0, 0, 10, 108);
		d.b.b.v.k rightHalf = new d.b.b.v.k(GameConfig.unitSize - 10, 0, 10, 108);

		d.b.a.a.f entity1 = EntityFactory.createCoin();
		StateComponent state1 = ComponentTypes.state.a(entity1);
		state1.listeners.e(new d.b.b.v.l[] { halfScreen, leftHalf, rightHalf });

		d.b.a.a.f entity2 = EntityFactory.createCoin();
		StateComponent state2 = ComponentTypes.state.a(entity2);
		state2.listeners.e(new d.b.b.v.l[] { halfScreen, leftHalf, rightHalf });

		d.b.a.a.f entity3 = EntityFactory.createCoin();
		StateComponent state3 = ComponentTypes.state.a(entity3);
		state3.listeners.e(new d.b.b.v.l[] { halfScreen, leftHalf, rightHalf });

		// The spinners differ only in their second argument: 0, 25, 50 and 75. Each queue is given
		// the whole tweens list.
		d.b.a.a.f entity6 = EntityFactory.createSpinner(tweens.get(0), 0, SpeedMode.SPEEDY);
		QueueComponent queue1 = ComponentTypes.queue.a(entity6);
		queue1.queue.c(tweens);

		d.b.a.a.f entity7 = EntityFactory.createSpinner(tweens.get(0), 25, SpeedMode.SPEEDY);
		QueueComponent queue2 = ComponentTypes.queue.a(entity7);
		queue2.queue.c(tweens);

		d.b.a.a.f entity8 = EntityFactory.createSpinner(tweens.get(0), 50, SpeedMode.SPEEDY);
		QueueComponent queue3 = ComponentTypes.queue.a(entity8);
		queue3.queue.c(tweens);

		d.b.a.a.f entity9 = EntityFactory.createSpinner(tweens.get(0), 75, SpeedMode.SPEEDY);
		QueueComponent queue4 = ComponentTypes.queue.a(entity9);
		queue4.queue.c(tweens);

		// angle of a quarter turn (PI / 2)
		d.b.a.a.f ground3 = EntityFactory.createGround(Colors.palette.r(), 1.5707964F);
		ComponentTypes.patrol.a(ground3).speedFactor = 0;
	}
}
