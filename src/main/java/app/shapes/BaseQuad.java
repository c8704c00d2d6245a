package app.shapes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.RayCastCallback;
import com.badlogic.gdx.utils.Disposable;

/** Base class for quads. Holds the vertex data, tint and state flags, and disposes the meshes. */
public abstract class BaseQuad implements Disposable {

  /** Shared contact filter, null unless set elsewhere. */
  public static Filter globalFilter = null;

  public final Color tint = new Color();
  public QuadHandler owner;

  // Parametric description of the shape and size of the quad.
  public float radius, rotation;

  // static empty color
  public static final float EMPTY_COLOR = Color.toFloatBits(0f, 0f, 0f, 0f);
  public static final Color DEFAULT_TINT = new Color(0.75f, 0.75f, 0.50f, 0.75f);

  // Each quad has two meshes: the outline and the fill.
  public Mesh outlineMesh;
  public Mesh fillMesh;

  public float[] vertices, rimX, rimY, edgeFade;
  public int vertexCount, pointCount;

  public float packedTint;
  public boolean active = true;
  public boolean outlineEnabled = true;
  public boolean solid = false;
  public boolean staticQuad = false;
  public boolean disposed = false;

  // Set when the vertex data has changed.
  public boolean dirty = true;
  public boolean hidden = false;

  public float outlineWidth = 2.5f;

  // Draw order.
  public int zOrder = 0;

  public Filter filter = null;

  /** Empty callback instance. */
  public final RayCastCallback emptyListener = new RayCastCallback() {
    @Override
    public float reportRayFixture(Fixture fixture, Vector2 point, Vector2 normal, float fraction) {
      // Does nothing: -1 tells a ray cast to ignore the fixture and go on.
      return -1;
    }
  };

  /** Registers the quad with its owner and sets up the vertex buffers, tint, radius and rotation. */
  public BaseQuad(QuadHandler own, int count, Color tin, float r, float rot) {

    // Register in the owner's active list.
    own.activeQuads.add(this);
    // Quads start active, so registering in the active list here matches the bookkeeping setActive
    // expects.
    owner = own;

    // allocate vertex buffers
    allocateVertices(count);

    // Set the tint of our quad.
    if (tin != null) {
      tint.set(tin);
    } else {
      tint.set(DEFAULT_TINT);
    }

    // Pack the tint into a single float for the vertex data.
    packedTint = tint.toFloatBits();
    if (staticQuad) {
      dirty = true;
    }
    setRadius(r);
    // Outline width follows the radius as passed in, before any clamping by setRadius; e.g. a
    // radius of 20 gives 2.0.
    outlineWidth = r * 0.10f;
    if (staticQuad) {
      dirty = true;
    }
    setRotation(rot);
  }

  /**
   * Both meshes are created by subclasses and must exist before this is called.
   */
  @Override
  public void dispose() {
    fillMesh.dispose();
    outlineMesh.dispose();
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
      owner.activeQuads.add(this);
      owner.disabledQuads.removeValue(this, true);
    } else {
      // Move the quad from the active list into the disabled list.
      owner.disabledQuads.add(this);
      owner.activeQuads.removeValue(this, true);
    }
  }

  public void setContactFilter(short categoryBits, short groupIndex, short maskBits) {
    // Each call replaces any earlier filter with a new instance; the arguments are stored as they
    // are named.
    filter = new Filter();
    filter.categoryBits = categoryBits;
    filter.groupIndex = groupIndex;
    filter.maskBits = maskBits;
  }

  public abstract void setRotation(float rot);

  public abstract void setRadius(float rad);

  public abstract void setCenter(float x, float y);

}
