package app.shapes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;

/** Body quad with an additional angle, clamped to 0..180 degrees. */
public class AngledQuad extends BodyQuad {

  /** Angle in degrees, clamped to [0, 180]. */
  public float angle;

  public AngledQuad(QuadHandler owner1, int count, Color tint, float r, float x, float y, float rot, float ang) {
    // The base constructor calls setRadius and setRotation on this object before angle is
    // assigned.
    super(owner1, count, tint, r, x, y, rot);

    // Clamp the angle to [0, 180] degrees.
    angle = MathUtils.clamp(ang, 0.f, 180.f);

    dirty = true;
  }

  @Override
  public void setRotation(float r) {
    rotation = r;
    dirty = true;
  }

  @Override
  public void setRadius(float r) {
    r *= 1.f;
    // Any radius below 0.01, negatives included, becomes 0.01; e.g. -2 gives 0.01.
    if (r < 0.01f) {
      r = 0.01f;
    }
    radius = r;
    dirty = true;
  }
}
