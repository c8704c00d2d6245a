package app.game.lasers;

import game.world.component.ComponentTypes;
import game.world.component.ScaleComponent;
import game.world.component.Tween;
import app.game2.ArcRenderer;
import app.game2.Colors;
import d.b.a.a.f;
import d.b.a.a.j;
import d.b.b.a0.h;

/**
 * Collects matching entities during the frame and draws every collected trail in one renderer pass
 * inside d.
 */
public class TrailRenderSystem extends d.b.a.c.a_2 implements h {

	public d.b.b.a0.a_2<f> trailEntities;
	public ArcRenderer renderer;
		
	public TrailRenderSystem(d.b.b.t.i camera) {
		super(j.a(ScaleComponent.class, Tween.class).a(), 17);
		trailEntities = new d.b.b.a0.a_2<f>();
		renderer = new ArcRenderer();
		renderer.o(camera.f);
		renderer.k = true;
	}
	
	@Override
	public void d(float delta) {
		super.d(delta);
		// All trails are drawn in two passes. The second pass goes over the first, so its narrower
		// almostBlack strokes sit inside the wider darkCharcoal ones.
		renderer.b();
		renderer.n(d.b.b.t.t.r.a_2.Filled);
		renderer.i.g(Colors.darkCharcoal);
		for (f e : trailEntities) {
			renderer.i.g(Colors.darkCharcoal);
			// Widths scale with the entity's scale: for s = 1 the first pass uses 2 and 1.8, the
			// second uses 1 and 1.2.
			float s = ComponentTypes.scaleMapper.a(e).scale;
			Tween tween = ComponentTypes.tweenMapper.a(e);
			for (int i = 0; i < tween.keyframes.d_5 - 1; i++) {
				renderer.l(tween.keyframes.get(i), tween.keyframes.get(i + 1), s * 2);
			}
			// A looping tween also joins its last keyframe back to its first, closing the path.
			if (tween.mode == Tween.TweenMode.LOOP) {
				renderer.l(tween.keyframes.get(0), tween.keyframes.get(tween.keyframes.d_5 - 1), s * 2);
			}
			for (int i = 0; i < tween.keyframes.d_5; i++) {
				renderer.t(tween.keyframes.get(i).c, tween.keyframes.get(i).d_5, s * 1.8000001f);
			}
		}
		for (f e : trailEntities) {
			renderer.i.g(Colors.almostBlack);
			float s = ComponentTypes.scaleMapper.a(e).scale;
			Tween tween = ComponentTypes.tweenMapper.a(e);
			for (int i = 0; i < tween.keyframes.d_5 - 1; i++) {
				renderer.l(tween.keyframes.get(i), tween.keyframes.get(i + 1), s * 1);
			}
			if (tween.mode == Tween.TweenMode.LOOP) {
				renderer.l(tween.keyframes.get(0), tween.keyframes.get(tween.keyframes.d_5 - 1), s * 1);
			}
			for (int i = 0; i < tween.keyframes.d_5; i++) {
				renderer.t(tween.keyframes.get(i).c, tween.keyframes.get(i).d_5, s * 1.2f);
			}
		}
		renderer.h();
		// Entities are added again by f on every update, so clearing here stops a trail being
		// drawn twice or going stale.
		trailEntities.clear();
	}

	@Override
	public void a() {
		renderer.a();
	}

	@Override
	public void f(f entity, float delta) {
		trailEntities.b(entity);
	}

}
