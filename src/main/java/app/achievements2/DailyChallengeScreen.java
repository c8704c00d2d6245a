/*
 * Builds the daily-challenge menu: a title, a countdown row, a return button, a row of six star
 * slots and a panel for the current challenge. The panel shows mode, target score, reward and a
 * play button, or a completion message once the stored index reaches 6. The constructor places
 * actors off screen or at scale 0 and queues scene2d actions to animate them in. animateOut runs
 * the reverse motions, and goBack pairs it with a delayed switch to a new MainMenuScreen. Each
 * frame render rewrites the countdown text from the challenge timer, then acts and draws the
 * stage.
 */
package app.achievements2;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.challenge.Challenges;
import app.game.HazardsGame;
import app.game2.Colors;
import app.game2.GameConfig;
import app.game2.RemoveAfterDelay;
import app.physics.factory.EntityFactory;
import app.screens.StatRow;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Interpolation.SwingIn;
import com.badlogic.gdx.math.Interpolation.SwingOut;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.Align;

public class DailyChallengeScreen extends BaseScreen {
    public ImageButton returnButton;
    public Label titleLabel;
    public HorizontalGroup infoTable;
    public Label timerLabel;
    public StatRow challengePanel;
    /**
     * Read once when the screen is built, so the panel and filled stars show this value even if
     * the level changes later. Values below 6 pick a challenge entry; 6 or more selects the
     * completion panel.
     */
    public int challengeIndex = HazardsGame.getInstance().challenges.currentLevel;
    public HorizontalGroup starTable;

    public DailyChallengeScreen() {
        Label.LabelStyle labelStyle = skin.get("largeHeader", Label.LabelStyle.class);
        titleLabel = new Label("Daily Challenges", labelStyle);
        titleLabel.setOrigin(Align.center);
        // The title starts above the 1080 top edge and the moveTo at the end of the constructor
        // slides it down into view.
        titleLabel.setPosition(GameConfig.scaledWidth/2f-titleLabel.getWidth()/2f, titleLabel.getHeight()+1080f);
        stage.addActor(titleLabel);
        infoTable = new HorizontalGroup();
        infoTable.space(20);
        Label.LabelStyle timerLabelStyle = skin.get("smallText", Label.LabelStyle.class);
        Label timeLeftLabel = new Label("Time left:", timerLabelStyle);
        timeLeftLabel.setAlignment(Align.right);
        Label.LabelStyle timerStyle = skin.get("smallText", Label.LabelStyle.class);
        timerLabel = new Label("", timerStyle);
        timerLabel.getColor().set(Colors.red);
        timerLabel.setAlignment(Align.left);
        infoTable.addActor(timeLeftLabel);
        infoTable.addActor(timerLabel);
        // With bottom alignment at y = 1080 the row sits on the top edge. Shifting x left by the
        // width of timeLeftLabel places that label left of the centre line and the timer right of
        // it.
        infoTable.setPosition(GameConfig.scaledWidth/2f-timeLeftLabel.getWidth(), 1080f, Align.bottom);
        stage.addActor(infoTable);
        // Created at x = -200, off the left edge, and slid in by the moveTo at the end of the
        // constructor.
        returnButton = EntityFactory.createDefaultButton(skin,"return",-200,980f);
        returnButton.setTransform(true);
        returnButton.setOrigin(Align.center);
        // setTransform(true) is needed for this scale and origin to affect drawing, because
        // scene2d groups ignore scale without transform.
        returnButton.setScale(0.65f);
        returnButton.addListener(new DailyChallengeBackListener(this));
        stage.addActor(returnButton);
        starTable = new HorizontalGroup();
        starTable.align(Align.center);
        starTable.space(30);
        // Centred below the title, e.g. a title 60 high gives y = 1080 - 60 - 210 = 810.
        starTable.setPosition(GameConfig.scaledWidth/2f, 1080f - titleLabel.getHeight() - 210f, Align.center);
        starTable.clearChildren(true);
        starTable.clearActions();
        for(int i = 0; i < 6; i++){
            // A Stack overlaps its children, so each slot draws the star directly on top of its
            // outline.
            Group starGroup = new Stack();

            Drawable outline = skin.newDrawable("staroutline", Colors.charcoal);
            Actor outlineImage = new Image(outline);
            outlineImage.setOrigin(Align.center);
            // These names are looked up again through findActor in the constructor and in
            // animateOut, so renaming them here breaks those lookups.
            outlineImage.setName("outline_" + i);
            // Set to 0 here; the scaleTo actions at the end of the constructor bring it to 1.
            outlineImage.setScale(0);
            starGroup.addActor(outlineImage);

            // Colors.metals is read at indices 0 to 5, so it needs at least six entries.
            Drawable star = skin.newDrawable("star", Colors.metals.get(i));
            Actor starImage = new Image(star);
            starImage.setOrigin(Align.center);
            starImage.setName("star_"+i);
            // Stays at 0 unless i < challengeIndex, so unearned slots show only the outline.
            starImage.setScale(0);
            starGroup.addActor(starImage);
            starTable.addActor(starGroup);
        }
        stage.addActor(starTable);
        if(challengeIndex < 6){
            String name = String.format("%s challenge", HazardsGame.getInstance().challenges.getRankName(challengeIndex));
            challengePanel = new StatRow(skin, name, Colors.metals.get(challengeIndex), Colors.lightGrey, 1400, 400);

            Label.LabelStyle headerStyle = skin.get("mediumHeader", Label.LabelStyle.class);
            Actor challengeModeLabel = new Label("Mode", headerStyle);
            challengeModeLabel.getColor().set(Colors.metals.get(challengeIndex));

            String gameMode = HazardsGame.getInstance().challenges.challengeList.get(challengeIndex).title;
            headerStyle = skin.get("mediumHeader", Label.LabelStyle.class);
            Label modeLabel = new Label(gameMode, headerStyle);

            headerStyle = skin.get("mediumHeader", Label.LabelStyle.class);
            Actor targetScoreLabel = new Label("Target score", headerStyle);
            targetScoreLabel.getColor().set(Colors.metals.get(challengeIndex));

            // The target grows with the index, e.g. index 2 with unlockOrder 500 gives 3 * 500 =
            // 1500.
            String targetScore = "" + (challengeIndex + 1) * HazardsGame.getInstance().challenges.challengeList.get(challengeIndex).unlockOrder;
            headerStyle = skin.get("mediumHeader", Label.LabelStyle.class);
            Label targetScoreValueLabel = new Label(targetScore, headerStyle);

            headerStyle = skin.get("mediumHeader", Label.LabelStyle.class);
            Actor rewardLabel = new Label("Reward", headerStyle);
            rewardLabel.getColor().set(Colors.metals.get(challengeIndex));

            String rewardValue = "+" + Challenges.rewards.get(challengeIndex);
            headerStyle = skin.get("mediumHeader", Label.LabelStyle.class);
            Label rewardValueLabel = new Label(rewardValue, headerStyle);

            Drawable ruby = skin.getDrawable("ruby");
            Image rubyImage = new Image(ruby, Scaling.fit, Align.center);
            HorizontalGroup rewardInfo = new HorizontalGroup();
            rewardInfo.space(10);
            rewardInfo.addActor(rewardValueLabel);
            rewardInfo.addActor(rubyImage);

            // Table.defaults().space takes top, left, bottom, right, giving 20 between rows and
            // 100 between columns for every cell added below.
            challengePanel.backgroundPanel.defaults().space(20,100,20, 100);

            // The first row holds three headers tinted with the rank's metal colour, 80 below the
            // panel top. The row() call then starts the value row, and uniform() keeps each header
            // and its value the same size.
            Cell cell1 = challengePanel.backgroundPanel.add(challengeModeLabel);
            cell1.padTop(80);
            cell1.uniform();

            Cell cell2 = challengePanel.backgroundPanel.add(targetScoreLabel);
            cell2.padTop(80);
            cell2.uniform();

            Cell cell3 = challengePanel.backgroundPanel.add(rewardLabel);
            cell3.padTop(80);
            cell3.uniform();

            challengePanel.backgroundPanel.row();

            challengePanel.backgroundPanel.add(modeLabel).uniform();
            challengePanel.backgroundPanel.add(targetScoreValueLabel).uniform();
            challengePanel.backgroundPanel.add(rewardInfo).uniform();

            ImageButton playButton = EntityFactory.createButton(skin, "play", 0, 0, Colors.red, Colors.lightGrey);
            playButton.setTransform(true);
            playButton.setOrigin(Align.center);
            playButton.addListener(new PlayChallengeListener(this));
            // In panel coordinates, x = 700 is half of the 1400 width, so the button is centred on
            // the panel's bottom edge.
            playButton.setPosition(700, 0, Align.center);
            challengePanel.addActor(playButton);
        }
        else{
            // Reached when challengeIndex is 6 or more, so no challengeList, rewards or metals
            // lookup uses that index.
            challengePanel = new StatRow(skin, "Awesome", Colors.cyanAccent, Colors.lightGrey, 1000, 300);
            Label.LabelStyle textStyle = skin.get("smallText", Label.LabelStyle.class);
            challengePanel.backgroundPanel.add(new Label("Fantastic! You have completed all daily challenges.", textStyle)).padTop(60);
            challengePanel.backgroundPanel.row();
            textStyle = skin.get("smallText", Label.LabelStyle.class);
            challengePanel.backgroundPanel.add(new Label("Come back for more later!", textStyle));
        }

        // The top edge sits at y = 640. A centre origin with transform on makes the scale-from-0
        // action grow the panel outward from its middle.
        challengePanel.setPosition(GameConfig.scaledWidth/2f, 640f, Align.top);
        challengePanel.setOrigin(Align.center);
        challengePanel.setTransform(true);
        challengePanel.setScale(0);
        stage.addActor(challengePanel);

        // SwingOut(2f) overshoots and settles, e.g. a title 60 high ends at y = 990 after 0.3 s.
        titleLabel.addAction(moveTo(titleLabel.getX(), 1080f - titleLabel.getHeight() - 30f,0.3f,new SwingOut(2f)));
        infoTable.addAction(moveTo(infoTable.getX(), 1080f - titleLabel.getHeight() - 60f,0.3f,new SwingOut(2f)));
        challengePanel.addAction(scaleTo(1f,1f,0.3f, Interpolation.fade));
        // The target x puts the button's centre at 100 + HazardsGame.maxScreenDimension(), since
        // left edge plus half the width equals that sum.
        returnButton.addAction(moveTo(100 - returnButton.getWidth()/2f + HazardsGame.maxScreenDimension(), returnButton.getY(),0.3f,new SwingOut(2f)));
        for(int i = 0; i < 6; i++){
            // All outlines grow in 0.1 s; only stars below challengeIndex grow. For example, index
            // 3 fills stars 0, 1 and 2 over 0.2, 0.25 and 0.3 s, so they finish one after another.
            starTable.findActor("outline_" + i).addAction(scaleTo(1, 1, 0.1f, Interpolation.fade));
            if(challengeIndex > i)
                starTable.findActor("star_" + i).addAction(scaleTo(1, 1, 0.2f + i * 0.05f, Interpolation.fade));
        }
    }

    @Override
    public void goBack() {
        // The delay of 0.3f given to RemoveAfterDelay equals the exit animation length. The
        // MainMenuScreen is constructed immediately, not after the delay.
        animateOut();
        stage.addAction(new RemoveAfterDelay(0.3f, new MainMenuScreen()));
    }

    /**
     * Targets mirror the constructor's starting state: the title back above the top edge, the
     * button back to x = -200 and every star and outline to scale 0.
     */
    public final void animateOut() {
        titleLabel.addAction(moveTo(titleLabel.getX(), titleLabel.getHeight() + 1080f,0.3f,new SwingIn(2f)));
        // The infoTable target uses the title's height, not the 1080 its row started at, so it may
        // not return to the same y.
        infoTable.addAction(moveTo(infoTable.getX(), titleLabel.getHeight() + 1080f,0.3f,new SwingIn(2f)));
        challengePanel.addAction(scaleTo(0,0,0.3f, Interpolation.fade));

        returnButton.addAction(moveTo(-200, returnButton.getY(),0.3f,new SwingIn(2f)));

        for(int i = 0; i < 6; i++){
            starTable.findActor("outline_" + i).addAction(scaleTo(0, 0, 0.1f, Interpolation.fade));
            starTable.findActor("star_" + i).addAction(scaleTo(0, 0, 0.3f, Interpolation.fade));
        }
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        // time left until the daily challenges reset, shown as hh:mm:ss
        long timeLeft = HazardsGame.getInstance().challenges.timer.getRemainingTime();
        timerLabel.setText(String.format(Locale.US, "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(timeLeft),
                TimeUnit.MILLISECONDS.toMinutes(timeLeft) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeLeft)),
                TimeUnit.MILLISECONDS.toSeconds(timeLeft) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeLeft))

        ));

        // Passing false applies the viewport without recentring the camera. act must run before
        // draw so the queued move and scale actions advance before this frame is drawn.
        stage.getViewport().apply(false);
        stage.act(delta);
        stage.draw();
    }
}
