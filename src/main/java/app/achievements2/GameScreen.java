/*
 * Runs one play session of a level: the constructor picks the world class from the level record's
 * difficulty ordinal, wires touch input to it, and builds the score header, control-help panels,
 * pause buttons and the two dialogs. Each render call steps the world, turns queued death events
 * into stats and a death call on the world, then animates the HUD according to the world's state
 * ordinal. The flags paused, gameEnded and controlsShown are shared between render, goBack and
 * showPauseMenu. When the state ordinal first reaches 2, one block submits the score, credits a
 * finished challenge, saves stats, picks an interstitial or a banner ad, and fills and opens the
 * result dialog.
 */
package app.achievements2;

import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.StringBuilder;
import com.badlogic.gdx.utils.Align;
import com.belsavex.hazards2.AndroidLauncher;
import com.belsavex.hazards2.R;

import app.game.HazardsGame;
import app.ads.AdsManager;
import app.challenge.Challenges;
import app.game2.Colors;
import app.game2.GameConfig;
import app.input.GameInputProcessor;
import app.screens.PauseDialog;
import app.screens.ResultDialog;
import app.services.Analytics;
import app.services.ads.AdManager;
import app.services.ads.InterstitialAd;
import app.services.ads.ShowInterstitialTask;
import game.world.GameWorld;
import game.event.GameEvent;
import game.level.QuadLevel;
import game.level.ClassicLevel;
import game.level.FourWallsLevel;
import game.level.LasersLevel;
import game.level.SlaughterhouseLevel;
import game.level.LevelRecord;
import game.level.SplitLevel;
import game.level.ClassicPlusLevel;
import game.level.BulletsLevel;
import game.level.ClassicPlusPlusLevel;
import game.level.RotorLevel;
import game.level.LaserCrossLevel;
import game.level.SawmillLevel;

public class GameScreen extends BaseScreen {

    /**
     * Tracks whether the pause buttons and help panels were last told to scale up (true) or down
     * (false). Render compares it with the state ordinal so each scale action is queued only on a
     * change.
     */
    public boolean controlsShown = false;

    /**
     * Set once inside the state-2 block of render. It keeps that block from running a second time
     * and quarters the world's time step for the rest of the screen's life.
     */
    public boolean gameEnded = false;

    /**
     * Set by showPauseMenu. While it is true, render passes a step of 0 to the engine and goBack
     * dismisses the pause menu instead of opening it again.
     */
    public boolean paused = false;

    /**
     * Built in the constructor from the difficulty ordinal and disposed in hide. Its elapsedTime,
     * truncated to int, is the score shown, compared and saved.
     */
    public GameWorld gameLogic;

    public Label scoreLabel;
    public Table leftPanel;
    public Table rightPanel;
    public Image pauseButtonLeft;
    public Image pauseButtonRight;
    /**
     * Read once at construction and never updated, even after a new high score is written.
     * isNewHighScore and the result dialog therefore compare against the best score from before
     * this run.
     */
    public int bestScore;
    /**
     * Target the run must reach to complete the challenge. Set to 0 when challengeIndex is 6 or
     * more.
     */
    public int targetScore;
    /**
     * Copied from the challenge tracker's current level. The result dialog uses it to pick a
     * colour from Colors.metals, but only when isChallenge is true, which only happens for indexes
     * below 6.
     */
    public int challengeIndex;
    public boolean isChallenge;
    /**
     * Becomes true only in the state-2 block, once the target is met, and is read by the result
     * dialog to choose its title.
     */
    public boolean challengeCompleted;
    public LevelRecord levelConfig;
    /**
     * Both dialogs are created once in the constructor and reused. Each time one opens, it is
     * reset and added to the stage again.
     */
    public ResultDialog gameOverMenu;
    public PauseDialog pauseMenu;

    @Override
    public void goBack() {
        // In these two states no run is in progress, so back leaves for the main menu. In any
        // other state, back toggles the pause menu.
        if (gameLogic.gameState == GameConfig.GameState.GAMEOVER || gameLogic.gameState == GameConfig.GameState.READY) {
            HazardsGame.getInstance().setScreen(new MainMenuScreen());
        } else {
            if (paused) {
                pauseMenu.dismiss();
            } else {
                showPauseMenu();
            }
        }
    }

    /**
     * Queued on the stage with a delay at game end, so it runs on the render thread during
     * stage.act and not right away.
     */
    public RunnableAction showInterstitialAction = new RunnableAction() {
        @Override
        public void run() {
            AdsManager profile = HazardsGame.getInstance().profile;

            if (!profile.isAdRemoved()) {

                // The host is cast to AdManager here and again at game end. Nothing happens unless
                // an interstitial is already loaded.
                if (((AdManager) profile.host).isLoaded()) {
                    AdManager adManager = (AdManager) profile.host;
                    Log.d("AdsManager", "showInterstitial");
                    InterstitialAd interstitial = adManager.interstitial;
                    try {
                        // Showing the ad goes through the activity's UI thread, because Android
                        // views may only be touched there and this code runs on the render thread.
                        interstitial.activity.runOnUiThread(new ShowInterstitialTask(interstitial));
                    } catch (Exception ignored) {
                        // Failing to show the ad is not fatal
                    }

                    // These resets come after the try block, so the counters restart even when
                    // posting the task threw and was ignored.
                    profile.retryCount = 0;
                    profile.secondsSinceInterstitial = 0f;
                }
            }
        }
    };

    /**
     * Refreshes the challenge fields from the shared challenge tracker. It reads levelConfig.name,
     * so it must run after levelConfig is assigned.
     */
    public final void loadChallengeState() {
        challengeCompleted = false;
        challengeIndex = HazardsGame.getInstance().challenges.currentLevel;
        // For example, currentLevel 6 takes the else branch: no challenge, target 0. Levels 0 to 5
        // ask the tracker whether this level is the current challenge and what its target is.
        if (challengeIndex < 6) {
            isChallenge = HazardsGame.getInstance().challenges.isCurrent(levelConfig.name);
            Challenges.rewards.get(challengeIndex);
            targetScore = HazardsGame.getInstance().challenges.getTargetScore();
        } else {
            isChallenge = false;
            targetScore = 0;
        }
    }

    /**
     * Creates the world for the level, then builds every actor. The actors start off-screen or at
     * scale 0 so that render can animate them in.
     */
    public GameScreen(LevelRecord level) {
        levelConfig = level;

        // Cached here and used as the baseline for the whole run (see bestScore).
        bestScore = levelConfig.getHighScore();
        // Creates a new game

        switch (levelConfig.difficulty.ordinal()) {

            // The level class is chosen by the ordinal of difficulty, so reordering that enum
            // changes which level runs. Any ordinal past 11 falls back to ClassicLevel, the
            // same as 0.
            case 0:
                gameLogic = new ClassicLevel();
                break;

            case 1:
                gameLogic = new ClassicPlusLevel();
                break;

            case 2:
                gameLogic = new ClassicPlusPlusLevel();
                break;

            case 3:
                gameLogic = new FourWallsLevel();
                break;

            case 4:
                gameLogic = new BulletsLevel();
                break;

            case 5:
                gameLogic = new SawmillLevel();
                break;

            case 6:
                gameLogic = new SlaughterhouseLevel();
                break;

            case 7:
                gameLogic = new LasersLevel();
                break;

            case 8:
                gameLogic = new LaserCrossLevel();
                break;

            case 9:
                gameLogic = new SplitLevel();
                break;

            case 10:
                gameLogic = new QuadLevel();
                break;

            case 11:
                gameLogic = new RotorLevel();
                break;

            default:
                gameLogic = new ClassicLevel();
                break;

        }

        // Defines input listeners and passes in the game logic.
        inputMultiplexer.addProcessor(inputMultiplexer.size(), new GameInputProcessor(gameLogic));

        // The text starts as the world's elapsed time truncated to int, and render rewrites it
        // every frame.
        scoreLabel = new Label("" + (int) gameLogic.elapsedTime, skin.get("largeHeaderBorder", Label.LabelStyle.class));

        scoreLabel.setAlignment(Align.center);

        // The label's centre is placed at 1080 plus its height, above the layout's 1080-unit top
        // edge, so it starts hidden until animateHeaderIn slides it down.
        scoreLabel.setPosition(GameConfig.scaledWidth / 2f, scoreLabel.getHeight() + 1080, Align.center);

        stage.addActor(scoreLabel);

        leftPanel = new Table(null);
        leftPanel.setBackground(skin.newDrawable("roundedrect", Colors.shadow));
        Actor buttonHelpLeft = new Image(skin.newDrawable("controlhelp", Colors.lightGrey));
        buttonHelpLeft.setOrigin(Align.center);
        // Shrinks the help icon to three quarters of its size around its centre.
        buttonHelpLeft.setScale(0.75f, 0.75f);
        leftPanel.add(buttonHelpLeft);
        leftPanel.row().padTop(20);
        Label buttonLeftDetail = new Label("Turn Left", skin.get("smallHeader", Label.LabelStyle.class));
        buttonLeftDetail.setAlignment(Align.center);
        leftPanel.add(buttonLeftDetail);
        // pack sizes the table to its contents before the centre origin and position are set, so
        // both use the final size.
        leftPanel.pack();
        leftPanel.setOrigin(Align.center);
        // Centred vertically at 540 and an eighth of the width in from the left. The right panel
        // mirrors this at seven eighths.
        leftPanel.setPosition(GameConfig.scaledWidth / 8f, 540, Align.center);
        // Transform must be on for the table's scale to affect how it and its children draw;
        // without it the scale-0 start and the scale actions in render would show no change.
        leftPanel.setTransform(true);
        leftPanel.setScale(0f);

        rightPanel = new Table(null);
        rightPanel.setBackground(skin.newDrawable("roundedrect", Colors.shadow));
        Actor buttonHelpRight = new Image(skin.newDrawable("controlhelp", Colors.lightGrey));
        buttonHelpRight.setOrigin(Align.center);
        // A negative x scale flips the same help image, so it points the other way for the
        // right-hand control.
        buttonHelpRight.setScale(-0.75f, 0.75f);
        rightPanel.add(buttonHelpRight);
        rightPanel.row().padTop(20);
        Label buttonRightDetail = new Label("Turn Right", skin.get("smallHeader", Label.LabelStyle.class));
        buttonRightDetail.setAlignment(Align.center);
        rightPanel.add(buttonRightDetail);
        rightPanel.pack();
        rightPanel.setOrigin(Align.center);
        rightPanel.setPosition(GameConfig.scaledWidth * 7f / 8f, 540, Align.center);
        rightPanel.setTransform(true);
        rightPanel.setScale(0);

        stage.addActor(leftPanel);
        stage.addActor(rightPanel);

        pauseButtonLeft = new Image(skin.getDrawable("pausecontrol"), Scaling.stretch, Align.center);
        // Pause buttons sit 85 units in from each side at y 995. Unlike the panels, they start at
        // full scale.
        pauseButtonLeft.setPosition(85, 995, Align.center);
        pauseButtonLeft.setOrigin(Align.center);

        pauseButtonRight = new Image(skin.getDrawable("pausecontrol"), Scaling.stretch, Align.center);
        pauseButtonRight.setPosition(GameConfig.scaledWidth - 85f, 995, Align.center);
        pauseButtonRight.setOrigin(Align.center);

        stage.addActor(pauseButtonLeft);
        stage.addActor(pauseButtonRight);

        // Taps on the stage are handed to PauseTapListener along with this screen.
        stage.addListener(new PauseTapListener(this));

        animateHeaderIn();

        // Must follow the assignment of levelConfig, because it reads levelConfig.name.
        loadChallengeState();

        gameOverMenu = new ResultDialog(this);
        pauseMenu = new PauseDialog(this);
    }


    /** The run's world goes with its screen. */
    @Override
    public void hide() {
        super.hide();
        // The world is disposed as soon as the screen is hidden, and nothing in this class creates
        // a new one afterwards.
        gameLogic.dispose();
    }

    /**
     * Compares the truncated score with the stored best, and the comparison is strict. For
     * example, an elapsed time of 42.9 against a best of 42 gives 42 > 42, which is false. Because
     * bestScore is not refreshed, this still returns true after the new score has been saved.
     */
    public boolean isNewHighScore() {
        return (int) gameLogic.elapsedTime > bestScore;
    }

    public void showPauseMenu() {
        // A banner is requested every time the game pauses, whatever the interstitial counters
        // say.
        HazardsGame.getInstance().profile.showBannerAd();

        PauseDialog dialog = pauseMenu;
        Stage currentStage = stage;

        // Earlier actions are cleared and the scale is reset to 0 so that every opening replays
        // the same 0.3-second grow from the dialog's centre.
        dialog.clearActions();
        dialog.setScale(0);

        dialog.addAction(Actions.scaleTo(1f, 1f, 0.3f, Interpolation.fade));

        dialog.removeCaptureListener(dialog.touchBlocker);
        dialog.focusActor = null;
        // The actor that had keyboard focus is stored in dialog.focusActor, unless that actor is
        // inside the dialog itself.
        Actor focus = currentStage.getKeyboardFocus();

        if (focus != null && !focus.isDescendantOf(dialog)) {
            dialog.focusActor = focus;
        }
        // Adding the dialog again puts it last among the stage's children, so it draws above the
        // game actors.
        currentStage.addActor(dialog);
        // Cancelling touch focus stops a touch that is still in progress from going on to reach
        // actors under the dialog.
        currentStage.cancelTouchFocus();
        currentStage.setKeyboardFocus(dialog);

        paused = true;

    }

    public final void animateHeaderIn() {

        // moveTo sets the label's bottom-left corner, so the top of the label ends 30 units below
        // 1080. The SwingOut(2) curve overshoots slightly before it settles.
        scoreLabel.addAction(Actions.moveTo(scoreLabel.getX(), 1080 - scoreLabel.getHeight() - 30, 0.3f, new Interpolation.SwingOut(2)));
    }

    @Override
    public void render(float delta) {

        // The base screen's render runs before the world step and the drawing below.
        super.render(delta);

        // The world step comes from the frame delta, which is 0 while paused. After the run ends
        // it is cut to a quarter, so a 0.016-second frame advances the world by 0.004 seconds.
        float update = (paused) ? 0 : delta;

        if (gameEnded) {
            // Slow-mo
            update = update * 0.25f;
        }

        // The engine is still updated while paused, but with a step of 0.
        gameLogic.engine.update(update);

        // Events are drained only while the state is not GAMEOVER. After that, anything queued
        // stays in the queue. Once a death ends the run, the rest of this frame's events are
        // dropped, so a game over counts one death.
        if (gameLogic.gameState != GameConfig.GameState.GAMEOVER) {

            // Process lost events
            GameEvent event;
            // Each event is removed from the queue as it is read. Even non-death events are taken
            // out and thrown away.
            while ((event = gameLogic.eventRecorder.events.poll()) != null) {
                if (gameLogic.gameState == GameConfig.GameState.GAMEOVER) continue;
                String deathCause;

                // Event ordinals 2 to 6 are deaths, each with its own name. That name picks the
                // preference counter that is increased, such as deaths_saw, and is also passed to
                // the launcher's logDeath.
                switch (event.ordinal()) {
                    case 2:
                        deathCause = "ghost";
                        HazardsGame.getInstance().preferences.addInt(String.format("deaths_%s", deathCause), 1);
                        break;
                    case 3:
                        deathCause = "wall";
                        HazardsGame.getInstance().preferences.addInt(String.format("deaths_%s", deathCause), 1);
                        break;
                    case 4:
                        deathCause = "saw";
                        HazardsGame.getInstance().preferences.addInt(String.format("deaths_%s", deathCause), 1);
                        break;
                    case 5:
                        deathCause = "bullet";
                        HazardsGame.getInstance().preferences.addInt(String.format("deaths_%s", deathCause), 1);
                        break;
                    case 6:
                        deathCause = "laser";
                        HazardsGame.getInstance().preferences.addInt(String.format("deaths_%s", deathCause), 1);
                        break;
                    default:
                        // Not a death event
                        continue;
                }

                AndroidLauncher launcher = (AndroidLauncher) HazardsGame.getInstance().appContext;

                launcher.logDeath(deathCause);

                // The world is told about the death only after the stats and the log call, so the
                // GAMEOVER check on the next loop pass can see a state change made here.
                gameLogic.onDeath(event);
            }

        }

        // The header shows whole seconds of world time. It keeps counting during slow motion, but
        // only at a quarter of the speed.
        scoreLabel.setText(String.valueOf((int) gameLogic.elapsedTime));

        // UI actions run on the real frame time, not the paused or slowed world step, so dialogs
        // still animate while paused. The step is capped at 1/30 second, so a 0.2-second hitch
        // advances animations by only about 0.033 seconds.
        stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
        stage.draw();


        // The HUD reacts to the world state ordinal after drawing. Ordinal 0 shows the controls, 1
        // hides them and counts ad time, and 2 runs the one-time end-of-run work.
        switch (gameLogic.gameState.ordinal()) {

            case 0: {

                // controlsShown is true while the controls are shown at full scale. The flag makes
                // each set of scale actions queue once per state change instead of every frame.
                if (!controlsShown) {

                    // All four controls grow to full scale over 0.3 seconds. The panels start at
                    // scale 0, so this is when they first appear.
                    pauseButtonLeft.addAction(Actions.scaleTo(1f, 1f, 0.3f, Interpolation.fade));
                    pauseButtonRight.addAction(Actions.scaleTo(1f, 1f, 0.3f, Interpolation.fade));
                    leftPanel.addAction(Actions.scaleTo(1f, 1f, 0.3f, Interpolation.fade));
                    rightPanel.addAction(Actions.scaleTo(1f, 1f, 0.3f, Interpolation.fade));

                    controlsShown = true;
                }

                break;
            }

            case 1: {

                // The controls are scaled back to 0 once, on the first frame in this state after
                // they were shown.
                if (controlsShown) {

                    pauseButtonLeft.addAction(Actions.scaleTo(0f, 0f, 0.3f, Interpolation.fade));
                    pauseButtonRight.addAction(Actions.scaleTo(0f, 0f, 0.3f, Interpolation.fade));
                    leftPanel.addAction(Actions.scaleTo(0f, 0f, 0.3f, Interpolation.fade));
                    rightPanel.addAction(Actions.scaleTo(0f, 0f, 0.3f, Interpolation.fade));

                    controlsShown = false;
                }

                AdsManager profile = HazardsGame.getInstance().profile;
                if (!profile.isAdRemoved()) {
                    // secondsSinceInterstitial accumulates frame time while the state ordinal is 1
                    // and ads are not removed. It is one of the interstitial thresholds checked at
                    // game end.
                    profile.secondsSinceInterstitial += delta;
                }

                break;
            }

            case 2: {
                // Guarded by gameEnded, so this block runs only on the first frame in state 2,
                // even though the state stays at 2.
                if (!gameEnded) {

                    AndroidLauncher launcher = (AndroidLauncher) HazardsGame.getInstance().appContext;
                    // The score is the elapsed time truncated to whole seconds. The same
                    // truncation is used for the challenge check and the dialog.
                    int score = (int) gameLogic.elapsedTime;

                    // Submit the score to the leaderboard of the played mode
                    switch (levelConfig.name) {
                        // Each level name maps to its own leaderboard string resource. A name not
                        // listed here submits nothing.
                        case "classic":
                            launcher.signInManager.submitScore(launcher.getString(R.string.leaderboard_classic), score);
                            break;
                        case "classic_plus":
                            launcher.signInManager.submitScore(launcher.getString(R.string.leaderboard_classic_2), score);
                            break;
                        case "classic_plus_plus":
                            launcher.signInManager.submitScore(launcher.getString(R.string.leaderboard_classic_3), score);
                            break;
                        case "four_walls":
                            launcher.signInManager.submitScore(launcher.getString(R.string.leaderboard_4_walls), score);
                            break;
                        case "bullets":
                            launcher.signInManager.submitScore(launcher.getString(R.string.leaderboard_bullets), score);
                            break;
                        case "sawmill":
                            launcher.signInManager.submitScore(launcher.getString(R.string.leaderboard_sawmill), score);
                            break;
                        case "lasers":
                            launcher.signInManager.submitScore(launcher.getString(R.string.leaderboard_lasers), score);
                            break;
                        case "laser_cross":
                            launcher.signInManager.submitScore(launcher.getString(R.string.leaderboard_laser_x), score);
                            break;
                        case "split":
                            launcher.signInManager.submitScore(launcher.getString(R.string.leaderboard_split), score);
                            break;
                        case "quad":
                            launcher.signInManager.submitScore(launcher.getString(R.string.leaderboard_quad), score);
                            break;
                        case "rotor":
                            launcher.signInManager.submitScore(launcher.getString(R.string.leaderboard_rotor), score);
                            break;
                        case "slaughterhouse":
                            launcher.signInManager.submitScore(launcher.getString(R.string.leaderboard_slaughterhouse), score);
                            break;
                        default:
                            break;
                    }

                    Bundle levelBundle = new Bundle();
                    levelBundle.putString("level_name", levelConfig.name);
                    // The int score is widened to a long for the bundle.
                    levelBundle.putLong("score", (int) gameLogic.elapsedTime);
                    levelBundle.putBoolean("is_challenge", isChallenge);
                    launcher.analytics.logger.logEvent("level_end", levelBundle);

                    challengeCompleted = false;
                    Challenges challenges = HazardsGame.getInstance().challenges;

                    HazardsGame.log("CHALLENGES: Checking challenge completed");

                    // The check compares the tracker's current challenge name directly with this
                    // level's name. It does not use the isChallenge field set at construction.
                    if (challenges.currentChallenge.equals(levelConfig.name)) {

                        // Here the comparison is inclusive. With a target of 30, an elapsed time
                        // of 30.4 truncates to 30 and completes the challenge.
                        if ((int) gameLogic.elapsedTime >= challenges.getTargetScore()) {
                            HazardsGame.log("CHALLENGES: challenge completed");

                            // The reward and rank name are read at the current level before any
                            // counter below changes.
                            int reward = Challenges.rewards.get(challenges.currentLevel);
                            String rankName = challenges.getRankName(challenges.currentLevel);
                            Analytics analytics = ((AndroidLauncher) HazardsGame.getInstance().appContext).analytics;
                            Bundle challengeBundle = new Bundle();
                            challengeBundle.putString("challenge_level", rankName);
                            analytics.logger.logEvent("challenge_completed", challengeBundle);
                            analytics.logCurrencyEarned("challenge", reward);
                            HazardsGame.getInstance().preferences.addInt("currency", reward);

                            HazardsGame.getInstance().preferences.addInt(String.format("challenges_completed_%s", challenges.currentLevel), 1);
                            HazardsGame.getInstance().preferences.addInt("challenges_completed_total", 1);

                            // Adds one to the stored challenge level. The tracker is reloaded from
                            // preferences at the end of this branch.
                            HazardsGame.getInstance().preferences.addInt("challenge_current_level", 1);

                            int level = challenges.currentLevel;

                            // Level 0 completions add to challenge_streak and level 5 completions
                            // add to challenge_master_streak. Levels in between change neither
                            // counter.
                            if (level == 0) {

                                HazardsGame.getInstance().preferences.addInt("challenge_streak", 1);

                            } else if (level == 5) {

                                HazardsGame.getInstance().preferences.addInt("challenge_master_streak", 1);
                            }

                            // Only the tracker is reloaded. The screen's challengeIndex,
                            // targetScore and isChallenge keep the values of the challenge that
                            // was just played, and the result dialog shows those.
                            challenges.loadCurrentChallenge();

                            challengeCompleted = true;
                        } else {
                            HazardsGame.log("CHALLENGES: challenge not completed");
                        }

                    } else {
                        HazardsGame.log("CHALLENGES: wrong mode");
                    }

                    // Save high score

                    if (isNewHighScore()) {
                        // The high score is stored as the full float elapsed time. bestScore, read
                        // through getHighScore, is an int.
                        HazardsGame.getInstance().preferences.putFloat(levelConfig.highScoreKey, gameLogic.elapsedTime);
                    }

                    // The games-played counter goes up on every run, whether or not the run
                    // counted for a challenge.
                    HazardsGame.getInstance().preferences.addInt(levelConfig.gamesPlayedKey, 1);

                    AdsManager profile = HazardsGame.getInstance().profile;
                    if (!profile.isAdRemoved()) {
                        // Counts finished runs toward the 3-run interstitial threshold, but only
                        // while ads are not removed.
                        profile.retryCount++;
                    }
                    // Set before the rest of the dialog work. From the next frame on it skips this
                    // block and quarters the world step.
                    gameEnded = true;

                    // Slides the header back to where the constructor placed it, above the top
                    // edge. SwingIn(2) pulls it back a little before it leaves.
                    scoreLabel.addAction(Actions.moveTo(scoreLabel.getX(), scoreLabel.getHeight() + 1080, 0.3f, new Interpolation.SwingIn(2)));

                    // The result dialog normally appears 0.2 seconds after game end.
                    float delay = 0.2f;
                    AdsManager adsProfile = HazardsGame.getInstance().profile;
                    // An interstitial is scheduled only when ads are not removed, one is loaded,
                    // secondsSinceInterstitial has reached 60 and retryCount has reached 3. For example, the
                    // third game end after 60 seconds of accumulated frame time qualifies, while
                    // the second does not. Both counters are reset only inside showInterstitialAction.
                    if (!adsProfile.isAdRemoved() && ((AdManager) adsProfile.host).isLoaded()
                            && adsProfile.secondsSinceInterstitial >= 60f && adsProfile.retryCount >= 3) {

                        // Show the ad
                        stage.addAction(Actions.delay(delay, showInterstitialAction));
                        // When an interstitial is queued at 0.2 seconds, the dialog waits until
                        // 0.6 seconds, 0.4 seconds after the ad request.
                        delay = 0.6f;

                    } else {
                        HazardsGame.getInstance().profile.showBannerAd();
                    }

                    ResultDialog dialog = gameOverMenu;

                    Stage currentStage = stage;
                    dialog.clearActions();
                    dialog.setScale(0);

                    // A single shared buffer builds every text in the dialog. Label.setText copies
                    // the buffer's characters, so it can be cleared and reused right after each
                    // call.
                    StringBuilder titleText = dialog.tempBuffer;

                    titleText.length = 0;

                    int dialogWidth = 0;

                    // A challenge run gets a title coloured by its rank's metal and a wider
                    // dialog. Other runs get a grey "Game Over" title.
                    if (dialog.game.isChallenge) {
                        dialog.titleLabel.getColor().set(Colors.metals.get(dialog.game.challengeIndex));
                        if (dialog.game.challengeCompleted) {
                            titleText.append("Challenge Completed");
                        } else {
                            titleText.append("Challenge Failed");
                        }

                        dialogWidth = 1000;
                    } else {
                        dialog.titleLabel.getColor().set(Colors.lightGrey);
                        titleText.append("Game Over");
                        dialogWidth = 800;
                    }

                    dialog.titleLabel.setText(dialog.tempBuffer);

                    // The dialog is 1000 by 460 for challenges and 800 by 460 otherwise, centred
                    // on the screen at y 540.
                    dialog.setSize(dialogWidth, 460);
                    dialog.setPosition(GameConfig.scaledWidth / 2f, 540, Align.center);
                    dialog.setOrigin(Align.center);
                    dialog.headerTable.setX(dialogWidth / 2f, Align.center);
                    // The two buttons are placed 100 units on either side of the dialog's centre.
                    // For width 800, play is at x 500 and return is at x 300.
                    dialog.playButton.setX(dialogWidth / 2f + 100, Align.center);
                    dialog.returnButton.setX(dialogWidth / 2f - 100, Align.center);

                    StringBuilder text = dialog.tempBuffer;

                    text.length = 0;

                    text.append("\"");

                    // The death type uses the same ordinals 2 to 6 as the event switch in render.
                    // Any other ordinal adds no quote, which leaves just two quote marks.
                    int deathType = dialog.game.gameLogic.deathInfo.ordinal();
                    Array<String> quotes;

                    switch (deathType) {

                        case 2:
                            quotes = GameConfig.ghostQuotes;
                            text.append(quotes.random());
                            break;

                        case 3:
                            quotes = GameConfig.wallQuotes;
                            text.append(quotes.random());
                            break;

                        case 4:
                            quotes = GameConfig.sawQuotes;
                            text.append(quotes.random());
                            break;

                        case 5:
                            quotes = GameConfig.bulletQuotes;
                            text.append(quotes.random());
                            break;

                        case 6:
                            quotes = GameConfig.beamQuotes;
                            text.append(quotes.random());
                            break;
                    }

                    text.append("\"");

                    dialog.subtitleLabel.setText(dialog.tempBuffer);


                    // The stats table is rebuilt on each showing. The first row holds the headings
                    // and the second holds the values.
                    dialog.statsPanel.clearChildren();

                    // Challenge runs get a Target column first. A run that is not a new high score
                    // also gets Score and Best, while a new high score shows a single "New
                    // Highscore" column.
                    if (dialog.game.isChallenge) {
                        dialog.statsPanel.add(dialog.targetLabel).grow();
                    }

                    if (dialog.game.isNewHighScore()) {
                        text = dialog.tempBuffer;
                        text.length = 0;
                        text.append("New Highscore");
                        dialog.scoreLabel.setText(dialog.tempBuffer);
                        dialog.statsPanel.add(dialog.scoreLabel).grow();
                    } else {
                        text = dialog.tempBuffer;
                        text.length = 0;
                        text.append("Score");
                        dialog.scoreLabel.setText(dialog.tempBuffer);
                        dialog.statsPanel.add(dialog.scoreLabel).grow();
                        dialog.statsPanel.add(dialog.bestLabel).grow();
                    }

                    dialog.statsPanel.row();

                    // The target value uses the same metal colour as the title, indexed by
                    // challengeIndex.
                    if (dialog.game.isChallenge) {
                        text = dialog.tempBuffer;
                        text.length = 0;
                        text.append(dialog.game.targetScore);
                        dialog.targetValueLabel.setText(dialog.tempBuffer);

                        dialog.targetValueLabel.getColor().set(Colors.metals.get(dialog.game.challengeIndex));
                        dialog.statsPanel.add(dialog.targetValueLabel);
                    }

                    // This repeats the isNewHighScore check above, so each value lines up under
                    // its heading.
                    if (dialog.game.isNewHighScore()) {
                        text = dialog.tempBuffer;
                        text.length = 0;
                        text.append((int) dialog.game.gameLogic.elapsedTime);
                        dialog.scoreValueLabel.setText(dialog.tempBuffer);
                        dialog.statsPanel.add(dialog.scoreValueLabel);
                    } else {
                        text = dialog.tempBuffer;
                        text.length = 0;
                        text.append((int) dialog.game.gameLogic.elapsedTime);
                        dialog.scoreValueLabel.setText(dialog.tempBuffer);
                        text = dialog.tempBuffer;
                        text.length = 0;
                        text.append(dialog.game.bestScore);
                        dialog.bestValueLabel.setText(dialog.tempBuffer);
                        dialog.statsPanel.add(dialog.scoreValueLabel);
                        dialog.statsPanel.add(dialog.bestValueLabel);
                    }

                    dialog.statsPanel.pack();
                    dialog.statsPanel.setOrigin(Align.center);
                    dialog.statsPanel.setTransform(true);
                    // After pack, the table is squashed to zero height around its centre, and the
                    // delayed action below unfolds it vertically over 0.5 seconds.
                    dialog.statsPanel.setScale(1, 0);

                    // Every child is removed and the four parts are added back in a fixed order.
                    // Actors added later draw on top of earlier ones.
                    dialog.clearChildren(true);

                    dialog.addActor(dialog.contentPanel);
                    dialog.addActor(dialog.headerTable);
                    dialog.addActor(dialog.playButton);
                    dialog.addActor(dialog.returnButton);

                    // Both animations wait for the same delay: 0.2 seconds, or 0.6 seconds after
                    // an interstitial is queued.
                    dialog.addAction(Actions.delay(delay, Actions.scaleTo(1f, 1f, 0.3F, Interpolation.fade)));
                    dialog.statsPanel.addAction(Actions.delay(delay, Actions.scaleTo(1f, 1f, 0.5F, Interpolation.fade)));

                    // From here on, opening the dialog follows the same steps as showPauseMenu.
                    dialog.removeCaptureListener(dialog.touchBlocker);
                    dialog.focusActor = null;
                    Actor focus = currentStage.getKeyboardFocus();
                    // Same focus handling as in showPauseMenu.
                    if ((focus != null) && (!focus.isDescendantOf(dialog))) {
                        dialog.focusActor = focus;
                    }
                    currentStage.addActor(dialog);
                    currentStage.cancelTouchFocus();
                    currentStage.setKeyboardFocus(dialog);

                }

                break;
            }
        }

    }
}
