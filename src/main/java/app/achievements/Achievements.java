package app.achievements;

import com.badlogic.gdx.Gdx;

import d.b.b.a0.a_2;
import d.b.b.a0.b_2;
import d.b.b.a0.x;

/**
 * Builds every achievement up front: 182 entries whose rewards sum to 9710 in the logged total.
 */
public class Achievements {
    public a_2<Achievement> list;

    /**
     * Each Achievement reads preferences in its constructor, so HazardsGame preferences must be
     * set before this runs.
     */
    public Achievements() {
        // Build a list of achievements
        list = new a_2<Achievement>();

        // Best Highscores Achievements
        // - Categorized by score tiers
        b_2 highscoreTiers = new b_2();

        // tier key, title for tier, required target for achievement, reward for achievement
        highscoreTiers.d("novice", new Object[]{"Novice", 10, 10});
        // Rewards of 10, 25, 50, 75 and 100 recur in every tier ladder, which is 260 per ladder.
        highscoreTiers.d("apprentice", new Object[]{"Apprentice", 25, 25});
        highscoreTiers.d("expert", new Object[]{"Expert", 50, 50});
        highscoreTiers.d("master", new Object[]{"Master", 75, 75});
        highscoreTiers.d("grand_master", new Object[]{"Grand Master", 100, 100});

        // - Categorized by game mode
        b_2 highscoreModes = new b_2();

        // mode key, title for mode
        highscoreModes.d("classic", "Classic");
        highscoreModes.d("classic_plus", "Classic+");
        highscoreModes.d("classic_plus_plus", "Classic++");
        highscoreModes.d("four_walls", "4 Walls");
        highscoreModes.d("bullets", "Bullets");
        highscoreModes.d("sawmill", "Sawmill");
        highscoreModes.d("lasers", "Lasers");
        highscoreModes.d("laser_cross", "Laser X");
        highscoreModes.d("split", "Split");
        highscoreModes.d("quad", "Quad");
        highscoreModes.d("rotor", "Rotor");

        // - Now, the hard part is going to parse out everything and generate the relevant Achievements
        String previous_tier;

        b_2.a_2 tier_iterator;
        b_2.a_2 mode_iterator;

        // This loop and the ones below rely on the map being order preserving.

        // For each score tier
        tier_iterator = highscoreTiers.b();
        // previous_tier starts empty so the first tier gets no prerequisite. Tier keys must be
        // Strings because previous_tier casts them.
        previous_tier = "";
        // 5 tiers by 11 modes gives 55 achievements. For example, key classic_novice is titled
        // "Classic Novice" with the description "Get a highscore of 10 in Classic".
        while(tier_iterator.hasNext()) {
            x.b_2 tier_entry = (x.b_2) tier_iterator.next();
            // For each game mode
            mode_iterator = highscoreModes.b();
            while(mode_iterator.hasNext()) {
                x.b_2 mode_entry = (x.b_2) mode_iterator.next();
                String achievement_title = String.format("%s %s", mode_entry.b, ((Object[]) tier_entry.b)[0]);
                String achievement_description = String.format("Get a highscore of %s in %s", ((Object[]) tier_entry.b)[1], mode_entry.b);
                String achievement_key = String.format("%s_%s", mode_entry.a, tier_entry.a);

                // Every tier of one mode shares this progress key, e.g. highscore_classic, so a
                // single score reaches the tiers in order of target.
                String progrss_key = String.format("highscore_%s", mode_entry.a);

                Achievement achievement = new Achievement(achievement_key, achievement_title, achievement_description, progrss_key,
                        (int)((Object[]) tier_entry.b)[1], (int)((Object[]) tier_entry.b)[2], false);

                // Set Prerequisites
                if (!previous_tier.equals("")) {
                    // For example, classic_apprentice requires classic_novice. Each tier points
                    // only to the tier directly below it.
                    achievement.prerequisite = String.format("%s_%s", mode_entry.a, previous_tier);
                }

                list.b(achievement);
            }
            // Updated only after all modes, so every mode in a tier links to the same lower tier.
            previous_tier = (String) tier_entry.a;
        }

        // Slaughterhouse highscore achievements
        // - Categorized by score tiers
        b_2 multiplayerTiers = new b_2();

        // tier key, title for tier, required target for achievement, reward for achievement
        multiplayerTiers.d("novice", new Object[]{"Novice", 10, 10});
        // Slaughterhouse targets step by 10 while its rewards match the other ladders.
        multiplayerTiers.d("apprentice", new Object[]{"Apprentice", 20, 25});
        multiplayerTiers.d("expert", new Object[]{"Expert", 30, 50});
        multiplayerTiers.d("master", new Object[]{"Master", 40, 75});
        multiplayerTiers.d("grand_master", new Object[]{"Grand Master", 50, 100});

        // A single mode gives 5 achievements, keyed slaughterhouse_novice through
        // slaughterhouse_grand_master.
        previous_tier = "";
        tier_iterator = multiplayerTiers.b();
        while(tier_iterator.hasNext()) {
            x.b_2 tier_entry = (x.b_2) tier_iterator.next();
            String achievement_title = String.format("Slaughterhouse %s", ((Object[]) tier_entry.b)[0]);
            String achievement_description = String.format("Get a highscore of %s in Slaughterhouse", ((Object[]) tier_entry.b)[1]);
            String achievement_key = String.format("slaughterhouse_%s", tier_entry.a);

            String progrss_key = String.format("highscore_%s", "slaughterhouse");

            Achievement achievement = new Achievement(achievement_key, achievement_title, achievement_description, progrss_key,
                    (int)((Object[]) tier_entry.b)[1], (int)((Object[]) tier_entry.b)[2], false);

            // Set Prerequisites
            if (!previous_tier.equals("")) {
                achievement.prerequisite = String.format("slaughterhouse_%s", previous_tier);
            }

            list.b(achievement);

            previous_tier = (String) tier_entry.a;
        }

        // Games Played Achievements
        // - Categorized by game count tiers
        b_2 gameCountTiers = new b_2();

        // tier key, title for tier, required target for achievement, reward for achievement
        gameCountTiers.d("1", new Object[]{"enthusiast I", 10, 10});
        gameCountTiers.d("2", new Object[]{"enthusiast II", 50, 25});
        gameCountTiers.d("3", new Object[]{"enthusiast III", 100, 50});
        gameCountTiers.d("4", new Object[]{"enthusiast IV", 500, 75});
        gameCountTiers.d("5", new Object[]{"enthusiast V", 1000, 100});

        // For each game count tier
        previous_tier = "";
        tier_iterator = gameCountTiers.b();
        while(tier_iterator.hasNext()) {
            x.b_2 tier_entry = (x.b_2) tier_iterator.next();
            // For each game mode
            mode_iterator = highscoreModes.b();
            while(mode_iterator.hasNext()) {
                x.b_2 mode_entry = (x.b_2) mode_iterator.next();
                String achievement_title = String.format("%s %s", mode_entry.b, ((Object[]) tier_entry.b)[0]);
                String achievement_description = String.format("Play %s %s times", mode_entry.b, ((Object[]) tier_entry.b)[1]);
                // Keys look like classic_played_1 because these tier keys are digits, not names.
                String achievement_key = String.format("%s_played_%s", mode_entry.a, tier_entry.a);

                // Progress is counted per mode under gamesplayed_<mode>, and 5 tiers by 11 modes
                // gives 55.
                String progress_key = String.format("gamesplayed_%s", mode_entry.a);

                Achievement achievement = new Achievement(achievement_key, achievement_title, achievement_description, progress_key,
                        (int)((Object[]) tier_entry.b)[1], (int)((Object[]) tier_entry.b)[2], false);

                if (!previous_tier.equals("")) {
                    achievement.prerequisite = String.format("%s_played_%s", mode_entry.a, previous_tier);
                }

                list.b(achievement);
            }
            previous_tier = (String) tier_entry.a;
        }

        // Death Achievements
        b_2 deathTiers = new b_2();
        // tier key, title for tier, required target for achievement, reward for achievement
        deathTiers.d("1", new Object[]{"I", 100, 10});
        deathTiers.d("2", new Object[]{"II", 500, 25});
        deathTiers.d("3", new Object[]{"III", 1000, 50});
        deathTiers.d("4", new Object[]{"IV", 5000, 75});
        deathTiers.d("5", new Object[]{"V", 10000, 100});

        b_2 death_types = new b_2();
        death_types.d("wall", new String[]{"Wall Crasher", "Crash into a Wall"});
        death_types.d("bullet", new String[]{"Bullet Eater", "Bite a bullet"});
        death_types.d("ghost", new String[]{"Ghost Feeder", "Feed a ghost"});
        death_types.d("saw", new String[]{"Sawed", "Get sawed into pieces"});
        death_types.d("laser", new String[]{"Vaporized", "Get vaporized by lasers"});

        // For each deathtier
        previous_tier = "";
        // 5 tiers by 5 death types gives 25 achievements. For example, wall_death_1, titled "Wall
        // Crasher I", tracks deaths_wall.
        tier_iterator = deathTiers.b();
        while(tier_iterator.hasNext()) {
            x.b_2 tier_entry = (x.b_2) tier_iterator.next();
            // For each deathtype
            b_2.a_2 type_iterator = death_types.b();
            while(type_iterator.hasNext()) {
                x.b_2 type_entry = (x.b_2) type_iterator.next();
                String achievement_title = String.format("%s %s", ((String[]) type_entry.b)[0], ((Object[]) tier_entry.b)[0]);
                String achievement_description = String.format("%s %s times", ((String[]) type_entry.b)[1], ((Object[]) tier_entry.b)[1]);
                String achievement_key = String.format("%s_death_%s", type_entry.a, tier_entry.a);

                String progress_key = String.format("deaths_%s", type_entry.a);

                Achievement achievement = new Achievement(achievement_key, achievement_title, achievement_description, progress_key,
                        (int)((Object[]) tier_entry.b)[1], (int)((Object[]) tier_entry.b)[2], false);

                if (!previous_tier.equals("")) {
                    achievement.prerequisite = String.format("%s_death_%s", type_entry.a, previous_tier);
                }

                list.b(achievement);
            }
            previous_tier = (String) tier_entry.a;
        }

        // Player Died Tier
        previous_tier = "";
        tier_iterator = deathTiers.b();
        while(tier_iterator.hasNext()) {
            x.b_2 tier_entry = (x.b_2) tier_iterator.next();

            String achievement_title = String.format("A good day to die %s", ((Object[]) tier_entry.b)[0]);
            // Totals use five times the per-type target, so 100 becomes 500 and 10000 becomes
            // 50000. The description repeats the same product as the target.
            String achievement_description = String.format("Die %s times", (int)(((Object[]) tier_entry.b)[1])*5);
            String achievement_key = String.format("total_death_%s", tier_entry.a);

            // All five tiers read the shared deaths counter.
            Achievement achievement = new Achievement(achievement_key, achievement_title, achievement_description, "deaths",
                    (int)(((Object[]) tier_entry.b)[1])*5, (int)((Object[]) tier_entry.b)[2], false);

            if (!previous_tier.equals("")) {
                achievement.prerequisite = String.format("total_death_%s", previous_tier);
            }

            list.b(achievement);

            previous_tier = (String) tier_entry.a;
        }

        // Challenges Completed Achivements
        // - Categorized by score tiers
        b_2 challengeTiers = new b_2();

        // tier key, title for tier, required target for achievement, reward for achievement
        challengeTiers.d("1", new Object[]{"I", 1, 10});
        challengeTiers.d("2", new Object[]{"II", 10, 25});
        challengeTiers.d("3", new Object[]{"III", 25, 50});
        challengeTiers.d("4", new Object[]{"IV", 50, 75});
        challengeTiers.d("5", new Object[]{"V", 100, 100});

        // - Categorized by Rank tiers
        b_2 rankTiers = new b_2();

        // rank key, title for rank
        rankTiers.d(0, "Bronze");
        rankTiers.d(1, "Silver");
        rankTiers.d(2, "Gold");
        rankTiers.d(3, "Platinum");
        rankTiers.d(4, "Diamond");
        rankTiers.d(5, "Master");

        // Now, loop through to generate achievements

        // For each score tier
        previous_tier = "";
        tier_iterator = challengeTiers.b();
        while(tier_iterator.hasNext()) {
            x.b_2 tier_entry = (x.b_2) tier_iterator.next();
            // For each challenge Rank
            b_2.a_2 rank_iterator = rankTiers.b();
            while(rank_iterator.hasNext()) {
                x.b_2 rank_entry = (x.b_2) rank_iterator.next();
                String achievement_title = String.format("%s challenger %s", rank_entry.b, ((Object[]) tier_entry.b)[0]);
                String achievement_description = String.format("Complete %s %s challenges", ((Object[]) tier_entry.b)[1], rank_entry.b);
                // Uses singular wording when the target is exactly one challenge.
                if ((int)((Object[]) tier_entry.b)[1] == 1) {
                    achievement_description = String.format("Complete %s %s challenge", ((Object[]) tier_entry.b)[1], rank_entry.b);
                }
                // Rank keys are Integers that %s formats as 0 to 5. For example, challenge_0_1
                // tracks challenges_completed_0.
                String achievement_key = String.format("challenge_%s_%s", rank_entry.a, tier_entry.a);

                String progress_key = String.format("challenges_completed_%s", rank_entry.a);

                Achievement achievement = new Achievement(achievement_key, achievement_title, achievement_description, progress_key,
                        (int)((Object[]) tier_entry.b)[1], (int)((Object[]) tier_entry.b)[2], false);

                if (!previous_tier.equals("")) {
                    achievement.prerequisite = String.format("challenge_%s_%s", rank_entry.a, previous_tier);
                }

                list.b(achievement);
            }
            previous_tier = (String) tier_entry.a;
        }

        // Player Completed Tier
        previous_tier = "";
        tier_iterator = challengeTiers.b();
        while(tier_iterator.hasNext()) {
            x.b_2 tier_entry = (x.b_2) tier_iterator.next();
            String achievement_title = String.format("Challenger %s", ((Object[]) tier_entry.b)[0]);
            // The same times-five rule applies, so targets run 5, 50, 125, 250 and 500.
            String achievement_description = String.format("Complete %s challenges", (int)(((Object[]) tier_entry.b)[1])*5);
            String achievement_key = String.format("challenge_total_%s", tier_entry.a);

            Achievement achievement = new Achievement(achievement_key, achievement_title, achievement_description, "challenges_completed_total",
                    (int)(((Object[]) tier_entry.b)[1])*5, (int)((Object[]) tier_entry.b)[2], false);

            if (!previous_tier.equals("")) {
                achievement.prerequisite = String.format("challenge_total_%s", previous_tier);
            }

            list.b(achievement);

            previous_tier = (String) tier_entry.a;
        }

        // These are stand-alone entries with no prerequisite, and their progress key equals the
        // achievement key.
        list.b(new Achievement("challenge_streak", "Consistent Challenger", "Beat a challenge 7 days in a row",
                "challenge_streak", 7, 100, true));
        list.b(new Achievement("challenge_master_streak", "Consistent Master Challenger", "Beat a master challenge 7 days in a row",
                "challenge_master_streak", 7, 250, true));

        list.y();

        // Sanity check
        int totalReward = 0;
        // The reward sum across all lists is 2860+260+2860+1300+260+1560+260+350 = 9710.
        a_2.b_2<Achievement> iterator = list.iterator();
        while(iterator.hasNext()) {
            totalReward += iterator.next().reward;
        }
        Gdx.app.log("Hazards2", String.format("Total achievement rewards: %d", totalReward));
    }

    public int countCompleted() {
        int count = 0;
        a_2.b_2<Achievement> iterator = list.iterator();
        while(iterator.hasNext()) {
            // Only COMPLETED counts. CLAIMED entries are left out, so this is the number completed
            // but not yet claimed.
            if (iterator.next().state == Achievement.State.COMPLETED) count += 1;
        }
        return count;
    }
}
