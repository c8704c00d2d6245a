/*
 * Draws every entity that has an AnimationComponent and an OffsetComponent as a sprite centred on
 * its offset, at priority 21. All draws go inside one begin/end pair of the system's own
 * SpriteBatch. The projection comes from the camera given to the constructor, and dispose frees
 * the batch.
 */
package app.game.lasers;

import game.world.component.AnimationComponent;
import game.world.component.ComponentTypes;
import game.world.component.OffsetComponent;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;

public class SpriteRenderSystem extends IteratingSystem implements Disposable {

    /**
     * Created in the constructor and released by dispose. Draws through it work only between begin
     * and end, which update supplies.
     */
    public SpriteBatch renderer;

    @SuppressWarnings("unchecked")
    public SpriteRenderSystem(OrthographicCamera camera) {
        super(Family.all(AnimationComponent.class, OffsetComponent.class).get(), 21);
        renderer = new SpriteBatch();
        // The projection matrix is set only here, from the camera's combined matrix at
        // construction time.
        renderer.setProjectionMatrix(camera.combined);
    }

    @Override
    public void processEntity(Entity entity, float delta) {
        AnimationComponent anim = ComponentTypes.animation.get(entity);
        OffsetComponent offset = ComponentTypes.offset.get(entity);

        // Only visible sprites with a positive alpha are drawn. The alpha becomes the
        // sprite's alpha.
        if (anim.visible && (anim.alpha > 0)) {
            // Scale, alpha, centre and rotation are all rewritten every frame, because the sprite
            // keeps whatever the previous frame set.
            anim.sprite.setScale(anim.scale);
            // set the sprite's alpha and write the packed color into its four vertices
            anim.sprite.setAlpha(anim.alpha);
            anim.sprite.setCenter(offset.position.x, offset.position.y);
            // Offsets the rotation by -90 degrees before it is applied to the sprite.
            anim.sprite.setRotation(offset.rotation - 90);
            if (anim.color != null) {
                anim.sprite.setColor(anim.color);
            }
            anim.sprite.draw(renderer);
        }
    }

    @Override
    public void dispose() {
        renderer.dispose();
    }

    @Override
    public void update(float delta) {
        // super.update runs processEntity for every entity, so all sprites are drawn between
        // renderer.begin() and renderer.end().
        renderer.begin();
        super.update(delta);
        renderer.end();
    }

}
