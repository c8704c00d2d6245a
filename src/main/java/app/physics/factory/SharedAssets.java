package app.physics.factory;

import com.badlogic.gdx.physics.box2d.CircleShape;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Static, so shared across worlds. GameWorld's constructor replaces bulletSprite each time it runs.
 */
public class SharedAssets {
    public static CircleShape circleShape;
    public static com.badlogic.gdx.physics.box2d.BodyDef bulletBodyDef;

    public static Sprite bulletSprite;
    public static FixtureDef bulletFixtureDef;
}
