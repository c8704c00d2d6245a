package game.level;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Shape2D;
import app.game2.Colors;
import app.game2.GameConfig;
import game.world.GameWorld;
import game.world.component.SpeedComponent;
import com.studio.game.world.component.mapper.CoinMapper;
import com.studio.game.world.component.mapper.SpinnerMapper;
import com.studio.game.world.component.mapper.TurretMapper;
import app.physics.factory.EntityFactory;

public class BarrierLevel extends GameWorld {
    public BarrierLevel() {
        EntityFactory.createCorners();
        a.a.b.a.a_2.c();

        // four bridges
        tweens.add(EntityFactory.createBridge(-3 + GameConfig.unitSize / 4f, 31.5f));
        // The bridges sit at a quarter and three quarters of unitSize across, at y 31.5 and 85.5.
        // That places one bridge in each quadrant left by the barrier strips.
        tweens.add(EntityFactory.createBridge(-3 + 3f * GameConfig.unitSize / 4, 31.5f));
        tweens.add(EntityFactory.createBridge(-3 + GameConfig.unitSize / 4f, 85.5f));
        tweens.add(EntityFactory.createBridge(-3 + 3f * GameConfig.unitSize / 4, 85.5f));

        // This is a 20-wide strip centred on unitSize/2, covering the full height of 108. The
        // horizontal band below spans y 44–64, and the edge strips are 10 thick.
        Rectangle vertical = new Rectangle(GameConfig.unitSize / 2f - 10, 0, 20, 108);
        Rectangle left = new Rectangle(0, 0, 10, 108);
        Rectangle right = new Rectangle(GameConfig.unitSize - 10, 0, 10, 108);
        Rectangle bottom = new Rectangle(0, 0, GameConfig.unitSize, 10);
        Rectangle top = new Rectangle(0, 98, GameConfig.unitSize, 10);
        Rectangle horizontal = new Rectangle(0, 44, GameConfig.unitSize, 20);

        // each coin gets all six rectangles
        CoinMapper.get(EntityFactory.createCoin()).excludedAreas.addAll(new Shape2D[]{vertical, left, right, bottom, top, horizontal});
        // All four coins share the same six Rectangle instances.
        CoinMapper.get(EntityFactory.createCoin()).excludedAreas.addAll(new Shape2D[]{vertical, left, right, bottom, top, horizontal});
        CoinMapper.get(EntityFactory.createCoin()).excludedAreas.addAll(new Shape2D[]{vertical, left, right, bottom, top, horizontal});
        CoinMapper.get(EntityFactory.createCoin()).excludedAreas.addAll(new Shape2D[]{vertical, left, right, bottom, top, horizontal});

        SpeedComponent.SpeedMode normalSpeed = SpeedComponent.SpeedMode.NORMAL;
        // targets.addAll(tweens) runs after all four bridges exist, so each spinner targets every
        // bridge. Creating bridges after this point would leave them out.
        SpinnerMapper.get(EntityFactory.createSpinner(tweens.get(0), 0, normalSpeed)).targets.addAll(tweens);
        SpinnerMapper.get(EntityFactory.createSpinner(tweens.get(0), 25, normalSpeed)).targets.addAll(tweens);
        SpinnerMapper.get(EntityFactory.createSpinner(tweens.get(0), 50, normalSpeed)).targets.addAll(tweens);
        SpinnerMapper.get(EntityFactory.createSpinner(tweens.get(0), 75, normalSpeed)).targets.addAll(tweens);

        // rotationSpeed is set to 0 after creation, overriding any value the factory set. The
        // angles are π/2 and 0.
        TurretMapper.get(EntityFactory.createGround(Colors.generator.next(), (float) Math.PI / 2f)).rotationSpeed = 0f;

        TurretMapper.get(EntityFactory.createGround(Colors.generator.next(), (float) Math.PI * 0f)).rotationSpeed = 0f;
    }
}
