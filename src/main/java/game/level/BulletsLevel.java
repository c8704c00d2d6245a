/*
 * Builds a level entirely in the constructor: corners and border, one player, three coins and
 * twelve turrets, each turret handed that same player. The order matters because every turret call
 * reads players.get(0), so the player must already be in the list before the first createTurret
 * line.
 */
package game.level;

import app.game2.GameConfig;
import game.world.GameWorld;
import game.world.component.SpeedComponent;
import app.physics.factory.EntityFactory;

public class BulletsLevel extends GameWorld {
    public BulletsLevel() {
        EntityFactory.createCorners();
        EntityFactory.createBorder();

        // The player must be the first one added, because every turret below is attached to
        // players.get(0).
        players.add(EntityFactory.createPlayer(-3 + GameConfig.unitSize / 2f, 58.5f));
        // Three createCoin calls whose returned entities are not kept, unlike levels that edit a
        // coin's blockedAreas after creating it.
        EntityFactory.createCoin();
        EntityFactory.createCoin();
        EntityFactory.createCoin();

        // These locals only shorten the twelve createTurret calls below; SPEEDY goes to three
        // turrets and NORMAL to nine.
        SpeedComponent.SpeedMode speedy = SpeedComponent.SpeedMode.SPEEDY;
        SpeedComponent.SpeedMode normal = SpeedComponent.SpeedMode.NORMAL;

        // There are twelve turrets in four groups of three. The second argument rises by 10 from
        // 0 to 90, except that the first group all use 0. The last turret of each group is
        // SPEEDY.
        EntityFactory.createTurret(players.get(0), 0, normal);
        EntityFactory.createTurret(players.get(0), 0, normal);
        EntityFactory.createTurret(players.get(0), 0, speedy);

        EntityFactory.createTurret(players.get(0), 10, normal);
        EntityFactory.createTurret(players.get(0), 20, normal);
        EntityFactory.createTurret(players.get(0), 30, speedy);

        EntityFactory.createTurret(players.get(0), 40, normal);
        EntityFactory.createTurret(players.get(0), 50, normal);
        EntityFactory.createTurret(players.get(0), 60, speedy);

        EntityFactory.createTurret(players.get(0), 70, normal);
        EntityFactory.createTurret(players.get(0), 80, normal);
        EntityFactory.createTurret(players.get(0), 90, speedy);
    }
}
