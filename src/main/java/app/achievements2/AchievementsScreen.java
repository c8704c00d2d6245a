package app.achievements2;

import android.os.Bundle;

import com.belsavex.hazards2.AndroidLauncher;

import app.achievements.Achievement;
import app.achievements.Achievements;
import app.game.HazardsGame;
import app.game2.Colors;
import app.game2.GameConfig;
import app.game2.RemoveAfterDelay;
import app.physics.factory.EntityFactory;
import app.screens.StatRow;
import app.services.Analytics;

/**
 * Lists achievements two per row and shows overall progress and the currency total. Completed
 * achievements can be clicked to claim their reward.
 */
public class AchievementsScreen extends BaseScreen {

    public d.b.b.z.a.k.m titleLabel;
    public d.b.b.z.a.k.m currencyLabel;
    public d.b.b.z.a.k.y progressTable;
    public d.b.b.z.a.k.z cardList;
    public d.b.b.z.a.k.i rubyBar;
    public d.b.b.z.a.k.s scrollPane;
    public d.b.b.z.a.k.k backButton;

    public Achievements achievements;

    public AchievementsScreen() {
        super();

        achievements = new Achievements();

        // Title starts above the screen
        titleLabel = new d.b.b.z.a.k.m("Achievements", skin.h("largeHeader", d.b.b.z.a.k.m.a_2.class));
        titleLabel.I(1);
        // Starts at y = 1080 plus titleLabel.m, above the view. The actions at the end of the
        // constructor slide it down.
        titleLabel.J(GameConfig.scaledWidth / 2f - titleLabel.l / 2f, titleLabel.m + 1080f);
        stage.f_3.T(titleLabel);

        rubyBar = new d.b.b.z.a.k.i();

        currencyLabel = new d.b.b.z.a.k.m("" + ((d.b.b.r.a.p) HazardsGame.getInstance().preferences.prefs).a.getInt("currency", 0), skin.h("mediumHeader", d.b.b.z.a.k.m.a_2.class));

        d.b.b.z.a.k.j background = new d.b.b.z.a.k.j(skin.j("ruby"), d.b.b.a0.e0.c, 1);

        rubyBar.I = 10f;
        rubyBar.T(currencyLabel);
        rubyBar.T(background);
        rubyBar.j0();
        // Starts just past the right edge, and animateOut returns it to this same spot.
        rubyBar.K(GameConfig.scaledWidth + rubyBar.l, 1030f, 18);

        stage.f_3.T(rubyBar);

        // At x = -200 the button stays off-screen until it slides in, and animateOut sends it back
        // to -200.
        backButton = EntityFactory.createDefaultButton(skin, "return", -200f, 980f);

        backButton.x = true;
        backButton.I(1);
        backButton.L(0.65f);

        backButton.m(new BackButtonListener(this));

        stage.f_3.T(backButton);

        progressTable = new d.b.b.z.a.k.y();

        d.b.b.z.a.k.o progress = new d.b.b.z.a.k.o(0f, achievements.list.d_5, 1f, false, skin);

        // Counts COMPLETED and CLAIMED achievements, so the bar runs from 0 to the list size. For
        // example, 3 of 12 gives the label "3/12".
        int totalAchievements = 0;
        for (Achievement achievement : achievements.list) {
            if (achievement.state != Achievement.State.NOTDONE) {
                totalAchievements++;
            }
        }
        progress.b0(totalAchievements);

        progress.a0(progress.z == 0f ? skin.h("empty", d.b.b.z.a.k.o.a_2.class) : skin.h("default-horizontal", d.b.b.z.a.k.o.a_2.class));

        d.b.b.z.a.k.m progressLabel = new d.b.b.z.a.k.m((int) progress.z + "/" + (int) progress.x, skin.h("xsmallText", d.b.b.z.a.k.m.a_2.class));
        progressLabel.W(1);

        progressTable.T(progress);
        progressTable.T(progressLabel);
        progressTable.N(600f, 100f);
        progressTable.K(GameConfig.scaledWidth / 2f, 1080f, 4);

        stage.f_3.T(progressTable);

        cardList = new d.b.b.z.a.k.z((d.b.b.z.a.k.u) null);
        // The 800 and 260 here match the StatRow size below, so change them together.
        cardList.H.k(400f * 2f);
        d.b.b.z.a.k.f0.g rowHeight = d.b.b.z.a.k.f0.g.b(260f);
        if (rowHeight == null) {
            throw new IllegalArgumentException("height cannot be null.");
        }
        cardList.H.b = rowHeight;
        cardList.H.d_5 = rowHeight;
        cardList.H.f = rowHeight;
        cardList.H.e(60f, 10f, 0f, 10f);
        // First column aligned right, second column aligned left
        d.b.b.z.a.k.c_2 firstColumn = cardList.n0(0);
        Integer firstAlign = firstColumn.q;
        firstColumn.q = firstAlign == null ? d.b.b.z.a.k.c_2.Q : Integer.valueOf((firstAlign.intValue() | 0x10) & ~8);
        d.b.b.z.a.k.c_2 secondColumn = cardList.n0(1);
        Integer secondAlign = secondColumn.q;
        secondColumn.q = secondAlign == null ? d.b.b.z.a.k.c_2.P : Integer.valueOf((secondAlign.intValue() | 8) & ~0x10);
        cardList.I(1);

        int row = 0;
        // A hidden card does not advance row, so the remaining cards fill the grid with no gaps.
        for (Achievement achievement : achievements.list) {
            // Hide unstarted achievements whose prerequisite has not been completed
            if (achievement.state == Achievement.State.NOTDONE &&
                    (achievement.prerequisite != null && !HazardsGame.getInstance().preferences.getBoolean(String.format("achievement_%s_completed", achievement.prerequisite), false))) {
                continue;
            }

            StatRow achievementTable = new StatRow(skin, achievement.title, Colors.cyan, Colors.lightGrey, 400 * 2, 260);
            achievementTable.x = true;
            achievementTable.I(1);
            buildCard(achievementTable, achievement);

            cardList.k0(achievementTable);

            row++;

            // Two achievements per row
            if (row == 2) {
                cardList.B0();
                row = 0;
            }
        }
        cardList.j0();

        scrollPane = new d.b.b.z.a.k.s(cardList);
        // Fills the width less 200, and the height below the title less 110.
        scrollPane.N(GameConfig.scaledWidth - 200f, 1080f - titleLabel.m - 110f);
        scrollPane.K(GameConfig.scaledWidth / 2f, 30f, 4);
        scrollPane.x = true;
        scrollPane.I(1);
        // Starts at 0 and is animated to 1,1 on entry; animateOut takes it back to 0,0.
        scrollPane.L(0f);

        stage.f_3.T(scrollPane);

        // Slide everything into view
        titleLabel.k(a.a.b.a.a_2.X(titleLabel.j_2, 1080f - titleLabel.m - 30f, 0.3f, new d.b.b.v.e_2.p(2f)));
        rubyBar.k(a.a.b.a.a_2.Y(GameConfig.scaledWidth - 80f - HazardsGame.getScreenInset(), rubyBar.w(18), 18, 0.3f, new d.b.b.v.e_2.p(2f)));
        progressTable.k(a.a.b.a.a_2.X(progressTable.j_2, 1080f - titleLabel.m - 100f, 0.3f, new d.b.b.v.e_2.p(2f)));
        scrollPane.k(a.a.b.a.a_2.l0(1f, 1f, 0.3f, d.b.b.v.e_2.b));
        backButton.k(a.a.b.a.a_2.X(-backButton.l / 2f + 100f + HazardsGame.getScreenInset(), backButton.k_2, 0.3f, new d.b.b.v.e_2.p(2f)));
    }

    @Override
    public void l(float delta) {
        // The backdrop is drawn in super.l before the stage, so the stage appears on top of it.
        super.l(delta);

        // Draw screen objects
        stage.c.a(false);

        stage.F(delta); // Update the stage
        stage.J();
    }

    /**
     * Builds up a row in the scrollPane using the achievement data and state provided.
     * @param row row to be built
     * @param achievement achievement to build into row
     */
    public final void buildCard(StatRow row, Achievement achievement) {
        // This runs both for a new row and again on a row that was just claimed, so these calls
        // come before any content is added.
        row.body.Y(true);
        row.o();

        // The click listener reads the achievement back from this field.
        row.s = achievement;

        // Let the row receive clicks
        row.g_2 = d.b.b.z.a.i.enabled;

        // Colors depend on whether the achievement is still in progress
        d.b.b.t.a_2 panelColor = achievement.state == Achievement.State.NOTDONE ? Colors.charcoal : Colors.lightGrey;
        d.b.b.t.a_2 textColor = achievement.state == Achievement.State.NOTDONE ? Colors.lightGrey : Colors.charcoal;
        d.b.b.t.a_2 valueColor = achievement.state == Achievement.State.NOTDONE ? Colors.cyan : Colors.red;

        row.header.C0(row.skin.z("roundedrect", valueColor));
        row.body.C0(skin.z("roundedrect", panelColor));

        d.b.b.z.a.k.m achievementDescription = new d.b.b.z.a.k.m(achievement.description, skin.h("smallText", d.b.b.z.a.k.m.a_2.class));
        achievementDescription.r_2.g(textColor);

        achievementDescription.W(1);

        d.b.b.z.a.b_2 bottomContent = null;

        if (achievement.state == Achievement.State.NOTDONE) {
            bottomContent = new d.b.b.z.a.k.y();

            d.b.b.z.a.k.o progress = new d.b.b.z.a.k.o(0f, achievement.target, 1f, false, skin);
            progress.b0(achievement.progress);

            // An empty bar gets the empty style
            progress.a0(progress.z == 0f ? skin.h("empty", d.b.b.z.a.k.o.a_2.class) : skin.h("default-horizontal", d.b.b.z.a.k.o.a_2.class));

            d.b.b.z.a.k.m progressLabel = new d.b.b.z.a.k.m((int) progress.z + "/" + (int) progress.x, skin.h("xsmallText", d.b.b.z.a.k.m.a_2.class));
            progressLabel.W(1);

            ((d.b.b.z.a.k.y) bottomContent).T(progress);
            ((d.b.b.z.a.k.y) bottomContent).T(progressLabel);
        } else if (achievement.state == Achievement.State.COMPLETED) {
            bottomContent = new d.b.b.z.a.k.m("Click to claim reward!", skin.h("mediumHeader", d.b.b.z.a.k.m.a_2.class));
            ((d.b.b.z.a.k.m) bottomContent).W(1);
        } else if (achievement.state == Achievement.State.CLAIMED) {
            // Show the claimed reward

            d.b.b.z.a.k.m reward = new d.b.b.z.a.k.m("+" + achievement.reward, skin.h("mediumHeader", d.b.b.z.a.k.m.a_2.class));
            reward.W(1);

            d.b.b.z.a.k.j background = new d.b.b.z.a.k.j(skin.j("ruby"), d.b.b.a0.e0.c, 1);

            bottomContent = new d.b.b.z.a.k.i();
            ((d.b.b.z.a.k.i) bottomContent).I = 10f;
            ((d.b.b.z.a.k.i) bottomContent).T(reward);
            ((d.b.b.z.a.k.i) bottomContent).T(background);
        }

        row.body.k0(achievementDescription).e(20f, 0f, 40f, 0f);
        row.body.B0();

        // Bottom of the row
        if (achievement.state == Achievement.State.NOTDONE) {
            row.body.k0(bottomContent).k(500f);
        } else if (achievement.state == Achievement.State.COMPLETED) {
            row.body.k0(bottomContent);
        } else if (achievement.state == Achievement.State.CLAIMED) {
            row.body.k0(bottomContent);

            // Check mark in the corner of claimed achievements
            d.b.b.z.a.b_2 okIcon = new d.b.b.z.a.k.j(skin.z("ok", Colors.charcoal));
            okIcon.N(50f, 50f);
            // 780 puts the mark near the right edge of the 800-wide card.
            okIcon.K(780f, 20f, 20);
            row.T(okIcon);
        }

        row.body.j0();

        // Completed achievements can be clicked to claim their reward
        if (achievement.state == Achievement.State.COMPLETED) {
            // Added only while the state is COMPLETED. Rebuilding after a claim adds no second
            // listener, but this one stays on the row.
            row.m(new d.b.b.z.a.l.e_2() {
                @Override
                public void l(d.b.b.z.a.f event, float x, float y) {
                    StatRow clickedRow = (StatRow) event.c;

                    // The press animation plays even on repeat clicks because it runs before the
                    // guard.
                    clickedRow.L(0f);
                    clickedRow.k(a.a.b.a.a_2.l0(1f, 1f, 0.1f, d.b.b.v.e_2.b));

                    Achievement claimed = (Achievement) clickedRow.s;

                    // Do not let the user spam the listener
                    if (claimed.state == Achievement.State.CLAIMED) {
                        return;
                    }

                    // Add the recently claimed reward to the preferences and mark as claimed
                    HazardsGame.getInstance().preferences.increment("currency", claimed.reward);
                    // The claimed flag is stored under achievement_<key>_claimed, while
                    // prerequisites are read from achievement_<key>_completed.
                    HazardsGame.getInstance().preferences.putBoolean(String.format("achievement_%s_claimed", claimed.key), true);

                    Analytics analytics = ((AndroidLauncher) HazardsGame.getInstance().appContext).analytics;
                    Bundle bundle = new Bundle();
                    bundle.putString("achievement_id", claimed.key);
                    analytics.eventLogger.logEvent("unlock_achievement", bundle);
                    analytics.logCurrencyEarned("achievement", claimed.reward);

                    claimed.refresh();

                    // Read again after the increment, so the label shows the new total.
                    currencyLabel.Y("" + ((d.b.b.r.a.p) HazardsGame.getInstance().preferences.prefs).a.getInt("currency", 0));

                    // Rebuilds the same row with the new state, which replaces the claim prompt
                    // with the reward and the check mark.
                    buildCard(clickedRow, claimed);

                    HazardsGame.getInstance().menus.audio.playSound("sounds/completion.ogg");
                }
            });
        }
    }

    @Override
    public void goBack() {
        animateOut();
        // Uses the same transition and delay as the back button.
        stage.f_3.k(new RemoveAfterDelay(0.3f, new MainMenuScreen()));
    }

    /**
     * Moves all of the UI elements off-screen in an animated transition.
     */
    public final void animateOut() {
        titleLabel.k(a.a.b.a.a_2.X(titleLabel.j_2, titleLabel.m + 1080f, 0.3f, new d.b.b.v.e_2.o(2f)));
        rubyBar.k(a.a.b.a.a_2.Y(GameConfig.scaledWidth + rubyBar.l, rubyBar.w(18), 18, 0.3f, new d.b.b.v.e_2.o(2f)));
        progressTable.k(a.a.b.a.a_2.X(progressTable.j_2, titleLabel.m + 1080f, 0.3f, new d.b.b.v.e_2.o(2f)));
        scrollPane.k(a.a.b.a.a_2.l0(0f, 0f, 0.3f, d.b.b.v.e_2.b));
        backButton.k(a.a.b.a.a_2.X(-200f, backButton.k_2, 0.3f, new d.b.b.v.e_2.o(2f)));
    }
}
