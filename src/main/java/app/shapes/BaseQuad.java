package app.shapes;

import d.b.b.a0.h;
import d.b.b.t.a_2;
import d.b.b.y.a.d_2;

/** Base class for quads. Holds the vertex data, tint and state flags, and disposes the meshes. */
public abstract class BaseQuad implements h {

  /** Shared extra data, null unless set elsewhere. */
  public static d_2 sharedRenderer = null;

  public final a_2 tint = new a_2();
  public QuadHandler owner;

  // Parametric description of the shape and size of the quad.
  public float radius, rotation;

  // static empty color
  public static final float EMPTY_COLOR = a_2.i(0f, 0f, 0f, 0f);
  public static final a_2 DEFAULT_TINT = new a_2(0.75f, 0.75f, 0.50f, 0.75f);

  // Each quad has two meshes: the outline and the fill.
  public d.b.b.t.h outlineMesh;
  public d.b.b.t.h fillMesh;

  public float[] vertices, rimX, rimY, edgeFade;
  public int vertexCount, pointCount;

  public float packedTint;
  public boolean active = true;
  public boolean outlineEnabled = true;
  public boolean solid = false;
  public boolean updating = false;
  public boolean disposed = false;

  // Set when the vertex data has changed.
  public boolean dirty = true;
  public boolean hidden = false;

  public float outlineWidth = 2.5f;

  // Draw order.
  public int zOrder = 0;

  public d_2 extraData = null;

  /** Empty callback instance. */
  public final d.b.b.y.a.h emptyListener = new d.b.b.y.a.h() {};

  /** Registers the quad with its owner and sets up the vertex buffers, tint, radius and rotation. */
  public BaseQuad(QuadHandler own, int count, a_2 tin, float r, float rot) {

    // Register in the owner's active list.
    own.activeQuads.b(this);
    // Quads start active, so registering in the active list here matches the bookkeeping setActive
    // expects.
    owner = own;

    // allocate vertex buffers
    allocateVertices(count);

    // Set the tint of our quad.
    if (tin != null) {
      tint.g(tin);
    } else {
      tint.g(DEFAULT_TINT);
    }

    // Pack the tint into a single float for the vertex data.
    packedTint = tint.h();
    if (updating) {
      dirty = true;
    }
    setRadius(r);
    // Outline width follows the radius as passed in, before any clamping by setRadius; e.g. a
    // radius of 20 gives 2.0.
    outlineWidth = r * 0.10f;
    if (updating) {
      dirty = true;
    }
    setRotation(rot);
  }

  /**
   * Both meshes are created by subclasses and must exist before this is called.
   */
  @Override
  public void a() {
    fillMesh.a();
    outlineMesh.a();
  }

  public void allocateVertices(int count) {
    // At least 3 rim vertices are kept, so a count of 0 or 1 still yields a triangle.
    int vc = (count < 3) ? 3 : count;
    vertexCount = vc;

    // One point more than the rim count. The array holds 2 vertices per point for the outline,
    // with 4 floats each; e.g. count 8 gives 9 points and 72 floats.
    pointCount = vc + 1;
    vertices = new float[pointCount * 2 * 4];
    rimX = new float[pointCount];
    rimY = new float[pointCount];
    edgeFade = new float[pointCount];
  }

  public void setActive(boolean on) {
    // The early return stops a quad from being added to the same list twice.
    if (on == active) {
      return;
    }
    active = on;
    // Without an owner, only the flag changes.
    if (owner == null) {
      return;
    }
    if (active) {
      // Move the quad from the disabled list into the active list.
      owner.activeQuads.b(this);
      owner.disabledQuads.u(this, true);
    } else {
      // Move the quad from the active list into the disabled list.
      owner.disabledQuads.b(this);
      owner.activeQuads.u(this, true);
    }
  }

  public void setExtraData(short first, short second, short third) {
    // Each call replaces any earlier data with a new instance; the second argument goes to c and
    // the third to b.
    extraData = new d_2();
    extraData.a = first;
    extraData.c = second;
    extraData.b = third;
  }

  public abstract void setRotation(float rot);

  public abstract void setRadius(float rad);

  public abstract void setCenter(float x, float y);

}
