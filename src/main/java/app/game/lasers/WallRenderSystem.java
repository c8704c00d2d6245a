package app.game.lasers;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import app.game.HazardsGame;
import app.game2.GameConfig;
import game.world.component.ComponentTypes;
import game.world.component.DirectionalMover;
import game.world.component.DirectionalMover.Orientation;

/**
 * Tiles each box fixture of a DirectionalMover body with wall textures and puts an end piece at
 * both ends.
 */
public class WallRenderSystem extends d.b.a.c.a_2 implements d.b.b.a0.h {

	public d.b.b.t.r.n renderer;
	public static final d.b.b.v.m tmpMin = new d.b.b.v.m();
	public static final d.b.b.v.m tmpSize = new d.b.b.v.m();

	public d.b.b.t.r.d0 wallTexture;
	public d.b.b.t.r.d0 wallEndTexture;

	public WallRenderSystem(d.b.b.t.i context) {
		super(d.b.a.a.j.a(DirectionalMover.class).a(), 22);

		renderer = new d.b.b.t.r.n();
		renderer.z(context.f);

		wallTexture = HazardsGame.getInstance().menus.atlas.a("wall");
		wallEndTexture = HazardsGame.getInstance().menus.atlas.a("wallend");
	}

	@Override
	public void f(d.b.a.a.f entity, float deltaTime) {
		Body body = ComponentTypes.body.a(entity).body;
		DirectionalMover directionalMover = ComponentTypes.direction.a(entity);

		for (Fixture fixture : body.d) {
			// Every fixture on these bodies must be a PolygonShape, or the cast throws
			// ClassCastException.
			PolygonShape shape = (PolygonShape) fixture.b();
			shape.a(0, tmpMin);
			shape.a(2, tmpSize);

			// size of the box from its first and opposite corner
			tmpSize.g(tmpMin);

			tmpMin.c += body.e().c;
			tmpMin.d_5 += body.e().d_5;

			// Tile size shrinks as the screen widens. A screenWidth of 1080 gives 3, and 1920
			// gives 1.6875.
			float textureSize = 3240.0F / GameConfig.screenWidth;

			if (directionalMover.orientation == Orientation.VERTICAL) {
				// count rounds up, so length 10 with tile 3 gives 4. Tiles start at 0, 3 and 6,
				// and the end piece at 7 covers the rest. A box no longer than one tile gets no
				// middle tiles.
				int count = (int) Math.ceil(tmpSize.c / textureSize);

				for (int i = 0; i < count - 1; i++) {
					float coordX = tmpMin.c + textureSize * i;
					renderer.l(wallTexture, coordX, tmpMin.d_5, coordX + textureSize / 2, tmpSize.d_5 / 2, textureSize, textureSize, 1,
							1, 0, true);
				}

				renderer.l(wallEndTexture, tmpMin.c, tmpMin.d_5, tmpMin.c + textureSize / 2, tmpMin.d_5 / 2, textureSize, textureSize,
						1, 1, 0, true);
				// The far end piece starts one tile before the far edge. It passes false where the
				// near end passes true.
				renderer.l(wallEndTexture, tmpMin.c + tmpSize.c - textureSize, tmpMin.d_5, tmpMin.c + tmpSize.c - textureSize / 2,
						tmpSize.d_5 / 2, textureSize, textureSize, 1, 1, 0, false);
			} else {
				// This branch uses the same count rule, run along the other coordinate.
				int count = (int) Math.ceil(tmpSize.d_5 / textureSize);

				for (int i = 0; i < count - 1; i++) {
					float coordY = tmpMin.d_5 + textureSize * i;
					renderer.k(wallTexture, tmpMin.c, coordY, tmpSize.c / 2, coordY + textureSize / 2, textureSize, textureSize, 1, 1,
							0);
				}

				// wall ends; the far one is drawn flipped
				renderer.k(wallEndTexture, tmpMin.c, tmpMin.d_5, tmpMin.c / 2, tmpMin.d_5 + textureSize / 2, textureSize, textureSize, 1,
						1, 0);
				renderer.k(wallEndTexture, tmpMin.c, tmpMin.d_5 + tmpSize.d_5, tmpMin.c / 2, tmpMin.d_5 + tmpSize.d_5 + textureSize / 2,
						textureSize, -textureSize, 1, 1, 0);
			}
		}
	}

	@Override
	public void a() {
		renderer.a();
	}

	@Override
	public void d(float deltaTime) {
		renderer.b();
		super.d(deltaTime);
		renderer.n();
	}
}
