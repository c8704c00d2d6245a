/*
 * Holds a sprite batch whose projection spans GameConfig.scaledHeight by 1080 units, plus the
 * background texture. The texture is set to repeat, so texture coordinates outside 0–1 tile it.
 */
package app.game2;

import app.game.HazardsGame;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;

public class Background implements Disposable {
    public SpriteBatch batch;
    public Texture backgroundTexture;

    public float elapsed = 0;


    public Background() {
        OrthographicCamera camera = new OrthographicCamera();
        camera.setToOrtho(false, GameConfig.scaledHeight, 1080);

        this.batch = new SpriteBatch();
        this.batch.setProjectionMatrix(camera.combined);

        Texture texture =HazardsGame.getInstance().menus.assetManager.get("images/background.png",Texture.class);
        texture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
        this.backgroundTexture = texture;
    }

    @Override
    public void dispose() {
        // Only the batch is disposed here; the texture stays with the asset manager it was fetched
        // from.
        this.batch.dispose();
    }
}
