/*
 * Builds and animates the achievements menu: a title, the player's ruby balance, an overall
 * completion bar, a scrolling two-column grid of achievement cards, and a back button. The
 * constructor places every actor off-screen or at zero scale, then queues 0.3-second actions that
 * bring them into view. animateOut reverses those moves, and goBack runs it before switching to
 * the main menu. buildCard draws one card from an achievement's state. For a completed card it
 * attaches a click listener that credits the reward, records it in preferences and analytics, and
 * redraws that card through buildCard. render draws the inherited scrolling backdrop first, then
 * the stage.
 */
package app.achievements2;

import android.os.Bundle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.Align;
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

public class AchievementsScreen extends BaseScreen {

    /**
     * Each of these actors is created in the constructor, and animateOut moves all of them, so it
     * must not run before construction has finished.
     */
    public Label titleLabel;
    public Label currencyLabel;
    public Stack progressPanel;
    public Table cardList;
    public HorizontalGroup rubyBar;
    public ScrollPane scrollPane;
    public ImageButton backButton;

    /**
     * Both the completion count and the cards are built from this list, in list order.
     */
    public Achievements achievements;

    public AchievementsScreen() {
        super();

        achievements = new Achievements();

        // Title starts above the screen
        titleLabel = new Label("Achievements", skin.get("largeHeader", Label.LabelStyle.class));
        titleLabel.setOrigin(Align.center);
        // Starts at y = 1080 plus the title height, above the view. The actions at the end of the
        // constructor slide it down.
        titleLabel.setPosition(GameConfig.scaledWidth / 2f - titleLabel.getWidth() / 2f, titleLabel.getHeight() + 1080f);
        stage.addActor(titleLabel);

        rubyBar = new HorizontalGroup();

        // Balance comes from the stored "currency" integer and is 0 when nothing is saved; the
        // claim listener rewrites this label after every claim.
        currencyLabel = new Label("" + HazardsGame.getInstance().preferences.preferences.getInteger("currency", 0), skin.get("mediumHeader", Label.LabelStyle.class));

        Image rubyImage = new Image(skin.getDrawable("ruby"), Scaling.fit, Align.center);

        rubyBar.space(10f);
        rubyBar.addActor(currencyLabel);
        rubyBar.addActor(rubyImage);
        rubyBar.pack();
        // Anchored by its top-right corner one full width past the right edge, so the whole group
        // starts out of view; the entry action keeps this top-right y.
        rubyBar.setPosition(GameConfig.scaledWidth + rubyBar.getWidth(), 1030f, Align.topRight);

        stage.addActor(rubyBar);

        // Starts at x = -200, left of the view; the entry action slides it right, and animateOut
        // sends it back to -200.
        backButton = EntityFactory.createDefaultButton(skin, "return", -200f, 980f);

        // Scale only affects drawing when transform is on; the 0.65 scale pivots on the centre
        // origin.
        backButton.setTransform(true);
        backButton.setOrigin(Align.center);
        backButton.setScale(0.65f);

        backButton.addListener(new AchievementsBackListener(this));

        stage.addActor(backButton);

        progressPanel = new Stack();

        // One step per achievement, hidden ones included, so the maximum is always the full list
        // size.
        ProgressBar progress = new ProgressBar(0f, achievements.list.size, 1f, false, skin);

        // Counts every achievement past NOTDONE, so completed-but-unclaimed and claimed both
        // count; 12 achievements with 4 completed and 1 claimed give 5, shown as "5/12".
        int doneCount = 0;
        for (Achievement achievement : achievements.list) {
            if (achievement.state != Achievement.State.NOTDONE) {
                doneCount++;
            }
        }
        progress.setValue(doneCount);

        // A value of zero swaps in the "empty" style; any other value uses the default horizontal
        // bar.
        progress.setStyle(progress.getValue() == 0f ? skin.get("empty", ProgressBar.ProgressBarStyle.class) : skin.get("default-horizontal", ProgressBar.ProgressBarStyle.class));

        Label progressLabel = new Label((int) progress.getValue() + "/" + (int) progress.getMaxValue(), skin.get("xsmallText", Label.LabelStyle.class));
        progressLabel.setAlignment(Align.center);

        progressPanel.addActor(progress);
        progressPanel.addActor(progressLabel);
        progressPanel.setSize(600f, 100f);
        // Anchored bottom-centre at y = 1080, so it starts just above the view.
        progressPanel.setPosition(GameConfig.scaledWidth / 2f, 1080f, Align.bottom);

        stage.addActor(progressPanel);

        // Every cell is 800 wide and 260 tall, with 60 units of space above each card and 10 on
        // either side.
        cardList = new Table(null);
        cardList.defaults().width(400f * 2f);
        cardList.defaults().height(260f);
        cardList.defaults().pad(60f, 10f, 0f, 10f);
        // First column aligned right, second column aligned left
        Cell firstColumn = cardList.columnDefaults(0);
        firstColumn.right();
        Cell secondColumn = cardList.columnDefaults(1);
        secondColumn.left();
        cardList.setOrigin(Align.center);

        // Counts the cards in the current table row. Hidden achievements skip the increment, so
        // visible cards still fill both columns: five visible cards give two full rows and a last
        // row with one card in the first column.
        int row = 0;
        for (Achievement achievement : achievements.list) {
            // Hide unstarted achievements whose prerequisite has not been completed
            if (achievement.state == Achievement.State.NOTDONE &&
                    (achievement.prerequisite != null && !HazardsGame.getInstance().preferences.getBoolean(String.format("achievement_%s_completed", achievement.prerequisite), false))) {
                // For example, a NOTDONE achievement whose prerequisite is "x" stays hidden until
                // the boolean "achievement_x_completed" is true; achievements with no
                // prerequisite, or already past NOTDONE, always show.
                continue;
            }

            // The colors passed here are replaced, because buildCard sets both backgrounds from
            // the achievement's state.
            StatRow achievementTable = new StatRow(skin, achievement.title, Colors.cyan, Colors.lightGrey, 400 * 2, 260);
            achievementTable.setTransform(true);
            achievementTable.setOrigin(Align.center);
            buildCard(achievementTable, achievement);

            cardList.add(achievementTable);

            row++;

            // Two achievements per row
            if (row == 2) {
                cardList.row();
                row = 0;
            }
        }
        // Packing sizes the table to its rows, so the scroll pane knows how far it can scroll.
        cardList.pack();

        scrollPane = new ScrollPane(cardList);
        // Leaves 100 units at each side. With a 100-unit title, the pane is 1080 - 100 - 110 = 870
        // tall, and bottom-centred at y = 30 it reaches y = 900.
        scrollPane.setSize(GameConfig.scaledWidth - 200f, 1080f - titleLabel.getHeight() - 110f);
        scrollPane.setPosition(GameConfig.scaledWidth / 2f, 30f, Align.bottom);
        scrollPane.setTransform(true);
        scrollPane.setOrigin(Align.center);
        // Starts at zero scale around its centre; the entry action grows it to full size.
        scrollPane.setScale(0f);

        stage.addActor(scrollPane);

        // Slide everything into view
        titleLabel.addAction(Actions.moveTo(titleLabel.getX(), 1080f - titleLabel.getHeight() - 30f, 0.3f, new Interpolation.SwingOut(2f)));
        // Targets mirror the starting points: the ruby bar ends 80 units plus maxScreenDimension()
        // in from the right edge at its original top-right y, and the back button is centred 100
        // units plus that same value from the left edge.
        rubyBar.addAction(Actions.moveToAligned(GameConfig.scaledWidth - 80f - HazardsGame.maxScreenDimension(), rubyBar.getY(Align.topRight), Align.topRight, 0.3f, new Interpolation.SwingOut(2f)));
        // The panel keeps its x; with a 100-unit title, the title settles with its bottom at y =
        // 950 and the panel with its bottom at y = 880.
        progressPanel.addAction(Actions.moveTo(progressPanel.getX(), 1080f - titleLabel.getHeight() - 100f, 0.3f, new Interpolation.SwingOut(2f)));
        scrollPane.addAction(Actions.scaleTo(1f, 1f, 0.3f, Interpolation.fade));
        backButton.addAction(Actions.moveTo(-backButton.getWidth() / 2f + 100f + HazardsGame.maxScreenDimension(), backButton.getY(), 0.3f, new Interpolation.SwingOut(2f)));
    }

    /**
     * The backdrop is drawn with its own batch, so the stage viewport is applied again before the
     * stage draws; false leaves the camera where resize placed it.
     */
    @Override
    public void render(float delta) {
        // The backdrop is drawn in super.render before the stage, so the stage appears on top of it.
        super.render(delta);

        // Draw screen objects
        stage.getViewport().apply(false);

        // Entry, exit and claim actions all advance here, before drawing, so each frame shows
        // their updated state.
        stage.act(delta); // Update the stage
        stage.draw();
    }

    /**
     * Builds up a row in the scrollPane using the achievement data and state provided.
     * @param row row to be built
     * @param achievement achievement to build into row
     */
    public final void buildCard(StatRow row, Achievement achievement) {
        // Clearing children and listeners first lets this run again on a card that already has
        // content, as the claim listener does; otherwise the rebuilt card would also keep the old
        // description and listener.
        row.backgroundPanel.clearChildren(true);
        row.clearListeners();

        // The achievement travels with the row, so the click listener can get it back from the
        // event's listener actor.
        row.setUserObject(achievement);

        // Let the row receive clicks
        row.setTouchable(Touchable.enabled);

        // Colors depend on whether the achievement is still in progress
        Color panelColor = achievement.state == Achievement.State.NOTDONE ? Colors.charcoal : Colors.lightGrey;
        // In-progress cards are dark, with light text and a cyan title; any other state uses a
        // light panel, dark text and a red title.
        Color textColor = achievement.state == Achievement.State.NOTDONE ? Colors.lightGrey : Colors.charcoal;
        Color titleColor = achievement.state == Achievement.State.NOTDONE ? Colors.cyan : Colors.red;

        row.titlePanel.setBackground(row.skin.newDrawable("roundedrect", titleColor));
        row.backgroundPanel.setBackground(skin.newDrawable("roundedrect", panelColor));

        Label achievementDescription = new Label(achievement.description, skin.get("smallText", Label.LabelStyle.class));
        achievementDescription.getColor().set(textColor);

        achievementDescription.setAlignment(Align.center);

        // Stays null for any state other than the three handled below; the later adds are guarded
        // the same way, so nothing is added in that case.
        Actor bottomContent = null;

        if (achievement.state == Achievement.State.NOTDONE) {
            bottomContent = new Stack();

            // The bar is scaled to this achievement's own target: progress 3 with target 10 shows
            // "3/10", and the stack lays the label over the bar.
            ProgressBar progress = new ProgressBar(0f, achievement.target, 1f, false, skin);
            progress.setValue(achievement.progress);

            // An empty bar gets the empty style
            progress.setStyle(progress.getValue() == 0f ? skin.get("empty", ProgressBar.ProgressBarStyle.class) : skin.get("default-horizontal", ProgressBar.ProgressBarStyle.class));

            Label progressLabel = new Label((int) progress.getValue() + "/" + (int) progress.getMaxValue(), skin.get("xsmallText", Label.LabelStyle.class));
            progressLabel.setAlignment(Align.center);

            ((Stack) bottomContent).addActor(progress);
            ((Stack) bottomContent).addActor(progressLabel);
        } else if (achievement.state == Achievement.State.COMPLETED) {
            // Completed but unclaimed cards show a prompt instead of a bar; the click listener is
            // attached further down.
            bottomContent = new Label("Click to claim reward!", skin.get("mediumHeader", Label.LabelStyle.class));
            ((Label) bottomContent).setAlignment(Align.center);
        } else if (achievement.state == Achievement.State.CLAIMED) {
            // Show the claimed reward

            Label reward = new Label("+" + achievement.reward, skin.get("mediumHeader", Label.LabelStyle.class));
            reward.setAlignment(Align.center);

            Image rubyImage = new Image(skin.getDrawable("ruby"), Scaling.fit, Align.center);

            // The reward amount is followed by a ruby icon, the same layout as the balance at the
            // top.
            bottomContent = new HorizontalGroup();
            ((HorizontalGroup) bottomContent).space(10f);
            ((HorizontalGroup) bottomContent).addActor(reward);
            ((HorizontalGroup) bottomContent).addActor(rubyImage);
        }

        // The description sits in the first row, padded above and below, and the bottom content
        // goes in the row after it.
        row.backgroundPanel.add(achievementDescription).pad(20f, 0f, 40f, 0f);
        row.backgroundPanel.row();

        // Bottom of the row
        if (achievement.state == Achievement.State.NOTDONE) {
            // Only the progress stack gets a fixed 500 width; the prompt and the reward group keep
            // their own sizes.
            row.backgroundPanel.add(bottomContent).width(500f);
        } else if (achievement.state == Achievement.State.COMPLETED) {
            row.backgroundPanel.add(bottomContent);
        } else if (achievement.state == Achievement.State.CLAIMED) {
            row.backgroundPanel.add(bottomContent);

            // Check mark in the corner of claimed achievements
            Actor okIcon = new Image(skin.newDrawable("ok", Colors.charcoal));
            okIcon.setSize(50f, 50f);
            // Anchored bottom-right at x = 780, which is 20 units in from the right edge of the
            // 800-wide card; it is added to the row itself, not the panel.
            okIcon.setPosition(780f, 20f, Align.bottomRight);
            row.addActor(okIcon);
        }

        row.backgroundPanel.pack();

        // Completed achievements can be clicked to claim their reward
        if (achievement.state == Achievement.State.COMPLETED) {
            // The listener sits on the row, so a click anywhere on the card fires it. NOTDONE and
            // CLAIMED cards get no listener, because clearListeners ran above.
            row.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // getListenerActor returns the row that holds this listener, even when a child
                    // such as the label was the one hit.
                    StatRow clickedRow = (StatRow) event.getListenerActor();

                    // The pop from zero back to full scale runs before the state check, so later
                    // clicks on the same card still animate.
                    clickedRow.setScale(0f);
                    clickedRow.addAction(Actions.scaleTo(1f, 1f, 0.1f, Interpolation.fade));

                    Achievement claimed = (Achievement) clickedRow.getUserObject();

                    // Do not let the user spam the listener
                    if (claimed.state == Achievement.State.CLAIMED) {
                        return;
                    }

                    // Add the recently claimed reward to the preferences and mark as claimed
                    HazardsGame.getInstance().preferences.addInt("currency", claimed.reward);
                    // The claim flag uses the achievement key: key "k" writes
                    // "achievement_k_claimed".
                    HazardsGame.getInstance().preferences.putBoolean(String.format("achievement_%s_claimed", claimed.key), true);

                    // The app context is cast to the launcher activity to reach analytics. The
                    // event carries the achievement key, and the currency log records the reward
                    // with "achievement" as its source.
                    Analytics analytics = ((AndroidLauncher) HazardsGame.getInstance().appContext).analytics;
                    Bundle bundle = new Bundle();
                    bundle.putString("achievement_id", claimed.key);
                    analytics.logger.logEvent("unlock_achievement", bundle);
                    analytics.logCurrencyEarned("achievement", claimed.reward);

                    // Order matters: refresh follows the preference writes, and only after it are
                    // the label and the card redrawn from the stored balance and the refreshed
                    // achievement.
                    claimed.refresh();

                    currencyLabel.setText("" + HazardsGame.getInstance().preferences.preferences.getInteger("currency", 0));

                    // Rebuilding removes this listener; if the refreshed state is no longer
                    // COMPLETED, no click listener is put back.
                    buildCard(clickedRow, claimed);

                    HazardsGame.getInstance().menus.sounds.playSound("sounds/completion.ogg");
                }
            });
        }
    }

    @Override
    public void goBack() {
        // The new main menu goes to RemoveAfterDelay with the same 0.3-second delay as the exit
        // actions started here.
        animateOut();
        stage.addAction(new RemoveAfterDelay(0.3f, new MainMenuScreen()));
    }

    /**
     * Moves all of the UI elements off-screen in an animated transition.
     */
    public final void animateOut() {
        // Every actor goes back to its starting point from the constructor: the title and progress
        // panel above the top edge, the ruby bar past the right edge, the back button at x = -200,
        // and the scroll pane to zero scale.
        titleLabel.addAction(Actions.moveTo(titleLabel.getX(), titleLabel.getHeight() + 1080f, 0.3f, new Interpolation.SwingIn(2f)));
        rubyBar.addAction(Actions.moveToAligned(GameConfig.scaledWidth + rubyBar.getWidth(), rubyBar.getY(Align.topRight), Align.topRight, 0.3f, new Interpolation.SwingIn(2f)));
        progressPanel.addAction(Actions.moveTo(progressPanel.getX(), titleLabel.getHeight() + 1080f, 0.3f, new Interpolation.SwingIn(2f)));
        scrollPane.addAction(Actions.scaleTo(0f, 0f, 0.3f, Interpolation.fade));
        backButton.addAction(Actions.moveTo(-200f, backButton.getY(), 0.3f, new Interpolation.SwingIn(2f)));
    }
}
