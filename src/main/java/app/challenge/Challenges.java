/*
 * Manages a daily set of six challenges drawn from the game modes, each a LevelRecord keyed by
 * name. The constructor registers the records and calls rotateChallenges, which redraws the set if
 * the timer has expired. It then rebuilds challengeList from the challenge_0 to challenge_5
 * preferences. The player's progress is the challenge_current_level preference: level i plays
 * challenge_i, and level 6 means all six are done. Streak counters and the expiry are kept in
 * preferences, so they survive restarts.
 */
package app.challenge;

import com.badlogic.gdx.Gdx;

import app.game.HazardsGame;
import game.level.LevelRecord;
import app.game2.GameConfig;
import app.prefs.PrefsStore;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;

import java.util.HashMap;

public class Challenges {

    /**
     * Ranges from 0 to 6 and indexes the six slots; 6 means every challenge of the day is cleared.
     */
    public int currentLevel;

    public String currentChallenge;

    public HashMap<String, LevelRecord> challengesByKey;

    public Array<String> keys;

    public ChallengeTimer timer;

    public Array<LevelRecord> challengeList;

    public static final IntArray rewards;

    static {
        // Holds six values, as many as there are challenge slots.
        rewards = new IntArray(new int[] { 10, 20, 30, 50, 75, 100 });
    }

    public Challenges() {
        challengesByKey = new HashMap<>();
        keys = new Array<>();
        timer = new ChallengeTimer();
        challengeList = new Array<>();

        Array<LevelRecord> records = new Array<>();

        records.add(new LevelRecord("classic", "Classic", "The original.", GameConfig.GameModeType.CLASSIC, 12));
        records.add(new LevelRecord("classic_plus", "Classic+", "The original, but harder.", GameConfig.GameModeType.CLASSIC_PLUS, 10));
        records.add(new LevelRecord("classic_plus_plus", "Classic++", "The harder original, but harder.", GameConfig.GameModeType.CLASSIC_PLUS_PLUS, 6));
        records.add(new LevelRecord("four_walls", "4 Walls", "Do not get trapped.", GameConfig.GameModeType.FOUR_WALLS, 8));
        records.add(new LevelRecord("bullets", "Bullets", "Turrets go brrr.", GameConfig.GameModeType.BULLETS, 8));
        records.add(new LevelRecord("sawmill", "Sawmill", "TIMBEEEEEEEEEEEEEEER.", GameConfig.GameModeType.SAWMILL, 10));
        records.add(new LevelRecord("lasers", "Lasers", "Do not stare into the lasers.", GameConfig.GameModeType.LASERS, 10));
        records.add(new LevelRecord("laser_cross", "Laser X", "You spin me right 'round, baby.", GameConfig.GameModeType.LASER_CROSS, 10));
        records.add(new LevelRecord("split", "Split", "Double the fun!", GameConfig.GameModeType.SPLIT, 8));
        records.add(new LevelRecord("quad", "Quad", "Quadruple the fun!", GameConfig.GameModeType.QUAD, 6));
        records.add(new LevelRecord("rotor", "Rotor", "Round and round we go!", GameConfig.GameModeType.ROTOR, 8));
        records.add(new LevelRecord("slaughterhouse", "Slaughterhouse", "Good luck, you will need it.", GameConfig.GameModeType.SLAUGHTERHOUSE, 4));

        // Slaughterhouse is never picked as a challenge
        for (LevelRecord record : records) {
            if (!record.name.equals("slaughterhouse")) {
                // Eleven keys remain, enough for rotateChallenges to draw six distinct ones.
                challengesByKey.put(record.name, record);
                keys.add(record.name);
            }
        }

        rotateChallenges();
        challengeList.clear();
        // The list is read back from preferences rather than taken from rotateChallenges, so a day
        // that has not expired keeps its saved set; a stored name that is not a key puts null in
        // the list.
        for (int i = 0; i < 6; i++) {
            challengeList.add(challengesByKey.get(HazardsGame.getInstance().preferences.getString(String.format("challenge_%s", i), "")));
        }

        loadCurrentChallenge();
    }

    public final void loadCurrentChallenge() {
        currentLevel = HazardsGame.getInstance().preferences.preferences.getInteger("challenge_current_level", 0);
        currentChallenge = HazardsGame.getInstance().preferences.getString(String.format("challenge_%s", currentLevel), "");
    }

    public int getTargetScore() {
        // Level 6 means all challenges are done, so there is no target. Otherwise, for example,
        // level 2 on a record with unlockOrder 10 needs (2 + 1) * 10 = 30.
        if (currentLevel == 6) return 0;
        return (currentLevel + 1) * challengesByKey.get(currentChallenge).unlockOrder;
    }

    public void rotateChallenges() {
        // The remaining time is negative once expiresAt has passed, including on the first run,
        // when no expiry is stored and it reads as 0.
        boolean expired = timer.getRemainingTime() < 0;
        if (expired) {
            Gdx.app.log("Hazards", "Challenge expired");
        }
        if (expired) {
            // Expired for more than a day: all streaks are lost
            if (timer.getRemainingTime() < -86400000L) {
                PrefsStore prefs = HazardsGame.getInstance().preferences;
                prefs.putInt("challenge_master_streak", 0);
                prefs = HazardsGame.getInstance().preferences;
                prefs.putInt("challenge_streak", 0);
            }
            PrefsStore prefs;
            // These checks read the level before it is reset to 0 below: a day left unfinished
            // breaks the master streak, and a day not even started breaks the plain streak.
            if ((prefs = HazardsGame.getInstance().preferences).preferences.getInteger("challenge_current_level", 0) < 6) {
                prefs = HazardsGame.getInstance().preferences;
                prefs.putInt("challenge_master_streak", 0);
            }
            if ((prefs = HazardsGame.getInstance().preferences).preferences.getInteger("challenge_current_level", 0) == 0) {
                prefs = HazardsGame.getInstance().preferences;
                prefs.putInt("challenge_streak", 0);
            }
            prefs = HazardsGame.getInstance().preferences;
            prefs.putInt("challenge_current_level", 0);

            // Pick 6 distinct random challenges
            Array<String> picked = new Array<>();

            // Draws with replacement and retries on duplicates, so the loop ends only while keys
            // holds at least six names.
            while (picked.size != 6) {
                String key = keys.random();
                if (!picked.contains(key, false)) {
                    picked.add(key);
                }
            }
            HazardsGame.log("CHALLENGES: Randomized: " + picked);

            challengeList.clear();
            for (int i = 0; i < 6; i++) {
                prefs = HazardsGame.getInstance().preferences;
                prefs.putString(String.format("challenge_%s", i), picked.get(i));
                challengeList.add(challengesByKey.get(picked.get(i)));
            }
            // Reloads after challenge_current_level was reset, so currentLevel becomes 0 and
            // currentChallenge becomes the first new pick.
            loadCurrentChallenge();

            // Next expiry is one day after the earlier of the stored expiry and now
            prefs = HazardsGame.getInstance().preferences;
            // Example: a stored expiry at 09:00 with now at 11:00 gives the next expiry at 09:00
            // the following day, which keeps the daily boundary. With nothing stored the default
            // is now, so the next expiry is now plus 24 hours.
            long currentTimeMillis = System.currentTimeMillis();
            timer.expiresAt = Math.min(prefs.preferences.getLong("challenge_expires", currentTimeMillis), System.currentTimeMillis())
                    + 86400000L;
            prefs = HazardsGame.getInstance().preferences;
            prefs.preferences.putLong("challenge_expires", timer.expiresAt);
            prefs.preferences.flush();
        }
    }

    /**
     * Maps slot indices 0 to 5 to rank names; 6 and any other value give an empty string.
     */
    public String getRankName(int level) {
        switch (level) {
        case 0:
            return "Bronze";
        case 1:
            return "Silver";
        case 2:
            return "Gold";
        case 3:
            return "Platinum";
        case 4:
            return "Diamond";
        case 5:
            return "Master";
        default:
            return "";
        }
    }

    public boolean isCurrent(String name) {
        return currentChallenge.equals(name);
    }
}
