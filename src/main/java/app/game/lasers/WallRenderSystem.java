/*
 * Draws each wall entity by tiling a wall texture across every box fixture of its body and capping
 * both ends with an end texture. The orientation from DirectionalMover picks whether tiles run
 * along x or y. update brackets the whole iteration in one begin/end pair on a batch whose
 * projection is set once from the camera at construction.
 */
package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.Disposable;

import app.game.HazardsGame;
import app.game2.GameConfig;
import game.world.component.ComponentTypes;
import game.world.component.DirectionalMover;
import game.world.component.DirectionalMover.Orientation;

public class WallRenderSystem extends IteratingSystem implements Disposable {

	public SpriteBatch renderer;
	/**
	 * Static scratch vectors are reused for every fixture, so nothing is allocated per frame;
	 * their values hold only within one loop pass.
	 */
	public static final Vector2 tmpMin = new Vector2();
	public static final Vector2 tmpSize = new Vector2();

	public TextureRegion wallTexture;
	public TextureRegion wallEndTexture;

	public WallRenderSystem(OrthographicCamera camera) {
		super(Family.all(DirectionalMover.class).get(), 22);

		renderer = new SpriteBatch();
		renderer.setProjectionMatrix(camera.combined);

		wallTexture = HazardsGame.getInstance().menus.images.getSprite("wall");
		wallEndTexture = HazardsGame.getInstance().menus.images.getSprite("wallend");
	}

	@Override
	public void processEntity(Entity entity, float deltaTime) {
		Body body = ComponentTypes.body.get(entity).body;
		DirectionalMover directionalMover = ComponentTypes.directional.get(entity);

		for (Fixture fixture : body.getFixtureList()) {
			// The cast assumes every fixture is a PolygonShape; any other shape throws
			// ClassCastException. Vertices 0 and 2 are opposite corners for a box made by
			// setAsBox.
			PolygonShape shape = (PolygonShape) fixture.getShape();
			shape.getVertex(0, tmpMin);
			shape.getVertex(2, tmpSize);

			// size of the box from its first and opposite corner
			tmpSize.sub(tmpMin);

			// Vertices are local to the body, so adding its position moves the corner into world
			// space; body rotation is not applied.
			tmpMin.x += body.getPosition().x;
			tmpMin.y += body.getPosition().y;

			// Tile edge in world units, smaller on wider screens; a screenWidth of 1080 gives 3.0.
			float textureSize = 3240.0F / GameConfig.screenWidth;

			if (directionalMover.orientation == Orientation.VERTICAL) {
				// With a width of 10 and tiles of 3, count is 4, so three middle tiles go at
				// offsets 0, 3 and 6, then the ends at 0 and 7, overlapping the middle tiles.
				int count = (int) Math.ceil(tmpSize.x / textureSize);

				for (int i = 0; i < count - 1; i++) {
					float coordX = tmpMin.x + textureSize * i;
					// Rotation is 0 and scale 1, so the origin arguments do not change the result;
					// the true flag turns the region 90 degrees clockwise.
					renderer.draw(wallTexture, coordX, tmpMin.y, coordX + textureSize / 2, tmpSize.y / 2, textureSize, textureSize, 1,
							1, 0, true);
				}

				renderer.draw(wallEndTexture, tmpMin.x, tmpMin.y, tmpMin.x + textureSize / 2, tmpMin.y / 2, textureSize, textureSize,
						1, 1, 0, true);
				// The far end passes false, turning its region counterclockwise so it faces the
				// opposite way from the near end.
				renderer.draw(wallEndTexture, tmpMin.x + tmpSize.x - textureSize, tmpMin.y, tmpMin.x + tmpSize.x - textureSize / 2,
						tmpSize.y / 2, textureSize, textureSize, 1, 1, 0, false);
			} else {
				int count = (int) Math.ceil(tmpSize.y / textureSize);

				for (int i = 0; i < count - 1; i++) {
					float coordY = tmpMin.y + textureSize * i;
					renderer.draw(wallTexture, tmpMin.x, coordY, tmpSize.x / 2, coordY + textureSize / 2, textureSize, textureSize, 1, 1,
							0);
				}

				// wall ends; the far one is drawn flipped
				renderer.draw(wallEndTexture, tmpMin.x, tmpMin.y, tmpMin.x / 2, tmpMin.y + textureSize / 2, textureSize, textureSize, 1,
						1, 0);
				// The negative height makes the quad run downward from the top edge, so it ends
				// flush with the box's top.
				renderer.draw(wallEndTexture, tmpMin.x, tmpMin.y + tmpSize.y, tmpMin.x / 2, tmpMin.y + tmpSize.y + textureSize / 2,
						textureSize, -textureSize, 1, 1, 0);
			}
		}
	}

	@Override
	public void dispose() {
		// Only the batch is released; the texture regions come from the game's image store and are
		// not disposed here.
		renderer.dispose();
	}

	@Override
	public void update(float deltaTime) {
		// processEntity draws only through update; SpriteBatch.draw outside begin and end throws
		// IllegalStateException.
		renderer.begin();
		super.update(deltaTime);
		renderer.end();
	}
}
