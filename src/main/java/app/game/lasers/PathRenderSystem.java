/*
 * Draws each entity's path from its Tween keyframes. The path is made of thick lines between
 * neighbouring keyframes with a dot on each keyframe, all scaled by the entity's ScaleComponent
 * value. A wider dark outline pass is followed by a narrower inner pass.
 */
package app.game.lasers;

import game.world.component.ComponentTypes;
import game.world.component.ScaleComponent;
import game.world.component.Tween;
import app.game2.ArcRenderer;
import app.game2.Colors;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

/**
 * Collects matching entities during the frame and draws every collected path in one renderer pass
 * inside update.
 */
public class PathRenderSystem extends IteratingSystem implements Disposable {

	/**
	 * Filled by processEntity during super.update and emptied at the end of update, so it holds
	 * entities only between those two points.
	 */
	public Array<Entity> pathEntities;
	public ArcRenderer renderer;
		
	public PathRenderSystem(OrthographicCamera camera) {
		super(Family.all(ScaleComponent.class, Tween.class).get(), 17);
		pathEntities = new Array<Entity>();
		renderer = new ArcRenderer();
		renderer.setProjectionMatrix(camera.combined);
		// Auto shape type lets the type-less begin in update switch to Filled with set.
		renderer.setAutoShapeType(true);
	}
	
	@Override
	public void update(float delta) {
		// super.update calls processEntity for each match, filling pathEntities before anything is
		// drawn.
		super.update(delta);
		// All paths are drawn in two passes. The second pass goes over the first, so its narrower
		// almostBlack strokes sit inside the wider darkCharcoal ones.
		renderer.begin();
		renderer.set(ShapeRenderer.ShapeType.Filled);
		renderer.setColor(Colors.darkCharcoal);
		for (Entity e : pathEntities) {
			renderer.setColor(Colors.darkCharcoal);
			// Widths scale with the entity's scale: for s = 1 the first pass uses 2 and 1.8, the
			// second uses 1 and 1.2.
			float s = ComponentTypes.scale.get(e).scale;
			Tween tween = ComponentTypes.tween.get(e);
			// size keyframes give size - 1 segments. Three keyframes give two lines; a single
			// keyframe gives no line, only its dot.
			for (int i = 0; i < tween.keyframes.size - 1; i++) {
				renderer.rectLine(tween.keyframes.get(i), tween.keyframes.get(i + 1), s * 2);
			}
			// A looping tween also joins its last keyframe back to its first, closing the path.
			if (tween.mode == Tween.TweenMode.LOOP) {
				renderer.rectLine(tween.keyframes.get(0), tween.keyframes.get(tween.keyframes.size - 1), s * 2);
			}
			// Dots are drawn after the lines, so they cover the line ends at each joint.
			for (int i = 0; i < tween.keyframes.size; i++) {
				renderer.circle(tween.keyframes.get(i).x, tween.keyframes.get(i).y, s * 1.8000001f);
			}
		}
		for (Entity e : pathEntities) {
			renderer.setColor(Colors.almostBlack);
			float s = ComponentTypes.scale.get(e).scale;
			Tween tween = ComponentTypes.tween.get(e);
			for (int i = 0; i < tween.keyframes.size - 1; i++) {
				renderer.rectLine(tween.keyframes.get(i), tween.keyframes.get(i + 1), s * 1);
			}
			if (tween.mode == Tween.TweenMode.LOOP) {
				renderer.rectLine(tween.keyframes.get(0), tween.keyframes.get(tween.keyframes.size - 1), s * 1);
			}
			for (int i = 0; i < tween.keyframes.size; i++) {
				renderer.circle(tween.keyframes.get(i).x, tween.keyframes.get(i).y, s * 1.2f);
			}
		}
		// A single end call draws every shape queued for every path this frame.
		renderer.end();
		// Entities are added again by processEntity on every update, so clearing here stops a path being
		// drawn twice or going stale.
		pathEntities.clear();
	}

	@Override
	public void dispose() {
		renderer.dispose();
	}

	@Override
	public void processEntity(Entity entity, float delta) {
		pathEntities.add(entity);
	}

}
