package app.physics.factory;

import com.badlogic.gdx.physics.box2d.CircleShape;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Static, so shared across worlds. GameWorld's constructor replaces trailEffect each time it runs.
 */
public class SharedAssets {
    public static CircleShape circleShape;
    public static com.badlogic.gdx.physics.box2d.BodyDef sprite;

    public static Sprite trailEffect;
    public static FixtureDef particleEffect;
}
