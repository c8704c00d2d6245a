package app.shapes;

import com.badlogic.gdx.physics.box2d.Body;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.math.Vector2;

/** Quad around a center point, drawn with a fill mesh and an outline mesh. */
public abstract class BodyQuad extends BaseQuad {

  public float[] outlineDx, outlineDy, scratchA, scratchB;

  /** Physics body attached to this quad. */
  public Body body;
  public float bodyX, bodyY, bodyAngle;
  public final Vector2 centerScratch = new Vector2();
  public final Vector2 center = new Vector2();

  /** Sets the center, creates the fill and outline meshes and fills them. */
  public BodyQuad(QuadHandler own, int count, Color tin, float r, float x, float y, float rot) {
    super(own, count, tin, r, rot);
    center.x = x;
    center.y = y;

    // Fill mesh: the center vertex plus one vertex per rim point.
    fillMesh = new Mesh(Mesh.VertexDataType.VertexArray, false, pointCount, 0, new VertexAttribute(1, 2, "vertex_positions", 0),
            new VertexAttribute(4, 4, "quad_colors", 0), new VertexAttribute(32, 1, "s", 0));

    // Outline mesh: two vertices per rim point.
    outlineMesh = new Mesh(Mesh.VertexDataType.VertexArray, false, pointCount * 2, 0, new VertexAttribute(1, 2, "vertex_positions", 0),
            new VertexAttribute(4, 4, "quad_colors", 0), new VertexAttribute(32, 1, "s", 0));

    rebuildVertices();
  }

  /**
   * Each vertex is 4 floats: x, y, packed tint and alpha. The fill uses the center plus
   * vertexCount rim vertices.
   */
  public void rebuildVertices() {
    // Center vertex: position, packed tint and full alpha.
    int i = 0;
    vertices[i++] = center.x;
    vertices[i++] = center.y;
    vertices[i++] = packedTint;
    vertices[i++] = 1.f;

    // Fill in the outside edge of the fill mesh from the calculated points.
    for (int n = 0; n < vertexCount; n++) {
      vertices[i++] = rimX[n];
      vertices[i++] = rimY[n];
      vertices[i++] = packedTint;
      vertices[i++] = (1.f - edgeFade[n]);
    }

    // Pass our calculated values into the fill mesh.
    fillMesh.setVertices(vertices, 0, i);

    // Outline vertices, only when the outline is enabled and the quad is not solid.
    if (outlineEnabled && !solid) {
      // The shared buffer is reused. The fill data must be uploaded before the outline overwrites
      // it.
      i = 0;
      for (int n = 0; n < vertexCount; n++) {

        // Calculate the inner vertex position.
        final float vOpacity = (1.f - edgeFade[n]);
        // The outline thins as a point fades; e.g. width 2 and edgeFade 0.25 give an offset of
        // 1.5, and fade 1 gives none.
        final float vOffset = outlineWidth * vOpacity;
        vertices[i++] = rimX[n];
        vertices[i++] = rimY[n];
        vertices[i++] = packedTint;
        vertices[i++] = vOpacity;

        // Calculate the outer vertex position.
        vertices[i++] = rimX[n] + (vOffset * outlineDx[n]);
        vertices[i++] = rimY[n] + (vOffset * outlineDy[n]);
        // The outer vertex is transparent, so the outline fades outward.
        vertices[i++] = EMPTY_COLOR;
        vertices[i++] = 0.0f;
      }
      // While the outline is disabled or the quad is solid, the outline mesh keeps its old data.
      outlineMesh.setVertices(vertices, 0, i);
    }
  }

  @Override
  public void setCenter(float x, float y) {
    center.x = x;
    center.y = y;
    // This only flags the change for a static quad. The vertices are rebuilt only by rebuildVertices.
    if (staticQuad) {
      dirty = true;
    }
  }

  @Override
  public void allocateVertices(int count) {
    // Runs from the BaseQuad constructor, before this class's own constructor body.
    super.allocateVertices(count);
    outlineDy = new float[vertexCount];
    outlineDx = new float[vertexCount];
    scratchA = new float[vertexCount];
    scratchB = new float[vertexCount];
  }

}
