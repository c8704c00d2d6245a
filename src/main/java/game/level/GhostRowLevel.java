package game.level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import app.game2.Colors;
import app.game2.GameConfig;
import game.world.GameWorld;
import game.world.component.PatrolComponent;
import app.physics.factory.EntityFactory;

public class GhostRowLevel extends GameWorld {
    public GhostRowLevel() {
        EntityFactory.createCorners();
        EntityFactory.createBorder();

        players.add(EntityFactory.createBridge(-3 + GameConfig.unitSize / 2f, 58.5f));

        EntityFactory.createCoin();
        EntityFactory.createCoin();
        EntityFactory.createCoin();

        PatrolComponent.PatrolAxis vertical = PatrolComponent.PatrolAxis.VERTICAL;
        PatrolComponent.PatrolAxis horizontal = PatrolComponent.PatrolAxis.HORIZONTAL;

        // There is one colour per rope. The indexes 0–5 below must stay within this count of 6.
        Array<Color> colors = Colors.randomColors(6);
        // There are three ropes per axis, passing 0/20/60 horizontally and 0/40/80 vertically.
        // Only the middle rope of each axis passes true.
        EntityFactory.createRope(horizontal, colors.get(0), false, 0);
        EntityFactory.createRope(horizontal, colors.get(1), true, 20);
        EntityFactory.createRope(horizontal, colors.get(2), false, 60);

        EntityFactory.createRope(vertical, colors.get(3), false, 0);
        EntityFactory.createRope(vertical, colors.get(4), true, 40);
        EntityFactory.createRope(vertical, colors.get(5), false, 80);
    }
}
