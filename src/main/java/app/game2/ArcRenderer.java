package app.game2;

import d.b.b.t.t.i;
import d.b.b.t.t.r;
import d.b.b.v.f;

public class ArcRenderer extends r {
    /**
     * Angles are in degrees. Positive values rotate counterclockwise when y points up.
     */
    public void drawArc(float x, float y, float radius, float startAngle, float degrees)
    {
        // Segment count grows with the cube root of radius. Radius 8 gives 120 segments, and a
        // radius of 0 or less gives 1.
        int segments = Math.max(1, (int)(60 * (float) Math.cbrt(radius)));
        r.a_2 shapeType = r.a_2.Filled;
        if (segments <= 0)
            throw new IllegalArgumentException("segments must be > 0.");

        float colorBits = i.h();

        // Angle per segment. For example, 90 degrees over 120 segments is about 0.0131 radians.
        float theta = (6.2831855f * (degrees / 360.0f)) / segments;
        float cos = f.b(theta);
        float sin = f.l(theta);

        // Degrees to radians.
        startAngle *= 0.017453292f;

        float cx = radius * f.b(startAngle);
        float cy = radius * f.l(startAngle);

        if (this.j == r.a_2.Line) {
            this.f(r.a_2.Line, shapeType, segments * 2 + 2);
            this.c.a(colorBits);
            // The first radius, drawn from the centre to the arc start.
            this.c.c(x, y, 0.0F);
            this.c.a(colorBits);
            this.c.c(x + cx, y + cy, 0.0F);

            for(int i = 0; i < segments; ++i) {
                this.c.a(colorBits);
                this.c.c(x + cx, y + cy, 0.0F);
                // The old cx is kept because the new cy needs it. Together these apply one
                // rotation by theta.
                float temp = cx;
                cx = cos * cx - sin * cy;
                cy = sin * temp + cos * cy;
                this.c.a(colorBits);
                this.c.c(x + cx, y + cy, 0.0F);
            }
        } else {
            this.f(r.a_2.Line, shapeType, segments * 3 + 3);

            for(int i = 0; i < segments; ++i) {
                this.c.a(colorBits);
                this.c.c(x, y, 0.0F);
                this.c.a(colorBits);
                this.c.c(x + cx, y + cy, 0.0F);
                float temp = cx;
                cx = cos * cx - sin * cy;
                cy = sin * temp + cos * cy;
                this.c.a(colorBits);
                this.c.c(x + cx, y + cy, 0.0F);
            }

            this.c.a(colorBits);
            this.c.c(x, y, 0.0F);
        }

        // In Line mode this pair draws the second radius, from the arc end back to the centre.
        this.c.a(colorBits);
        this.c.c(x + cx, y + cy, 0.0F);
        this.c.a(colorBits);
        this.c.c(x + 0.0f, y + 0.0f, 0.0F);
    }

    public void drawCircle(float x, float y, float radius) {
        int segments = Math.max(1, (int)(60 * (float) Math.cbrt(radius)));
        r.a_2 shapeType = r.a_2.Filled;
        if (segments <= 0)
            throw new IllegalArgumentException("segments must be > 0.");

        float colorBits = i.h();
        float theta = 6.2831855f / segments;
        float cos = f.b(theta);
        float sin = f.l(theta);

        float cx = radius, cy = 0;

        if (this.j == r.a_2.Line) {
            this.f(r.a_2.Line, shapeType, segments * 2 + 2);
            for (int i = 0; i < segments; i++) {
                this.c.a(colorBits);
                this.c.c(x + cx, y + cy, 0);

                float temp = cx;
                cx = cos * cx - sin * cy;
                cy = sin * temp + cos * cy;

                this.c.a(colorBits);
                this.c.c(x + cx, y + cy, 0);
            }
        } else {
            this.f(r.a_2.Line, shapeType, segments * 3 + 3);
            for (int i = 0; i < segments - 1; i++) {
                this.c.a(colorBits);
                this.c.c(x, y, 0);

                this.c.a(colorBits);
                this.c.c(x + cx, y + cy, 0);

                float tempX = cx;
                cx = cos * cx - sin * cy;
                cy = sin * tempX + cos * cy;

                this.c.a(colorBits);
                this.c.c(x + cx, y + cy, 0);
            }

            // The final triangle ends at the exact start point, so the fill closes without relying
            // on accumulated rotation error.
            this.c.a(colorBits);
            this.c.c(x, y, 0);
        }

        this.c.a(colorBits);
        this.c.c(x + cx, y + cy, 0);

        this.c.a(colorBits);
        // The start point is used exactly rather than the rotated one, so the outline closes
        // despite float drift.
        this.c.c(x + radius, y + 0, 0);
    }
}
