/*
 * Builds the whole achievement catalogue in one constructor. For each family it pairs a tier table
 * with a category table (game mode, death type or challenge rank). For every pair it formats a
 * title, a description, a storage key and a progress key, and it links each tier to the tier
 * before it through the prerequisite key. Each Achievement reads its saved progress while it is
 * built, so the game's preferences must already exist. The list is then sorted by state, and its
 * rewards are summed into a log line.
 */
package app.achievements;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.ObjectMap;

public class Achievements {
    /**
     * Holds 182 achievements when the constructor finishes: 55 highscore, 5 Slaughterhouse, 55
     * games-played, 25 per-cause death, 5 total-death, 30 per-rank challenge, 5 total-challenge
     * and 2 streak entries, ordered by state rather than by family.
     */
    public Array<Achievement> list;

    public Achievements() {
        // Build a list of achievements
        list = new Array<Achievement>();

        // Best Highscores Achievements
        // - Categorized by score tiers
        ArrayMap highscoreTiers = new ArrayMap();

        // tier key, title for tier, required target for achievement, reward for achievement
        highscoreTiers.put("novice", new Object[]{"Novice", 10, 10});
        highscoreTiers.put("apprentice", new Object[]{"Apprentice", 25, 25});
        highscoreTiers.put("expert", new Object[]{"Expert", 50, 50});
        highscoreTiers.put("master", new Object[]{"Master", 75, 75});
        highscoreTiers.put("grand_master", new Object[]{"Grand Master", 100, 100});

        // - Categorized by game mode
        ArrayMap highscoreModes = new ArrayMap();

        // mode key, title for mode
        highscoreModes.put("classic", "Classic");
        // Mode keys go into the achievement keys and the preference keys, and mode titles only
        // into the displayed text, so changing a key makes refresh read a different stored entry.
        highscoreModes.put("classic_plus", "Classic+");
        highscoreModes.put("classic_plus_plus", "Classic++");
        highscoreModes.put("four_walls", "4 Walls");
        highscoreModes.put("bullets", "Bullets");
        highscoreModes.put("sawmill", "Sawmill");
        highscoreModes.put("lasers", "Lasers");
        highscoreModes.put("laser_cross", "Laser X");
        highscoreModes.put("split", "Split");
        highscoreModes.put("quad", "Quad");
        highscoreModes.put("rotor", "Rotor");

        // - Now, the hard part is going to parse out everything and generate the relevant Achievements
        String previous_tier;

        ArrayMap.Entries tier_iterator;
        ArrayMap.Entries mode_iterator;

        // This loop and the ones below rely on the map being order preserving.

        // For each score tier
        tier_iterator = highscoreTiers.entries();
        // The empty string marks that there is no earlier tier, so only the first tier gets no
        // prerequisite.
        previous_tier = "";
        while(tier_iterator.hasNext()) {
            ObjectMap.Entry tier_entry = (ObjectMap.Entry) tier_iterator.next();
            // For each game mode
            mode_iterator = highscoreModes.entries();
            // entries() is fetched again for every tier so the inner loop starts from the first
            // mode each time.
            while(mode_iterator.hasNext()) {
                ObjectMap.Entry mode_entry = (ObjectMap.Entry) mode_iterator.next();
                // For mode "classic" and tier "novice" this gives the title "Classic Novice", the
                // description "Get a highscore of 10 in Classic" and the key "classic_novice".
                String achievement_title = String.format("%s %s", mode_entry.value, ((Object[]) tier_entry.value)[0]);
                String achievement_description = String.format("Get a highscore of %s in %s", ((Object[]) tier_entry.value)[1], mode_entry.value);
                String achievement_key = String.format("%s_%s", mode_entry.key, tier_entry.key);

                // Every tier of a mode shares one progress key such as "highscore_classic", so a
                // single stored score drives all five tiers of that mode.
                String progress_key = String.format("highscore_%s", mode_entry.key);

                // Index 1 of a tier array is the target and index 2 is the reward. The (int) casts
                // unbox the Integers stored there and would throw ClassCastException for any other
                // type. Building the Achievement reads its stored progress straight away.
                Achievement achievement = new Achievement(achievement_key, achievement_title, achievement_description, progress_key,
                        (int)((Object[]) tier_entry.value)[1], (int)((Object[]) tier_entry.value)[2], false);

                // Set Prerequisites
                if (!previous_tier.equals("")) {
                    // For example, "classic_apprentice" gets the prerequisite "classic_novice".
                    achievement.prerequisite = String.format("%s_%s", mode_entry.key, previous_tier);
                }

                // All modes of a tier are added before the next tier starts, so before sorting the
                // list runs tier by tier.
                list.add(achievement);
            }
            // The tier key is recorded after the inner loop, so every mode of the next tier points
            // back to this one.
            previous_tier = (String) tier_entry.key;
        }

        // Slaughterhouse highscore achievements
        // - Categorized by score tiers
        ArrayMap slaughterhouseTiers = new ArrayMap();

        // tier key, title for tier, required target for achievement, reward for achievement
        slaughterhouseTiers.put("novice", new Object[]{"Novice", 10, 10});
        // Unlike the main tiers, Slaughterhouse targets rise in steps of 10 (10 to 50), while the
        // rewards keep the 10/25/50/75/100 scale.
        slaughterhouseTiers.put("apprentice", new Object[]{"Apprentice", 20, 25});
        slaughterhouseTiers.put("expert", new Object[]{"Expert", 30, 50});
        slaughterhouseTiers.put("master", new Object[]{"Master", 40, 75});
        slaughterhouseTiers.put("grand_master", new Object[]{"Grand Master", 50, 100});

        previous_tier = "";
        tier_iterator = slaughterhouseTiers.entries();
        while(tier_iterator.hasNext()) {
            ObjectMap.Entry tier_entry = (ObjectMap.Entry) tier_iterator.next();
            String achievement_title = String.format("Slaughterhouse %s", ((Object[]) tier_entry.value)[0]);
            String achievement_description = String.format("Get a highscore of %s in Slaughterhouse", ((Object[]) tier_entry.value)[1]);
            String achievement_key = String.format("slaughterhouse_%s", tier_entry.key);

            // There is a single mode here, so there is no inner loop, and all five tiers read
            // "highscore_slaughterhouse".
            String progress_key = String.format("highscore_%s", "slaughterhouse");

            Achievement achievement = new Achievement(achievement_key, achievement_title, achievement_description, progress_key,
                    (int)((Object[]) tier_entry.value)[1], (int)((Object[]) tier_entry.value)[2], false);

            // Set Prerequisites
            if (!previous_tier.equals("")) {
                achievement.prerequisite = String.format("slaughterhouse_%s", previous_tier);
            }

            list.add(achievement);

            previous_tier = (String) tier_entry.key;
        }

        // Games Played Achievements
        // - Categorized by game count tiers
        ArrayMap gameCountTiers = new ArrayMap();

        // tier key, title for tier, required target for achievement, reward for achievement
        gameCountTiers.put("1", new Object[]{"enthusiast I", 10, 10});
        // Tier keys are digit strings that end the keys. Tier "2" in Classic gives the key
        // "classic_played_2", a target of 50, the prerequisite "classic_played_1" and the progress
        // key "gamesplayed_classic".
        gameCountTiers.put("2", new Object[]{"enthusiast II", 50, 25});
        gameCountTiers.put("3", new Object[]{"enthusiast III", 100, 50});
        gameCountTiers.put("4", new Object[]{"enthusiast IV", 500, 75});
        gameCountTiers.put("5", new Object[]{"enthusiast V", 1000, 100});

        // For each game count tier
        previous_tier = "";
        tier_iterator = gameCountTiers.entries();
        while(tier_iterator.hasNext()) {
            ObjectMap.Entry tier_entry = (ObjectMap.Entry) tier_iterator.next();
            // For each game mode
            mode_iterator = highscoreModes.entries();
            while(mode_iterator.hasNext()) {
                ObjectMap.Entry mode_entry = (ObjectMap.Entry) mode_iterator.next();
                String achievement_title = String.format("%s %s", mode_entry.value, ((Object[]) tier_entry.value)[0]);
                String achievement_description = String.format("Play %s %s times", mode_entry.value, ((Object[]) tier_entry.value)[1]);
                String achievement_key = String.format("%s_played_%s", mode_entry.key, tier_entry.key);

                String progress_key = String.format("gamesplayed_%s", mode_entry.key);

                Achievement achievement = new Achievement(achievement_key, achievement_title, achievement_description, progress_key,
                        (int)((Object[]) tier_entry.value)[1], (int)((Object[]) tier_entry.value)[2], false);

                if (!previous_tier.equals("")) {
                    achievement.prerequisite = String.format("%s_played_%s", mode_entry.key, previous_tier);
                }

                list.add(achievement);
            }
            previous_tier = (String) tier_entry.key;
        }

        // Death Achievements
        ArrayMap deathTiers = new ArrayMap();
        // tier key, title for tier, required target for achievement, reward for achievement
        deathTiers.put("1", new Object[]{"I", 100, 10});
        deathTiers.put("2", new Object[]{"II", 500, 25});
        deathTiers.put("3", new Object[]{"III", 1000, 50});
        deathTiers.put("4", new Object[]{"IV", 5000, 75});
        deathTiers.put("5", new Object[]{"V", 10000, 100});

        ArrayMap death_types = new ArrayMap();
        // Each death type holds a title stem and a description stem. "wall" at tier "3" gives
        // "Wall Crasher III", "Crash into a Wall 1000 times", the key "wall_death_3" and the
        // progress key "deaths_wall".
        death_types.put("wall", new String[]{"Wall Crasher", "Crash into a Wall"});
        death_types.put("bullet", new String[]{"Bullet Eater", "Bite a bullet"});
        death_types.put("ghost", new String[]{"Ghost Feeder", "Feed a ghost"});
        death_types.put("saw", new String[]{"Sawed", "Get sawed into pieces"});
        death_types.put("laser", new String[]{"Vaporized", "Get vaporized by lasers"});

        // For each deathtier
        previous_tier = "";
        tier_iterator = deathTiers.entries();
        while(tier_iterator.hasNext()) {
            ObjectMap.Entry tier_entry = (ObjectMap.Entry) tier_iterator.next();
            // For each deathtype
            ArrayMap.Entries type_iterator = death_types.entries();
            while(type_iterator.hasNext()) {
                ObjectMap.Entry type_entry = (ObjectMap.Entry) type_iterator.next();
                String achievement_title = String.format("%s %s", ((String[]) type_entry.value)[0], ((Object[]) tier_entry.value)[0]);
                String achievement_description = String.format("%s %s times", ((String[]) type_entry.value)[1], ((Object[]) tier_entry.value)[1]);
                String achievement_key = String.format("%s_death_%s", type_entry.key, tier_entry.key);

                String progress_key = String.format("deaths_%s", type_entry.key);

                Achievement achievement = new Achievement(achievement_key, achievement_title, achievement_description, progress_key,
                        (int)((Object[]) tier_entry.value)[1], (int)((Object[]) tier_entry.value)[2], false);

                if (!previous_tier.equals("")) {
                    achievement.prerequisite = String.format("%s_death_%s", type_entry.key, previous_tier);
                }

                list.add(achievement);
            }
            previous_tier = (String) tier_entry.key;
        }

        // Player Died Tier
        previous_tier = "";
        // Reuses the death tiers with every target multiplied by five and the single progress key
        // "deaths". Tier "3" needs 1000*5 = 5000 deaths and tier "5" needs 50000.
        tier_iterator = deathTiers.entries();
        while(tier_iterator.hasNext()) {
            ObjectMap.Entry tier_entry = (ObjectMap.Entry) tier_iterator.next();

            String achievement_title = String.format("A good day to die %s", ((Object[]) tier_entry.value)[0]);
            String achievement_description = String.format("Die %s times", (int)(((Object[]) tier_entry.value)[1])*5);
            String achievement_key = String.format("total_death_%s", tier_entry.key);

            Achievement achievement = new Achievement(achievement_key, achievement_title, achievement_description, "deaths",
                    (int)(((Object[]) tier_entry.value)[1])*5, (int)((Object[]) tier_entry.value)[2], false);

            if (!previous_tier.equals("")) {
                achievement.prerequisite = String.format("total_death_%s", previous_tier);
            }

            list.add(achievement);

            previous_tier = (String) tier_entry.key;
        }

        // Challenges Completed Achivements
        // - Categorized by score tiers
        ArrayMap challengeTiers = new ArrayMap();

        // tier key, title for tier, required target for achievement, reward for achievement
        challengeTiers.put("1", new Object[]{"I", 1, 10});
        challengeTiers.put("2", new Object[]{"II", 10, 25});
        challengeTiers.put("3", new Object[]{"III", 25, 50});
        challengeTiers.put("4", new Object[]{"IV", 50, 75});
        challengeTiers.put("5", new Object[]{"V", 100, 100});

        // - Categorized by Rank tiers
        ArrayMap rankTiers = new ArrayMap();

        // rank key, title for rank
        rankTiers.put(0, "Bronze");
        // Rank keys are Integers rather than strings and print as digits. Rank 0 at tier "1" gives
        // the key "challenge_0_1", the title "Bronze challenger I" and the progress key
        // "challenges_completed_0".
        rankTiers.put(1, "Silver");
        rankTiers.put(2, "Gold");
        rankTiers.put(3, "Platinum");
        rankTiers.put(4, "Diamond");
        rankTiers.put(5, "Master");

        // Now, loop through to generate achievements

        // For each score tier
        previous_tier = "";
        tier_iterator = challengeTiers.entries();
        while(tier_iterator.hasNext()) {
            ObjectMap.Entry tier_entry = (ObjectMap.Entry) tier_iterator.next();
            // For each challenge Rank
            ArrayMap.Entries rank_iterator = rankTiers.entries();
            while(rank_iterator.hasNext()) {
                ObjectMap.Entry rank_entry = (ObjectMap.Entry) rank_iterator.next();
                String achievement_title = String.format("%s challenger %s", rank_entry.value, ((Object[]) tier_entry.value)[0]);
                String achievement_description = String.format("Complete %s %s challenges", ((Object[]) tier_entry.value)[1], rank_entry.value);
                // Only tier "1" has a target of 1, and there the singular wording gives "Complete
                // 1 Bronze challenge".
                if ((int)((Object[]) tier_entry.value)[1] == 1) {
                    achievement_description = String.format("Complete %s %s challenge", ((Object[]) tier_entry.value)[1], rank_entry.value);
                }
                String achievement_key = String.format("challenge_%s_%s", rank_entry.key, tier_entry.key);

                String progress_key = String.format("challenges_completed_%s", rank_entry.key);

                Achievement achievement = new Achievement(achievement_key, achievement_title, achievement_description, progress_key,
                        (int)((Object[]) tier_entry.value)[1], (int)((Object[]) tier_entry.value)[2], false);

                if (!previous_tier.equals("")) {
                    achievement.prerequisite = String.format("challenge_%s_%s", rank_entry.key, previous_tier);
                }

                list.add(achievement);
            }
            previous_tier = (String) tier_entry.key;
        }

        // Player Completed Tier
        previous_tier = "";
        // Total-challenge targets are also multiplied by five, so tier "1" needs 5 completions and
        // tier "5" needs 500, all read from "challenges_completed_total".
        tier_iterator = challengeTiers.entries();
        while(tier_iterator.hasNext()) {
            ObjectMap.Entry tier_entry = (ObjectMap.Entry) tier_iterator.next();
            String achievement_title = String.format("Challenger %s", ((Object[]) tier_entry.value)[0]);
            String achievement_description = String.format("Complete %s challenges", (int)(((Object[]) tier_entry.value)[1])*5);
            String achievement_key = String.format("challenge_total_%s", tier_entry.key);

            Achievement achievement = new Achievement(achievement_key, achievement_title, achievement_description, "challenges_completed_total",
                    (int)(((Object[]) tier_entry.value)[1])*5, (int)((Object[]) tier_entry.value)[2], false);

            if (!previous_tier.equals("")) {
                achievement.prerequisite = String.format("challenge_total_%s", previous_tier);
            }

            list.add(achievement);

            previous_tier = (String) tier_entry.key;
        }

        // The two streak achievements stand alone, with no tier and no prerequisite, and each
        // needs a progress value of 7.
        list.add(new Achievement("challenge_streak", "Consistent Challenger", "Beat a challenge 7 days in a row",
                "challenge_streak", 7, 100, true));
        list.add(new Achievement("challenge_master_streak", "Consistent Master Challenger", "Beat a master challenge 7 days in a row",
                "challenge_master_streak", 7, 250, true));

        // Sorts with Achievement.compareTo, which puts COMPLETED first, then NOTDONE, then
        // CLAIMED. A completed "quad_master" therefore comes ahead of an unfinished
        // "classic_novice".
        list.sort();

        // Sanity check
        int totalReward = 0;
        // With the tables above the sum is 9710: 2860 highscore, 260 Slaughterhouse, 2860 games
        // played, 1300 per-cause deaths, 260 total deaths, 1560 per-rank challenges, 260 total
        // challenges and 350 streaks. The sum is only logged.
        Array.ArrayIterator<Achievement> iterator = list.iterator();
        while(iterator.hasNext()) {
            totalReward += iterator.next().reward;
        }
        Gdx.app.log("Hazards2", String.format("Total achievement rewards: %d", totalReward));
    }

    /**
     * Counts only COMPLETED entries and skips CLAIMED and NOTDONE. It uses the states set by each
     * achievement's last refresh and does not refresh them itself.
     */
    public int countCompleted() {
        int count = 0;
        Array.ArrayIterator<Achievement> iterator = list.iterator();
        while(iterator.hasNext()) {
            if (iterator.next().state == Achievement.State.COMPLETED) count += 1;
        }
        return count;
    }
}
