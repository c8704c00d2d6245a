package d.b.b.z.a.l;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public interface o extends Drawable {
    /**
     * Here scale comes before origin and rotation, unlike the parameter order in n.draw.
     */
    void draw(Batch batch, float x, float y,
                   float width, float height,
                   float scaleX, float scaleY,
                   float originX, float originY,
                   float rotation);
}
