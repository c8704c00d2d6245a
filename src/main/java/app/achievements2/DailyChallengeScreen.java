package app.achievements2;

import static a.a.b.a.a_2.X;
import static a.a.b.a.a_2.l0;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.challenge.Challenges;
import app.game.HazardsGame;
import app.game2.Colors;
import app.game2.GameConfig;
import app.game2.RemoveAfterDelay;
import app.physics.factory.EntityFactory;
import app.screens.StatRow;
import d.b.b.a0.e0;
import d.b.b.v.e_2.o;
import d.b.b.v.e_2.p;
import d.b.b.z.a.b_2;
import d.b.b.z.a.e_2;
import d.b.b.z.a.k.c_2;
import d.b.b.z.a.k.i;
import d.b.b.z.a.k.j;
import d.b.b.z.a.k.k;
import d.b.b.z.a.k.m;
import d.b.b.z.a.k.y;
import app.tiles.g;

public class DailyChallengeScreen extends BaseScreen {
    public k returnButton;
    public m titleLabel;
    public i infoTable;
    public m timerLabel;
    public StatRow challengePanel;
    /**
     * Read once at construction, so the screen does not follow later changes to currentLevel;
     * values 0 to 5 show that challenge, 6 or more shows the completion panel.
     */
    public int challengeIndex = HazardsGame.getInstance().sounds.currentLevel;
    public i starTable;

    public DailyChallengeScreen() {
        m.a_2 labelStyle = skin.h("largeHeader", m.a_2.class);
        titleLabel = new m("Daily Challenges", labelStyle);
        titleLabel.I(1);
        // The title starts above the 1080 top edge and the X action at the end of the constructor
        // slides it down into view.
        titleLabel.J(GameConfig.scaledWidth/2f-titleLabel.l/2f, titleLabel.m+1080f);
        stage.f_3.T(titleLabel);
        infoTable = new i();
        infoTable.I = 20;
        m.a_2 timerLabelStyle = skin.h("smallText", m.a_2.class);
        m timeLeftLabel = new m("Time left:", timerLabelStyle);
        timeLeftLabel.W(16);
        m.a_2 timerStyle = skin.h("smallText", m.a_2.class);
        timerLabel = new m("", timerStyle);
        timerLabel.r_2.g(Colors.red);
        timerLabel.W(8);
        infoTable.T(timeLeftLabel);
        infoTable.T(timerLabel);
        infoTable.K(GameConfig.scaledWidth/2f-timeLeftLabel.l, 1080f, 4);
        stage.f_3.T(infoTable);
        // Created at x = -200, off the left edge, and slid in by the X action at the end of the
        // constructor.
        returnButton = EntityFactory.createDefaultButton(skin,"return",-200,980f);
        returnButton.x = true;
        returnButton.I(1);
        returnButton.L(0.65f);
        returnButton.m(new BackButtonListener2(this));
        stage.f_3.T(returnButton);
        starTable = new i();
        starTable.G = 1;
        starTable.I = 30;
        starTable.K(GameConfig.scaledWidth/2f, 1080f - titleLabel.m - 210f, 1);
        starTable.Y(true);
        starTable.n();
        // Six slots, one per challenge; index i also selects the colour from Colors.metals, so
        // that list needs at least six entries.
        for(int i = 0; i < 6; i++){
            e_2 starGroup = new y();

            g quote = skin.z("staroutline", Colors.charcoal);
            b_2 quoteLabel = new j(quote);
            quoteLabel.I(1);
            // These names are looked up again through c0 in the constructor and in animateOut, so
            // renaming them here breaks those lookups.
            quoteLabel.f_3 = "outline_" + i;
            // Set to 0 here; the l0 actions at the end of the constructor bring it to 1.
            quoteLabel.L(0);
            starGroup.T(quoteLabel);

            g star = skin.z("star", Colors.metals.get(i));
            b_2 starLabel = new j(star);
            starLabel.I(1);
            starLabel.f_3 = "star_"+i;
            starLabel.L(0);
            starGroup.T(starLabel);
            starTable.T(starGroup);
        }
        stage.f_3.T(starTable);
        // Only indices 0 to 5 have a challenge, so anything higher gets the "all done" panel
        // instead.
        if(challengeIndex < 6){
            String name = String.format("%s challenge", HazardsGame.getInstance().sounds.getRankName(challengeIndex));
            challengePanel = new StatRow(skin, name, Colors.metals.get(challengeIndex), Colors.lightGrey, 1400, 400);

            m.a_2 headerStyle = skin.h("mediumHeader", m.a_2.class);
            b_2 challengeModeLabel = new m("Mode", headerStyle);
            challengeModeLabel.r_2.g(Colors.metals.get(challengeIndex));

            String gameMode = HazardsGame.getInstance().sounds.challengeList.get(challengeIndex).mode;
            headerStyle = skin.h("mediumHeader", m.a_2.class);
            m modeLabel = new m(gameMode, headerStyle);

            headerStyle = skin.h("mediumHeader", m.a_2.class);
            b_2 challengeLabel = new m("Target score", headerStyle);
            challengeLabel.r_2.g(Colors.metals.get(challengeIndex));

            // The target grows with the index, e.g. index 2 with baseScore 500 gives 3 * 500 =
            // 1500.
            String challengeScore = "" + (challengeIndex + 1) * HazardsGame.getInstance().sounds.challengeList.get(challengeIndex).baseScore;
            headerStyle = skin.h("mediumHeader", m.a_2.class);
            m challengeScoreLabel = new m(challengeScore, headerStyle);

            headerStyle = skin.h("mediumHeader", m.a_2.class);
            b_2 rewardLabel = new m("Reward", headerStyle);
            rewardLabel.r_2.g(Colors.metals.get(challengeIndex));

            String rewardValue = "+" + Challenges.rewards.getReward(challengeIndex);
            headerStyle = skin.h("mediumHeader", m.a_2.class);
            m rewardValueLabel = new m(rewardValue, headerStyle);

            g ruby = skin.j("ruby");
            j rubyImage = new j(ruby, e0.c, 1);
            i rewardInfo = new i();
            rewardInfo.I = 10;
            rewardInfo.T(rewardValueLabel);
            rewardInfo.T(rubyImage);

            challengePanel.backgroundPanel.H.i(20,100,20, 100);

            c_2 cell1 = challengePanel.backgroundPanel.k0(challengeModeLabel);
            cell1.f(80);
            cell1.j();

            c_2 cell2 = challengePanel.backgroundPanel.k0(challengeLabel);
            cell2.f(80);
            cell2.j();

            c_2 cell3 = challengePanel.backgroundPanel.k0(rewardLabel);
            cell3.f(80);
            cell3.j();

            // The values are added below in the same order as the headers above, so each one lines
            // up under its heading.
            challengePanel.backgroundPanel.B0();

            challengePanel.backgroundPanel.k0(modeLabel).j();
            challengePanel.backgroundPanel.k0(challengeScoreLabel).j();
            challengePanel.backgroundPanel.k0(rewardInfo).j();

            k playButton = EntityFactory.createButton(skin, "play", 0, 0, Colors.red, Colors.lightGrey);
            playButton.x = true;
            playButton.I(1);
            playButton.m(new InstagramButtonListener(this));
            playButton.K(700, 0, 1);
            challengePanel.T(playButton);
        }
        else{
            challengePanel = new StatRow(skin, "Awesome", Colors.cyanAccent, Colors.lightGrey, 1000, 300);
            m.a_2 quoteStyle = skin.h("smallText", m.a_2.class);
            challengePanel.backgroundPanel.k0(new m("Fantastic! You have completed all daily challenges.", quoteStyle)).f(60);
            challengePanel.backgroundPanel.B0();
            quoteStyle = skin.h("smallText", m.a_2.class);
            challengePanel.backgroundPanel.k0(new m("Come back for more later!", quoteStyle));
        }

        challengePanel.K(GameConfig.scaledWidth/2f, 640f, 2);
        challengePanel.I(1);
        challengePanel.x = true;
        challengePanel.L(0);
        stage.f_3.T(challengePanel);

        // Slides the title and info row down from above the screen over 0.3 s.
        titleLabel.k(X(titleLabel.j_2, 1080f - titleLabel.m - 30f,0.3f,new p(2.0f)));
        infoTable.k(X(infoTable.j_2, 1080f - titleLabel.m - 60f,0.3f,new p(2.0f)));
        challengePanel.k(l0(1f,1f,0.3f, d.b.b.v.e_2.b));
        returnButton.k(X(100 - returnButton.l/2f + HazardsGame.getLeftInset(), returnButton.k_2,0.3f,new p(2.0f)));
        for(int i = 0; i < 6; i++){
            starTable.c0("outline_" + i).k(l0(1, 1, 0.1f, d.b.b.v.e_2.b));
            // Only stars for challenges already passed are filled in, e.g. challengeIndex 3 fills
            // stars 0, 1 and 2.
            if(challengeIndex > i)
                starTable.c0("star_" + i).k(l0(1, 1, 0.2f + i * 0.05f, d.b.b.v.e_2.b));
        }
    }

    @Override
    public void goBack() {
        animateOut();
        // The 0.3 s delay matches the length of the exit animations in animateOut.
        stage.f_3.k(new RemoveAfterDelay(0.3f, new MainMenuScreen()));
    }

    public final void animateOut() {
        // Reverses the intro: the title and info row go back above the top edge and the button
        // returns to its start at x = -200.
        titleLabel.k(X(titleLabel.j_2, titleLabel.m + 1080f,0.3f,new o(2.0f)));
        infoTable.k(X(infoTable.j_2, titleLabel.m + 1080f,0.3f,new o(2.0f)));
        challengePanel.k(l0(0,0,0.3f, d.b.b.v.e_2.b));

        returnButton.k(X(-200, returnButton.k_2,0.3f,new o(2.0f)));

        for(int i = 0; i < 6; i++){
            starTable.c0("outline_" + i).k(l0(0, 0, 0.1f, d.b.b.v.e_2.b));
            // Every star is shrunk, including those never filled, which are still at 0.
            starTable.c0("star_" + i).k(l0(0, 0, 0.3f, d.b.b.v.e_2.b));
        }
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        // time left until the daily challenges reset, shown as hh:mm:ss
        long timeLeft = HazardsGame.getInstance().sounds.resetTimer.getRemainingMillis();
        // Hours are not wrapped at 24, e.g. 3,723,000 ms shows as 01:02:03; Locale.US keeps the
        // digits ASCII.
        timerLabel.Y(String.format(Locale.US, "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(timeLeft),
                TimeUnit.MILLISECONDS.toMinutes(timeLeft) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeLeft)),
                TimeUnit.MILLISECONDS.toSeconds(timeLeft) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeLeft))

        ));

        stage.c.a(false);
        stage.F(delta);
        stage.J();
    }
}
