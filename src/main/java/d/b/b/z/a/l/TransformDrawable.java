package d.b.b.z.a.l;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * The first commit's copy of libGDX's TransformDrawable, under libGDX's shrunk package name; nothing uses
 * it. It stays out of libGDX's own package, where it would clash with the library's interface.
 */
public interface TransformDrawable extends Drawable {
    /**
     * Here scale comes before origin and rotation, unlike the parameter order in TiledDrawable.draw.
     */
    void draw(Batch batch, float x, float y,
                   float width, float height,
                   float scaleX, float scaleY,
                   float originX, float originY,
                   float rotation);
}
