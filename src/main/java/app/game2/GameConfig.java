/*
 * Shared static settings: the game-mode and game-state enums, screen sizes read once at class
 * load, a unit length for layout, and fixed lists of one-line quotes grouped as saw, wall, bullet,
 * ghost and beam.
 */
package app.game2;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.utils.Array;

public class GameConfig {
    public enum GameModeType {
        CLASSIC,
        CLASSIC_PLUS,
        CLASSIC_PLUS_PLUS,
        FOUR_WALLS,
        BULLETS,
        SAWMILL,
        SLAUGHTERHOUSE,
        LASERS,
        LASER_CROSS,
        SPLIT,
        QUAD,
        ROTOR,
    }

    public enum GameState {
        READY,
        RUNNING,
        GAMEOVER,
    }

    /**
     * Gdx.graphics must be set when this class first loads. These values are computed
     * once and never follow later size changes.
     */
    public static final float screenWidth = Gdx.graphics.getHeight();
    public static final float screenHeight = Gdx.graphics.getWidth();
    /**
     * Both scaled values use the same formula, which maps the size stored in screenWidth (read
     * from getHeight) to 1080 units. Height 1080 with width 1920 gives 1920; height 720 with width
     * 1280 also gives 1920.
     */
    public static final float scaledWidth = screenHeight / (screenWidth / 1080f);
    public static final float scaledHeight = screenHeight / (screenWidth / 1080f);
    /**
     * This is one tenth of scaledHeight, so 192 for the sizes above.
     */
    public static final float unitSize = scaledHeight * 0.1f;

    public static final Array<String> sawQuotes = new Array<>(new String[]{
            "I totally saw that coming!",
            "Did you not see the saw?",
            "I saw you!",
            "I Came, I Saw, I Conquered"
    });

    public static final Array<String> wallQuotes = new Array<>(new String[]{
            "You just got walled!",
            "I just repainted that wall...",
            "It looks like you've hit a wall!"
    });

    public static final Array<String> bulletQuotes = new Array<>(new String[]{
            "BULLEEEEEEEEEET!",
            "At least you gave it a shot!",
            "Stop following my bullets!"
    });

    public static final Array<String> ghostQuotes = new Array<>(new String[]{
            "Om nom nom nom!",
            "Tasty!",
            "Look at my ghost, my ghost is amazing!",
            "Stop ghosting me!"
    });

    public static final Array<String> beamQuotes = new Array<>(new String[]{
            "Beam me up, Scotty!",
            "Apply water to burned area.",
            "Pew Pew Pew!",
            "OK, beamer."
    });
}
