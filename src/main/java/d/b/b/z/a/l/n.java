package d.b.b.z.a.l;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class n extends TextureRegionDrawable {
    public final Color i = new Color(1f, 1f, 1f, 1f);
    public float j = 1;

    @Override
    public void draw (Batch batch, float x, float y, float width, float height) {
        // Saved so the batch color can be put back after drawing, which keeps the tint from
        // reaching later draws.
        float oldPackedColor = batch.getPackedColor();

        batch.setColor(batch.getColor().mul(this.i));      // Multiply the batch color with this drawable's tint

        TextureRegion tile = this.getRegion();

        float tw = tile.getRegionWidth() * this.j;
        float th = tile.getRegionHeight() * this.j;

        // These are counts of whole tiles. For example, a width of 100 with tw 30 gives nx 3 and
        // leaves vextra 10 over.
        int nx = (int)(width / tw);
        int ny = (int)(height / th);

        float vextra = width - (float)nx * tw;
        float hextra = height - (float)ny * th;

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

        Texture region = tile.getTexture();

        float u1 = tile.getU();
        float v1 = tile.getV2();

        float maxu;
        float maxv = v1;

        float minu, minv;

        // The leftover strip is drawn at sx, just past the last full column, with its texture
        // width cut down to match vextra.
        if (vextra > 0) {
            minu = u1;
            maxu = minu + (vextra/(region.getWidth()*this.j));
            minv = tile.getV();

            for (int j=0; j<ny; j++) {
                batch.draw(region, sx, y, vextra, th, minu, maxv, maxu, minv);
                y += th;
            }

            if (hextra > 0) {
                // This is the corner piece where the leftover strip and the leftover row meet.
                batch.draw(region, sx, y, vextra, hextra, minu, maxv, maxu, maxv - hextra/(region.getHeight()*this.j));
            }
        } else {
            // Start the partial row above the full tiles
            y = sy;
        }

        if (hextra > 0) {
            minu = tile.getU2();
            minv = tile.getV2() - hextra/(region.getHeight()*this.j);

            for (int i=0; i<nx; i++) {
                batch.draw(region, x, y, tw, hextra, u1, v1, minu, minv);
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
        n d = new n(this);
        d.i.set(tint);
        d.setLeftWidth(getLeftWidth());
        d.setRightWidth(getRightWidth());
        d.setTopHeight(getTopHeight());
        d.setBottomHeight(getBottomHeight());
        return d;
    }

    public n () {}

    /** Creates a new drawable that renders the same as the specified drawable. */
    public n (TextureRegionDrawable drawable) {
        super(drawable);
    }

}
