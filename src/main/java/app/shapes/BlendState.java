package app.shapes;

import android.opengl.GLES20;

/** A state that controls how a texture or color will blend with objects behind it. */
public class BlendState {
  public int srcFactor;
  public int dstFactor;

  /** Configures the gl state for this blend state. */
  public void apply () {
    // Sets the global GL blend function; it only takes effect while GL_BLEND is enabled.
    GLES20.glBlendFunc(srcFactor, dstFactor);
  }

  /** Convenience constructor. */
  public BlendState (int src, int dst) {
    srcFactor = src;
    dstFactor = dst;
  }
}
