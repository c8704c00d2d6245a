package app.challenge;

import d.b.b.r.a.p;
import app.game.HazardsGame;

public class ChallengeTimer {

    public long expiresAt;

    public ChallengeTimer() {
        // Unset, 0 makes the first rotation treat challenges as long expired.
        expiresAt = ((p)HazardsGame.getInstance().preferences.preferences).a.getLong("challenge_expires", 0);
    }

    public long getRemainingTime() {
        return expiresAt - System.currentTimeMillis();
    }
}
