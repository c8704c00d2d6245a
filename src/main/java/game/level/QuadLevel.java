/*
 * Builds a four-player level split by rectangular strips. Four players are added first, one per
 * quadrant. Four coins each get the same six rectangles in blockedAreas, and four turrets each
 * have the whole players list appended to their entity queue. Two laser beams at right angles have
 * spinSpeed zeroed after creation. Because addAll(players) runs at the turret lines, every player
 * must be in the list before them.
 */
package game.level;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Shape2D;
import app.game2.Colors;
import app.game2.GameConfig;
import game.world.GameWorld;
import game.world.component.SpeedComponent;
import game.world.component.ComponentTypes;
import app.physics.factory.EntityFactory;

public class QuadLevel extends GameWorld {
    public QuadLevel() {
        EntityFactory.createCorners();
        EntityFactory.createBorder();

        // four players
        players.add(EntityFactory.createPlayer(-3 + GameConfig.unitSize / 4f, 31.5f));
        // The players sit at a quarter and three quarters of unitSize across, at y 31.5 and 85.5.
        // That places one player in each quadrant left by the barrier strips.
        players.add(EntityFactory.createPlayer(-3 + 3f * GameConfig.unitSize / 4, 31.5f));
        players.add(EntityFactory.createPlayer(-3 + GameConfig.unitSize / 4f, 85.5f));
        players.add(EntityFactory.createPlayer(-3 + 3f * GameConfig.unitSize / 4, 85.5f));

        // This is a 20-wide strip centred on unitSize/2, covering the full height of 108. The
        // horizontal band below spans y 44–64, and the edge strips are 10 thick.
        Rectangle vertical = new Rectangle(GameConfig.unitSize / 2f - 10, 0, 20, 108);
        // left and right sit at x 0 and unitSize - 10; bottom and top sit at y 0 and 98, so top
        // reaches 108, the same height the vertical strip covers.
        Rectangle left = new Rectangle(0, 0, 10, 108);
        Rectangle right = new Rectangle(GameConfig.unitSize - 10, 0, 10, 108);
        Rectangle bottom = new Rectangle(0, 0, GameConfig.unitSize, 10);
        Rectangle top = new Rectangle(0, 98, GameConfig.unitSize, 10);
        // The horizontal band spans y 44 to 64, centred on 54, so the players at y 31.5 and 85.5
        // lie above and below it.
        Rectangle horizontal = new Rectangle(0, 44, GameConfig.unitSize, 20);

        // each coin gets all six rectangles
        ComponentTypes.state.get(EntityFactory.createCoin()).blockedAreas.addAll(new Shape2D[]{vertical, left, right, bottom, top, horizontal});
        // All four coins share the same six Rectangle instances.
        ComponentTypes.state.get(EntityFactory.createCoin()).blockedAreas.addAll(new Shape2D[]{vertical, left, right, bottom, top, horizontal});
        // Each addAll builds a fresh Shape2D[], but its six entries are the objects created above.
        ComponentTypes.state.get(EntityFactory.createCoin()).blockedAreas.addAll(new Shape2D[]{vertical, left, right, bottom, top, horizontal});
        ComponentTypes.state.get(EntityFactory.createCoin()).blockedAreas.addAll(new Shape2D[]{vertical, left, right, bottom, top, horizontal});

        // All four turrets use NORMAL, and their second arguments step 0, 25, 50 and 75.
        SpeedComponent.SpeedMode normalSpeed = SpeedComponent.SpeedMode.NORMAL;
        // queue.addAll(players) runs after all four players exist, so each turret targets every
        // player. Creating players after this point would leave them out.
        ComponentTypes.entityQueue.get(EntityFactory.createTurret(players.get(0), 0, normalSpeed)).queue.addAll(players);
        // players.get(0) is still the first argument, and addAll then puts that same player into
        // the queue along with the other three.
        ComponentTypes.entityQueue.get(EntityFactory.createTurret(players.get(0), 25, normalSpeed)).queue.addAll(players);
        ComponentTypes.entityQueue.get(EntityFactory.createTurret(players.get(0), 50, normalSpeed)).queue.addAll(players);
        ComponentTypes.entityQueue.get(EntityFactory.createTurret(players.get(0), 75, normalSpeed)).queue.addAll(players);

        // spinSpeed is set to 0 after creation, overriding the value the factory set. The
        // angles are π/2 and 0.
        ComponentTypes.laserBeam.get(EntityFactory.createLaserBeam(Colors.generator.next(), MathUtils.PI / 2f)).spinSpeed = 0f;

        // MathUtils.PI * 0f evaluates to 0f, so the two beams are perpendicular.
        ComponentTypes.laserBeam.get(EntityFactory.createLaserBeam(Colors.generator.next(), MathUtils.PI * 0f)).spinSpeed = 0f;
    }
}
