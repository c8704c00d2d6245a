/*
 * Fills a rectangle with copies of a texture region at the region's size times scale, starting at
 * the bottom-left. It draws whole tiles first, then a narrowed column at the right, a corner
 * piece, and a shortened row at the top. The batch colour is multiplied by color for the draw and
 * restored afterwards. Only the five-argument draw is supported.
 */
package d.b.b.z.a.l;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * The first commit's copy of libGDX's TiledDrawable, under libGDX's shrunk package name; nothing uses it.
 * It stays out of libGDX's own package, where it would clash with the library's class.
 */
public class TiledDrawable extends TextureRegionDrawable {
    public final Color color = new Color(1f, 1f, 1f, 1f);
    /**
     * A 32×16 region at scale 2 draws 64×32 tiles.
     */
    public float scale = 1;

    @Override
    public void draw (Batch batch, float x, float y, float width, float height) {
        // Saved so the batch color can be put back after drawing, which keeps the tint from
        // reaching later draws.
        float oldPackedColor = batch.getPackedColor();

        batch.setColor(batch.getColor().mul(this.color));      // Multiply the batch color with this drawable's tint

        TextureRegion tile = this.getRegion();

        float tw = tile.getRegionWidth() * this.scale;
        float th = tile.getRegionHeight() * this.scale;

        // These are counts of whole tiles. For example, a width of 100 with tw 30 gives nx 3 and
        // leaves extraWidth 10 over.
        int nx = (int)(width / tw);
        int ny = (int)(height / th);

        float extraWidth = width - nx * tw;
        float extraHeight = height - ny * th;

        float sx=x, sy=y;

        // Full tiles
        for (int i=0; i<nx; i++) {
            // Each column starts again at y.
            sy = y;
            for (int j=0; j<ny; j++) {
                batch.draw(tile, sx, sy, tw, th);
                sy += th;
            }
            sx += tw;
        }

        Texture texture = tile.getTexture();

        float u1 = tile.getU();
        // The leftover pieces use texture coordinates directly: u1 is the region's left edge and
        // v1 is its V2 edge.
        float v1 = tile.getV2();

        float maxu;
        float maxv = v1;

        float minu, minv;

        // The leftover strip is drawn at sx, just past the last full column, with its texture
        // width cut down to match extraWidth.
        if (extraWidth > 0) {
            minu = u1;
            // The fraction is measured against the whole texture, so a 256-wide texture at scale 1
            // with extraWidth 10 gives maxu = u1 + 10/256, about u1 + 0.039.
            maxu = minu + (extraWidth/(texture.getWidth()*this.scale));
            minv = tile.getV();

            for (int j=0; j<ny; j++) {
                batch.draw(texture, sx, y, extraWidth, th, minu, maxv, maxu, minv);
                // y is advanced in place, so after this loop it sits above the full rows, the same
                // place the else branch sets from sy.
                y += th;
            }

            if (extraHeight > 0) {
                // This is the corner piece where the leftover strip and the leftover row meet.
                batch.draw(texture, sx, y, extraWidth, extraHeight, minu, maxv, maxu, maxv - extraHeight/(texture.getHeight()*this.scale));
            }
        } else {
            // Start the partial row above the full tiles
            y = sy;
        }

        if (extraHeight > 0) {
            minu = tile.getU2();
            // The row keeps only the part of the region next to V2,
            // extraHeight/(textureHeight*scale) long in v, across the full width from u1 to U2.
            minv = tile.getV2() - extraHeight/(texture.getHeight()*this.scale);

            for (int i=0; i<nx; i++) {
                batch.draw(texture, x, y, tw, extraHeight, u1, v1, minu, minv);
                // x is advanced in place across the nx columns, and the corner piece was already
                // drawn above when there was leftover width.
                x += tw;
            }
        }

        // Restores both the color and its packed form saved above.
        batch.setPackedColor(oldPackedColor);
    }

    @Override
    public void draw (Batch batch, float x, float y, float width, float height,
      float originX, float originY, float rotation, float scaleX, float scaleY) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Drawable tint (Color tint) {
        // The copy uses the same region, takes tint as its color and copies the four padding
        // sizes. scale is not copied, so the copy draws at 1.
        TiledDrawable d = new TiledDrawable(this);
        d.color.set(tint);
        d.setLeftWidth(getLeftWidth());
        d.setRightWidth(getRightWidth());
        d.setTopHeight(getTopHeight());
        d.setBottomHeight(getBottomHeight());
        return d;
    }

    public TiledDrawable () {}

    /** Creates a new drawable that renders the same as the specified drawable. */
    public TiledDrawable (TextureRegionDrawable drawable) {
        super(drawable);
    }

}
