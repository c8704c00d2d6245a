package app.game.lasers;

import game.world.component.ComponentTypes;
import game.world.component.OriginComponent;
import game.world.component.ScaleComponent;
import game.world.component.StatusComponent;
import game.world.component.Tween;
import app.game2.GameConfig;
import com.badlogic.gdx.physics.box2d.Body;
import d.b.a.a.f;
import d.b.a.a.j;

public class BodyResetSystem extends d.b.a.c.a_2 {

	public BodyResetSystem() {
		super(j.a(ScaleComponent.class).a(), 9);
	}

	@Override
	public void f(f entity, float delta) {
		StatusComponent status = ComponentTypes.statusMapper.a(entity);
		Body body = ComponentTypes.bodyMapper.a(entity).body;
		OriginComponent origin = ComponentTypes.originMapper.a(entity);
		Tween tween = ComponentTypes.tweenMapper.a(entity);
		c.c_2 shape = ComponentTypes.shapeMapper.a(entity).quad;
		
		// Live entities are rewound to their first keyframe. This expects at least one keyframe,
		// since keyframe 0 is always read.
		if (status.alive) {
			status.dead = false;
			status.hit = false;
			tween.time = -1;
			tween.step = 0;
			tween.index = 0;
			// With two or more keyframes the tween starts on the first segment (index 1).
			// Otherwise time stays -1 and index stays 0.
			if (tween.keyframes.d_5 > 1) {
				tween.time = tween.keyframes.get(0).c(tween.keyframes.get(1));
				tween.index = 1;
			}
			tween.speed = tween.progress;
			tween.frame = 0;
			tween.finished = false;
			tween.forward = true;
			origin.origin.c = origin.origin.d_5 = 0;
			body.h(tween.keyframes.get(0), 0);
			shape.b(false);
		} else {
			shape.b(status.dead);
			// While the game runs, a dead entity's tween is marked finished once and is not
			// restarted.
			if (status.status == GameConfig.GameState.RUNNING && !tween.finished) {
				tween.finished = true;
			}
		}
	}
}
