/*
 * Holds a level's fixed text, difficulty and unlock position, and derives per-level preference
 * keys for its stored high score.
 */
package game.level;

import app.game.HazardsGame;
import app.game2.GameConfig;

public class LevelRecord {

    public final String name;
    public final String highScoreKey;
    public final String gamesPlayedKey;

    public final String title;
    public final String description;
    public final GameConfig.GameModeType difficulty;

    public final int unlockOrder;

    public int getHighScore() {
        // The stored float is truncated to int, and a level with nothing stored reports 0.
        return (int) HazardsGame.getInstance().preferences.getFloat(highScoreKey, 0f);
    }

    public LevelRecord(String name, String title, String description, GameConfig.GameModeType difficulty, int unlockOrder) {
        this.name = name;
        // For name "forest" the keys are "highscore_forest" and "gamesplayed_forest", so levels
        // sharing a name share stored values.
        this.highScoreKey = String.format("highscore_%s", name);
        this.gamesPlayedKey = String.format("gamesplayed_%s", name);
        this.title = title;
        this.description = description;
        this.difficulty = difficulty;
        this.unlockOrder = unlockOrder;
    }
}
