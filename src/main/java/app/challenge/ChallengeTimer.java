/*
 * Reads the stored challenge expiry in epoch milliseconds and reports the milliseconds left, which
 * go negative once it has passed.
 */
package app.challenge;

import app.game.HazardsGame;

public class ChallengeTimer {

    public long expiresAt;

    public ChallengeTimer() {
        expiresAt = HazardsGame.getInstance().preferences.preferences.getLong("challenge_expires", 0);
    }

    public long getRemainingTime() {
        return expiresAt - System.currentTimeMillis();
    }
}
