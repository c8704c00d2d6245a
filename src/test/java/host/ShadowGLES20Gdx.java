/*
 * Fakes the GLES20 calls libGDX needs at startup under Robolectric. Object creation hands out
 * fresh ids from one counter, shader compile and program link status always read as success, and
 * framebuffers always read as complete. glGetString returns fixed strings. Test classes get it
 * through the shadows entry in their @Config.
 */
package host;

import android.opengl.GLES20;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Replaces Robolectric's ShadowGLES20. Unimplemented GLES20 natives stay no-ops.
 * libGDX's AndroidGL20 queries compile/link status through the IntBuffer overloads,
 * which Robolectric's own shadow does not cover (it only fakes the int[] ones), so
 * ShaderProgram (and therefore SpriteBatch) would fail with "Error compiling shader".
 */
@Implements(GLES20.class)
public class ShadowGLES20Gdx {
  /**
   * Starts at 1 because GL treats 0 as no object; shaders, programs, textures, buffers and
   * framebuffers all draw from it, so no two ids are ever the same.
   */
  private static final AtomicInteger ids = new AtomicInteger(1);
  

  @Implementation protected static int glCreateShader(int type) { return ids.getAndIncrement(); }
  @Implementation protected static int glCreateProgram() { return ids.getAndIncrement(); }

  /**
   * Only the status query is answered; any other pname leaves params as it was.
   */
  @Implementation protected static void glGetShaderiv(int shader, int pname, int[] params, int offset) {
    if (pname == GLES20.GL_COMPILE_STATUS) params[offset] = GLES20.GL_TRUE;
  }
  @Implementation protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
    // Absolute put at the buffer's current position, which leaves the position where the caller
    // will read from.
    if (pname == GLES20.GL_COMPILE_STATUS) params.put(params.position(), GLES20.GL_TRUE);
  }
  @Implementation protected static void glGetProgramiv(int program, int pname, int[] params, int offset) {
    if (pname == GLES20.GL_LINK_STATUS) params[offset] = GLES20.GL_TRUE;
  }
  @Implementation protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
    if (pname == GLES20.GL_LINK_STATUS) params.put(params.position(), GLES20.GL_TRUE);
  }

  @Implementation protected static void glGenTextures(int n, int[] a, int off) { fill(n, a, off); }
  @Implementation protected static void glGenBuffers(int n, int[] a, int off) { fill(n, a, off); }
  @Implementation protected static void glGenFramebuffers(int n, int[] a, int off) { fill(n, a, off); }
  @Implementation protected static void glGenRenderbuffers(int n, int[] a, int off) { fill(n, a, off); }
  /**
   * Every framebuffer reports complete, so libGDX's framebuffer setup goes ahead.
   */
  @Implementation protected static int glCheckFramebufferStatus(int target) { return GLES20.GL_FRAMEBUFFER_COMPLETE; }

  @Implementation protected static String glGetString(int name) {
    switch (name) {
      case GLES20.GL_VERSION: return "OpenGL ES 2.0 robolectric";
      case GLES20.GL_VENDOR: return "probe";
      case GLES20.GL_RENDERER: return "ShadowGLES20Gdx";
      case GLES20.GL_EXTENSIONS: return ""; // AndroidGraphics.supportsExtension NPEs on null
      default: return "";
    }
  }

  /**
   * Writes n ids starting at off; with the counter at 5, n=2 and off=0 fill 5 and 6.
   */
  private static void fill(int n, int[] a, int off) {
    for (int i = 0; i < n; i++) a[off + i] = ids.getAndIncrement();
  }
}
