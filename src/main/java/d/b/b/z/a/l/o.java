package d.b.b.z.a.l;

public interface o extends g {
    /**
     * Here scale comes before origin and rotation, unlike the parameter order in n.d.
     */
    void d(d.b.b.t.r.a_2 batch, float x, float y,
                   float width, float height,
                   float scaleX, float scaleY,
                   float originX, float originY,
                   float rotation);
}
