/*
 * Holds two final lists of BaseQuad, whose contents callers change while the lists themselves are
 * never replaced.
 */
package app.shapes;

import com.badlogic.gdx.utils.Array;

/** Owner of the quads: the active ones and those switched off with BaseQuad.setActive(false). */
public class QuadHandler {
  public final Array<BaseQuad> activeQuads = new Array<>();
  public final Array<BaseQuad> disabledQuads = new Array<>();
}
