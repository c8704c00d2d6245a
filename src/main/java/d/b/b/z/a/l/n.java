package d.b.b.z.a.l;

import d.b.b.t.r.d0;

public class n extends m {
    public final d.b.b.t.a_2 i = new d.b.b.t.a_2(1f, 1f, 1f, 1f);
    public float j = 1;

    @Override
    public void h (d.b.b.t.r.a_2 batch, float x, float y, float width, float height) {
        d.b.b.t.r.n b = (d.b.b.t.r.n)batch;

        // Saved so the batch color can be put back after drawing, which keeps the tint from
        // reaching later draws.
        float oldPackedColor = b.v;

        b.u.c(this.i);      // Multiply the batch color with this drawable's tint
        b.u.g(b.u);
        b.v = b.u.h();

        d0 tile = this.h;

        float tw = tile.f_3 * this.j;
        float th = tile.g * this.j;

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
                b.j(tile, sx, sy, tw, th);
                sy += th;
            }
            sx += tw;
        }

        d.b.b.t.l region = tile.a;

        float u1 = tile.b;
        float v1 = tile.e;

        float maxu;
        float maxv = v1;

        float minu, minv;

        // The leftover strip is drawn at sx, just past the last full column, with its texture
        // width cut down to match vextra.
        if (vextra > 0) {
            minu = u1;
            maxu = minu + (vextra/(region.q()*this.j));
            minv = tile.c;

            for (int j=0; j<ny; j++) {
                b.f(region, sx, y, vextra, th, minu, maxv, maxu, minv);
                y += th;
            }

            if (hextra > 0) {
                // This is the corner piece where the leftover strip and the leftover row meet.
                b.f(region, sx, y, vextra, hextra, minu, maxv, maxu, maxv - hextra/(region.n()*this.j));
            }
        } else {
            // Start the partial row above the full tiles
            y = sy;
        }

        if (hextra > 0) {
            minu = tile.d_5;
            minv = tile.e - hextra/(region.n()*this.j);

            for (int i=0; i<nx; i++) {
                b.f(region, x, y, tw, hextra, u1, v1, minu, minv);
                x += tw;
            }
        }

        // Restores both the color and its packed form saved above.
        d.b.b.t.a_2.a(b.u, oldPackedColor);
        b.v = oldPackedColor;
    }

    @Override
    public void d (d.b.b.t.r.a_2 batch, float x, float y, float width, float height,
      float originX, float originY, float rotation, float scaleX, float scaleY) {
        throw new UnsupportedOperationException();
    }

    @Override
    public g p (d.b.b.t.a_2 tint) {
        n d = new n(this);
        d.i.g(tint);
        d.b = b;
        d.c = c;
        d.d_5 = d_5;
        d.e = e;
        return d;
    }

    public n () {}

    /** Creates a new drawable that renders the same as the specified drawable. */
    public n (m drawable) {
        super(drawable);
    }

}
