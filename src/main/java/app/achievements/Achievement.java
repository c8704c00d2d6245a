package app.achievements;

import app.game.HazardsGame;

public class Achievement implements Comparable {
    public String key;
    public String title;
    public String description;
    public String progressKey;
    public String prerequisite;
    public int target;
    public int reward;
    public float progress;
    public State state;


    public enum State {
        NOTDONE,
        COMPLETED,
        CLAIMED
    }

    /**
     * Orders COMPLETED first, then NOTDONE, then CLAIMED. Equal states compare as 0.
     */
    @Override
    public int compareTo(Object other) {
        Achievement achievement = (Achievement) other;
        if (achievement.state == state) {
            return 0;
        } else if (state == State.CLAIMED || (state != State.COMPLETED && achievement.state != State.CLAIMED)) {
            return 1;
        } else {
            return -1;
        }
    }

    public Achievement(String key, String title, String description, String progressKey, int target, int reward, boolean isIntegerReward) {
        this.key = key;
        this.title = title;
        this.description = description;
        this.progressKey = progressKey;
        this.target = target;
        this.reward = reward;
        refresh();
    }

    /**
     * This needs HazardsGame preferences to be set already. Completion is written back so it
     * sticks even if progress later drops below target.
     */
    public void refresh() {
        // Check if we have completed the achievement before
        // Current Progress
        try
        {
            // The stored value may be an int or a float, so a failed int read falls back to a
            // float read.
            progress = HazardsGame.getInstance().preferences.getInt(progressKey, 0);
        } catch (ClassCastException e)
        {
            progress = HazardsGame.getInstance().preferences.getFloat(progressKey, 0.0f);
        }

        // Has it been claimed?
        boolean claimed = HazardsGame.getInstance().preferences.getBoolean(String.format("achievement_%s_claimed", key), false);

        // If we are over the target OR if we have completed already in the past, then we will declare this achievement completed
        boolean completed = progress >= target || HazardsGame.getInstance().preferences.getBoolean(String.format("achievement_%s_completed", key), false);
        // Record that this achievement has been completed
        if (completed) HazardsGame.getInstance().preferences.putBoolean(String.format("achievement_%s_completed", key), true);

        // Claimed takes priority over completed.
        state = claimed ? State.CLAIMED : (completed ? State.COMPLETED : State.NOTDONE);
    }
}
