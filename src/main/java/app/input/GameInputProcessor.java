/*
 * Turns touches into steering for every player entity in the world, in the scaled space shared
 * with ScaledInputAdapter. A touch while the state is READY switches it to RUNNING, and that same
 * touch then steers. touchDown sets one of the two turning flags on each TargetComponent, and
 * touchUp clears both. Outside RUNNING, touches return false so other processors can take them.
 */
package app.input;

import game.world.GameWorld;
import game.world.component.ComponentTypes;
import game.world.component.TargetComponent;
import app.game2.GameConfig;
import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.Gdx;

public class GameInputProcessor extends ScaledInputAdapter {

    public final GameWorld game;

    public GameInputProcessor(GameWorld game) {
        this.game = game;
    }

    @Override
    public boolean keyDown(int keyCode) {
        return false;
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // x is scaled by scaledHeight over the screen width, so the midpoint test below compares
        // against half that value. A touch exactly at the midpoint is not strictly less, so it
        // takes the right-turn branch.
        int x = (int) (screenX * GameConfig.scaledHeight / Gdx.graphics.getWidth());
        int y = scaleY(screenY);

        // Checking READY before RUNNING lets the first touch both start the game and steer, rather
        // than being spent only on the state change.
        if (game.gameState == GameConfig.GameState.READY) {
            game.gameState = GameConfig.GameState.RUNNING;
        }

        if (game.gameState == GameConfig.GameState.RUNNING) {
            // A touch on the left half sets turningLeft on every player; a touch on the right
            // half sets turningRight instead.
            if (x < GameConfig.scaledHeight / 2) {
                for (Entity e : game.players) {
                    TargetComponent target = ComponentTypes.target.get(e);
                    target.turningLeft = true;
                    target.turningRight = false;
                }
            } else {
                for (Entity e : game.players) {
                    TargetComponent target = ComponentTypes.target.get(e);
                    target.turningLeft = false;
                    target.turningRight = true;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        int x = (int) (screenX * GameConfig.scaledHeight / Gdx.graphics.getWidth());
        int y = scaleY(screenY);

        // Lifting any pointer clears both flags for all players at once, so holding two fingers
        // and lifting one still stops the turn.
        if (game.gameState == GameConfig.GameState.RUNNING) {
            for (Entity e : game.players) {
                TargetComponent target = ComponentTypes.target.get(e);
                target.turningLeft = false;
                target.turningRight = false;
            }
            return true;
        }
        return false;
    }

}
