/*
 * Draws circles and arcs, as outline or filled, by writing vertices straight into the
 * ShapeRenderer's underlying renderer. Both methods choose a segment count from the cube root of
 * the radius and compute the sine and cosine of one step once. They then walk a point around the
 * centre by repeated rotation, giving every vertex the same packed colour. The current shape type
 * decides the output: Line emits vertex pairs, any other type emits triangles, and check needs
 * begin to have been called already.
 */
package app.game2;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;

public class ArcRenderer extends ShapeRenderer {
    public void drawArc(float x, float y, float radius, float startAngle, float degrees)
    {
        // The segment count grows with the cube root of the radius: radius 1 gives 60, 8 gives 120
        // and 27 gives 180. Math.max keeps it at least 1 for tiny, zero or negative radii.
        int segments = Math.max(1, (int)(60 * (float) Math.cbrt(radius)));
        ShapeType shapeType = ShapeType.Filled;
        if (segments <= 0)
            throw new IllegalArgumentException("segments must be > 0.");

        float colorBits = this.getColor().toFloatBits();

        // The sweep is split evenly over the segments, so degrees 90 with 120 segments gives a
        // step of π/240 radians. Negative degrees turn the walk clockwise.
        float theta = (MathUtils.PI2 * (degrees / 360.0f)) / segments;
        float cos = MathUtils.cos(theta);
        float sin = MathUtils.sin(theta);

        // Degrees to radians.
        startAngle *= MathUtils.degreesToRadians;

        // This is the start point's offset from the centre. Each rotation below turns this vector
        // by theta, so no vertex needs its own sin/cos call, though small float drift builds up.
        float cx = radius * MathUtils.cos(startAngle);
        float cy = radius * MathUtils.sin(startAngle);

        if (this.getCurrentType() == ShapeType.Line) {
            this.check(ShapeType.Line, shapeType, segments * 2 + 2);
            this.getRenderer().color(colorBits);
            // In line mode the first pair is the radius from the centre to the start point; each
            // loop pass then adds one chord as a start/end pair.
            this.getRenderer().vertex(x, y, 0.0F);
            this.getRenderer().color(colorBits);
            this.getRenderer().vertex(x + cx, y + cy, 0.0F);

            for(int i = 0; i < segments; ++i) {
                this.getRenderer().color(colorBits);
                this.getRenderer().vertex(x + cx, y + cy, 0.0F);
                float temp = cx;
                cx = cos * cx - sin * cy;
                cy = sin * temp + cos * cy;
                this.getRenderer().color(colorBits);
                this.getRenderer().vertex(x + cx, y + cy, 0.0F);
            }
        } else {
            this.check(ShapeType.Line, shapeType, segments * 3 + 3);

            // In filled mode each pass emits one triangle: centre, current point, rotated point.
            for(int i = 0; i < segments; ++i) {
                this.getRenderer().color(colorBits);
                this.getRenderer().vertex(x, y, 0.0F);
                this.getRenderer().color(colorBits);
                this.getRenderer().vertex(x + cx, y + cy, 0.0F);
                float temp = cx;
                cx = cos * cx - sin * cy;
                cy = sin * temp + cos * cy;
                this.getRenderer().color(colorBits);
                this.getRenderer().vertex(x + cx, y + cy, 0.0F);
            }

            this.getRenderer().color(colorBits);
            this.getRenderer().vertex(x, y, 0.0F);
        }

        // This tail is shared by both modes: the end point and then the centre, which in line mode
        // draws the closing radius.
        this.getRenderer().color(colorBits);
        this.getRenderer().vertex(x + cx, y + cy, 0.0F);
        this.getRenderer().color(colorBits);
        this.getRenderer().vertex(x + 0.0f, y + 0.0f, 0.0F);
    }

    public void drawCircle(float x, float y, float radius) {
        int segments = Math.max(1, (int)(60 * (float) Math.cbrt(radius)));
        ShapeType shapeType = ShapeType.Filled;
        if (segments <= 0)
            throw new IllegalArgumentException("segments must be > 0.");

        float colorBits = this.getColor().toFloatBits();
        float theta = MathUtils.PI2 / segments;
        float cos = MathUtils.cos(theta);
        float sin = MathUtils.sin(theta);

        // The walk starts at angle 0, on the positive x side of the centre.
        float cx = radius, cy = 0;

        if (this.getCurrentType() == ShapeType.Line) {
            this.check(ShapeType.Line, shapeType, segments * 2 + 2);
            for (int i = 0; i < segments; i++) {
                this.getRenderer().color(colorBits);
                this.getRenderer().vertex(x + cx, y + cy, 0);

                float temp = cx;
                cx = cos * cx - sin * cy;
                cy = sin * temp + cos * cy;

                this.getRenderer().color(colorBits);
                this.getRenderer().vertex(x + cx, y + cy, 0);
            }
        } else {
            this.check(ShapeType.Line, shapeType, segments * 3 + 3);
            // Filled mode rotates only segments - 1 times; the last triangle, finished by the tail
            // below, ends on the exact start point (x + radius, y), so rotation drift cannot open
            // a gap at the seam.
            for (int i = 0; i < segments - 1; i++) {
                this.getRenderer().color(colorBits);
                this.getRenderer().vertex(x, y, 0);

                this.getRenderer().color(colorBits);
                this.getRenderer().vertex(x + cx, y + cy, 0);

                float tempX = cx;
                cx = cos * cx - sin * cy;
                cy = sin * tempX + cos * cy;

                this.getRenderer().color(colorBits);
                this.getRenderer().vertex(x + cx, y + cy, 0);
            }

            this.getRenderer().color(colorBits);
            this.getRenderer().vertex(x, y, 0);
        }

        // In line mode this final pair joins the fully rotated point back to the exact start
        // point.
        this.getRenderer().color(colorBits);
        this.getRenderer().vertex(x + cx, y + cy, 0);

        this.getRenderer().color(colorBits);
        this.getRenderer().vertex(x + radius, y + 0, 0);
    }
}
