/*
 * Builds a level with one player, three coins and six lasers, three per patrol axis. Six colours
 * are drawn once and each laser takes its own index. Each laser gets a boolean and a numeric
 * argument, and only the middle laser of each axis gets true.
 */
package game.level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import app.game2.Colors;
import app.game2.GameConfig;
import game.world.GameWorld;
import game.world.component.PatrolComponent;
import app.physics.factory.EntityFactory;

public class LasersLevel extends GameWorld {
    public LasersLevel() {
        EntityFactory.createCorners();
        EntityFactory.createBorder();

        // Player x is -3 plus half of unitSize, at y 58.5.
        players.add(EntityFactory.createPlayer(-3 + GameConfig.unitSize / 2f, 58.5f));

        EntityFactory.createCoin();
        EntityFactory.createCoin();
        EntityFactory.createCoin();

        // These locals only shorten the six createLaser calls below.
        PatrolComponent.PatrolAxis vertical = PatrolComponent.PatrolAxis.VERTICAL;
        PatrolComponent.PatrolAxis horizontal = PatrolComponent.PatrolAxis.HORIZONTAL;

        // There is one colour per laser. The indexes 0–5 below must stay within this count of 6.
        Array<Color> colors = Colors.randomColors(6);
        // There are three lasers per axis, passing 0/20/60 horizontally and 0/40/80 vertically.
        // Only the middle laser of each axis passes true.
        EntityFactory.createLaser(horizontal, colors.get(0), false, 0);
        EntityFactory.createLaser(horizontal, colors.get(1), true, 20);
        EntityFactory.createLaser(horizontal, colors.get(2), false, 60);

        // The vertical set uses colour indexes 3 to 5, so no index repeats across the six lasers.
        EntityFactory.createLaser(vertical, colors.get(3), false, 0);
        EntityFactory.createLaser(vertical, colors.get(4), true, 40);
        EntityFactory.createLaser(vertical, colors.get(5), false, 80);
    }
}
