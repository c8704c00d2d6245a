/*
 * Builds a level with one player, five coins, a single turret and two rotors. The rotors get
 * angles half a turn apart, -30° and 150°, and second arguments of equal size but opposite sign,
 * -500 and 500.
 */
package game.level;

import app.game2.GameConfig;
import game.world.GameWorld;
import game.world.component.SpeedComponent;
import app.physics.factory.EntityFactory;

public class RotorLevel extends GameWorld {
    public RotorLevel() {
        EntityFactory.createCorners();
        EntityFactory.createBorder();

        // The player x is half of unitSize minus 53, not the -3 offset the other levels use.
        players.add(EntityFactory.createPlayer(GameConfig.unitSize / 2f - 53, 58.5f));

        // Five coins here, not the three that most levels use.
        EntityFactory.createCoin();
        EntityFactory.createCoin();
        EntityFactory.createCoin();
        EntityFactory.createCoin();
        EntityFactory.createCoin();

        // This is the only turret, and it is attached to the single player.
        EntityFactory.createTurret(players.get(0), 50, SpeedComponent.SpeedMode.NORMAL);

        // at -30 degrees
        EntityFactory.createRotor(-0.5235988f, -500);

        // at 150 degrees
        EntityFactory.createRotor(2.6179938f, 500);
    }
}
