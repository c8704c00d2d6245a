package game.level;

import app.game2.GameConfig;
import game.world.GameWorld;
import game.world.component.SpeedComponent;
import app.physics.factory.EntityFactory;

public class SawWaveLevel extends GameWorld {
    public SawWaveLevel() {
        EntityFactory.createCorners();
        EntityFactory.createBorder();

        // The bridge must be the first tween, because every spinner below is attached to
        // players.get(0).
        players.add(EntityFactory.createBridge(-3 + GameConfig.unitSize / 2f, 58.5f));
        EntityFactory.createCoin();
        EntityFactory.createCoin();
        EntityFactory.createCoin();

        SpeedComponent.SpeedMode speedy = SpeedComponent.SpeedMode.SPEEDY;
        SpeedComponent.SpeedMode normal = SpeedComponent.SpeedMode.NORMAL;

        // There are twelve spinners in four groups of three. The second argument rises by 10 from
        // 0 to 90, except that the first group all use 0. The last spinner of each group is
        // SPEEDY.
        EntityFactory.createSpinner(players.get(0), 0, normal);
        EntityFactory.createSpinner(players.get(0), 0, normal);
        EntityFactory.createSpinner(players.get(0), 0, speedy);

        EntityFactory.createSpinner(players.get(0), 10, normal);
        EntityFactory.createSpinner(players.get(0), 20, normal);
        EntityFactory.createSpinner(players.get(0), 30, speedy);

        EntityFactory.createSpinner(players.get(0), 40, normal);
        EntityFactory.createSpinner(players.get(0), 50, normal);
        EntityFactory.createSpinner(players.get(0), 60, speedy);

        EntityFactory.createSpinner(players.get(0), 70, normal);
        EntityFactory.createSpinner(players.get(0), 80, normal);
        EntityFactory.createSpinner(players.get(0), 90, speedy);
    }
}
