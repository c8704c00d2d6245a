/*
 * Builds a level with one player, five coins, two NORMAL turrets and two laser beams. All five
 * coins get the same Circle in blockedAreas, and each beam takes the next colour from
 * Colors.generator. The beams are given angles a quarter turn apart, which is why they form a
 * cross.
 */
package game.level;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Circle;
import app.game2.Colors;
import app.game2.GameConfig;
import game.world.GameWorld;
import game.world.component.SpeedComponent;
import game.world.component.ComponentTypes;
import app.physics.factory.EntityFactory;

public class LaserCrossLevel extends GameWorld {
    public LaserCrossLevel() {
        EntityFactory.createCorners();
        EntityFactory.createBorder();

        // The player x is one fifth of unitSize minus 3, rather than the half used by most levels.
        players.add(EntityFactory.createPlayer(-3 + 1f * GameConfig.unitSize / 5, 58.5f));

        // All five coins share this one Circle instance, so changing it affects every coin's
        // excluded areas.
        Circle shape = new Circle(GameConfig.unitSize / 2f, 54f, 12f);
        // The circle is centred at x unitSize/2, y 54 with radius 12.
        ComponentTypes.state.get(EntityFactory.createCoin()).blockedAreas.add(shape);
        ComponentTypes.state.get(EntityFactory.createCoin()).blockedAreas.add(shape);
        ComponentTypes.state.get(EntityFactory.createCoin()).blockedAreas.add(shape);
        ComponentTypes.state.get(EntityFactory.createCoin()).blockedAreas.add(shape);
        ComponentTypes.state.get(EntityFactory.createCoin()).blockedAreas.add(shape);

        SpeedComponent.SpeedMode normalSpeed = SpeedComponent.SpeedMode.NORMAL;
        // Both turrets are handed players.get(0) and differ only in their second argument, 25
        // against 75.
        EntityFactory.createTurret(players.get(0), 25, normalSpeed);
        EntityFactory.createTurret(players.get(0), 75, normalSpeed);

        // The two angles are π/4 (45°) and 2.3561945 ≈ 3π/4 (135°).
        EntityFactory.createLaserBeam(Colors.generator.next(), MathUtils.PI / 4f);
        // Colors.generator.next() is called once per beam, so each beam takes the next value the
        // generator gives.
        EntityFactory.createLaserBeam(Colors.generator.next(), 2.3561945f);
    }
}
