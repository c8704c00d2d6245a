package app.physics.factory;

import com.badlogic.gdx.physics.box2d.CircleShape;

import d.b.b.t.r.m;
import d.b.b.y.a.e_2;

/**
 * Static, so shared across worlds. GameWorld's constructor replaces trailEffect each time it runs.
 */
public class SharedAssets {
    public static CircleShape circleShape;
    public static d.b.b.y.a.a_2 sprite;

    public static m trailEffect;
    public static e_2 particleEffect;
}
