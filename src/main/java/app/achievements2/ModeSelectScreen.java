/*
 * Builds the game-mode picker from a fixed list of twelve LevelRecords and shows one mode at a
 * time: its title, quoted description, preview image, a stats panel, and a row of selector dots.
 * The constructor restores the last chosen index from preferences, builds every widget, and then
 * queues the intro animations. The buttons, the swipe listener and the two static selectors change
 * selectedIndex, swap which selector dot is shown, and call refreshSelection. That method saves
 * the index, rebuilds the stats through refreshStats and redraws the rest. hideButtons plays the
 * intro in reverse, and goBack and StartGameListener call it before queuing the next screen.
 */
package app.achievements2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.Align;

import app.game.HazardsGame;
import app.game2.Colors;
import app.game2.GameConfig;
import app.game2.GameConfig.GameModeType;
import app.game2.RemoveAfterDelay;
import app.physics.factory.EntityFactory;
import game.level.LevelRecord;

public class ModeSelectScreen extends BaseScreen {

    /**
     * Holds modes.get(selectedIndex) once the constructor or refreshSelection has run.
     * StartGameListener reads it to build the GameScreen, so it must stay in step with
     * selectedIndex.
     */
    public LevelRecord selectedMode;
    /**
     * An index into modes, which selectNext and selectPrevious keep between 0 and modes.size - 1
     * by wrapping. It also names the selector actors: front dots are "f" plus the index.
     */
    public int selectedIndex = 0;
    public Array<LevelRecord> modes;
    public ImageButton previousButton;
    public ImageButton nextButton;
    public ImageButton returnButton;
    public ImageButton playButton;
    /**
     * Parent of infoTable, titleTable and selector. Because it is a transform group, scaling it
     * from 0 to 1 on entry and back to 0 in hideButtons also scales all three children, including
     * statsTable.
     */
    public WidgetGroup modeStack;
    public Table statsTable;
    public Table infoTable;
    public Image previewImage;
    public Label descriptionLabel;
    public Label titleLabel;
    public Table titleTable;
    /**
     * Holds one Stack per mode in list order. Each Stack has a back image named "b" plus its index
     * and a front image named "f" plus its index.
     */
    public HorizontalGroup selector;

    public ModeSelectScreen() {
        modes = new Array<>();
        modes.add(new LevelRecord("classic", "Classic", "The original.", GameModeType.CLASSIC, 12));
        modes.add(new LevelRecord("classic_plus", "Classic+", "The original, but harder.", GameModeType.CLASSIC_PLUS, 10));
        modes.add(new LevelRecord("classic_plus_plus", "Classic++", "The harder original, but harder.", GameModeType.CLASSIC_PLUS_PLUS, 6));
        modes.add(new LevelRecord("four_walls", "4 Walls", "Do not get trapped.", GameModeType.FOUR_WALLS, 8));
        modes.add(new LevelRecord("bullets", "Bullets", "Turrets go brrr.", GameModeType.BULLETS, 8));
        modes.add(new LevelRecord("sawmill", "Sawmill", "TIMBEEEEEEEEEEEEEEER.", GameModeType.SAWMILL, 10));
        modes.add(new LevelRecord("lasers", "Lasers", "Do not stare into the lasers.", GameModeType.LASERS, 10));
        modes.add(new LevelRecord("laser_cross", "Laser X", "You spin me right 'round, baby.", GameModeType.LASER_CROSS, 10));
        modes.add(new LevelRecord("split", "Split", "Double the fun!", GameModeType.SPLIT, 8));
        modes.add(new LevelRecord("quad", "Quad", "Quadruple the fun!", GameModeType.QUAD, 6));
        modes.add(new LevelRecord("rotor", "Rotor", "Round and round we go!", GameModeType.ROTOR, 8));
        modes.add(new LevelRecord("slaughterhouse", "Slaughterhouse", "Good luck, you will need it.", GameModeType.SLAUGHTERHOUSE, 4));

        // Restores the index that refreshSelection stores under "selected_mode", or 0 the first
        // time.
        selectedIndex = HazardsGame.getInstance().preferences.preferences.getInteger("selected_mode", 0);

        selectedMode = modes.get(selectedIndex);

        //back button
        returnButton = EntityFactory.createDefaultButton(skin, "return", -200, 980);
        returnButton.setTransform(true);
        returnButton.setOrigin(Align.center);
        returnButton.setScale(0.65F);
        returnButton.addListener(new ExitClickListener(this));
        stage.addActor(returnButton);

        //start button
        playButton = EntityFactory.createButton(skin, "play", GameConfig.scaledWidth / 2F, 100, Colors.red, Colors.lightGrey);
        playButton.setTransform(true);
        playButton.setOrigin(Align.center);
        playButton.setScale(0);
        playButton.addListener(new StartGameListener(this));
        stage.addActor(playButton);

        // Next and previous sit 180 either side of the horizontal centre and start at y -200, where
        // hideButtons also returns them.
        nextButton = EntityFactory.createDefaultButton(skin, "next", (GameConfig.scaledWidth / 2F) + 180, -200);
        nextButton.setTransform(true);
        nextButton.setOrigin(Align.center);
        nextButton.setScale(0.75F);
        nextButton.addListener(new NextModeListener(this));
        stage.addActor(nextButton);

        previousButton = EntityFactory.createDefaultButton(skin, "back", (GameConfig.scaledWidth / 2F) - 180, -200);
        previousButton.setTransform(true);
        previousButton.setOrigin(Align.center);
        previousButton.setScale(0.75F);
        previousButton.addListener(new PreviousModeListener(this));
        stage.addActor(previousButton);

        //base container for the other items
        modeStack = new WidgetGroup();
        // The 1200 by 650 size sets the local frame for the children placed below. titleTable is
        // centred at (600, 650), the top edge, and selector at (600, 4), the bottom edge, so both
        // straddle the panel's border at its horizontal middle.
        modeStack.setSize(1200, 650);
        modeStack.setPosition(GameConfig.scaledWidth / 2F, 590, Align.center);
        modeStack.setOrigin(Align.center);
        modeStack.setTransform(true);
        // Starts collapsed to a point at its centre and grows out in 0.3 seconds in the intro.
        modeStack.setScale(0);
        modeStack.addListener(new ModeSwipeListener(this));

        //information table
        infoTable = new Table(null);
        infoTable.align(Align.center);
        infoTable.setBackground(skin.newDrawable("roundedrect", Colors.charcoal));
        infoTable.top();
        infoTable.padTop(60);
        infoTable.setFillParent(true);

        //mode description
        descriptionLabel = new Label(String.format("\"%s\"", selectedMode.description), skin.get("smallHeader", Label.LabelStyle.class));
        descriptionLabel.setAlignment(Align.center);
        descriptionLabel.getColor().set(Colors.cyan);
        descriptionLabel.setName("ModeDesc2");
        infoTable.add(descriptionLabel);


        infoTable.row();
        //mode preview
        Texture previewTexture = HazardsGame.getInstance().menus.images.getModeImage(selectedMode.name);
        // Only here is the texture wrapped in a TextureRegion first. refreshSelection builds its
        // drawable straight from the texture.
        TextureRegionDrawable previewDrawable = new TextureRegionDrawable(new TextureRegion(previewTexture));
        // Scaling.fit keeps the preview's aspect ratio inside the 585 by 270 size, centred.
        previewImage = new Image(previewDrawable, Scaling.fit, Align.center);
        previewImage.setSize(585, 270);
        Container<Image> previewContainer = new Container<>();
        previewContainer.setActor(previewImage);
        // a new background also takes its padding from the drawable's borders
        Drawable previewBackground = skin.newDrawable("roundedrect", Colors.lightGrey);
        previewContainer.setBackground(previewBackground);
        // then a uniform padding of 5 replaces it
        previewContainer.pad(5.0F);
        infoTable.add(previewContainer).padTop(20);
        infoTable.row();

        //score widgets
        statsTable = new Table(null);
        // space takes top, left, bottom, right. This gives 10 above and below each cell and 100 on
        // each side, so the columns sit well apart.
        statsTable.defaults().space(10, 100, 10, 100);
        statsTable.setBackground(skin.newDrawable("roundedrect", Colors.almostBlack));
        statsTable.setTransform(true);
        // Flattened vertically (x scale 1, y scale 0) so it can open to full height over 0.5
        // seconds at the end of the constructor.
        statsTable.setScale(1, 0);
        // Must come after statsTable is created and selectedMode is set, because refreshStats
        // clears and fills statsTable from selectedMode.
        refreshStats();
        Cell<Table> statsCell = infoTable.add(statsTable);
        statsCell.padTop(30);
        // expandX and fillX stretch the stats panel across infoTable's width instead of its packed
        // width.
        statsCell.expandX();
        statsCell.fillX();

        titleLabel = new Label(selectedMode.title, skin.get("largeHeader", Label.LabelStyle.class));
        titleLabel.setName("ModeName2");
        titleTable = new Table(null);
        titleTable.add(titleLabel);
        // pack takes the label's preferred width. Then the height is forced to 118, so only the
        // width comes from the text.
        titleTable.pack();
        titleTable.setHeight(118);
        titleTable.setPosition(600, 650, Align.center);
        titleTable.setTransform(true);
        titleTable.setOrigin(Align.center);

        //selector
        selector = new HorizontalGroup();
        selector.align(Align.center);

        // For each mode, a challenge mode gets a light grey star outline and the others a
        // slider-knob image. A coloured front of the same shape sits over it at scale 0, except
        // for the selected mode, which starts at 0.6 to match the back.
        for (int x = 0; x < modes.size; x++) {
            boolean hasTarget = HazardsGame.getInstance().challenges.isCurrent(modes.get(x).name);
            Actor back;
            Group selectItem = new Stack();
            if (hasTarget) {
                back = new Image(skin.newDrawable("smallstar", Colors.lightGrey));
            } else {
                back = new Image(skin.getRegion("sliderknob"));
            }
            back.setOrigin(Align.center);
            back.setScale(0.6F);
            back.setName("b" + x);
            selectItem.addActor(back);

            Actor front;
            if (hasTarget) {
                // The same currentLevel is read for every mode, so all stars share one colour from
                // Colors.metals.
                int lv = HazardsGame.getInstance().challenges.currentLevel;
                front = new Image(skin.newDrawable("smallstar", Colors.metals.get(lv)));
            } else {
                front = new Image(skin.newDrawable("sliderknob", Colors.red));
            }
            front.setOrigin(Align.center);
            front.setScale(0);
            // Only the restored index shows its front at first. Later changes animate fronts
            // through selectNext and selectPrevious.
            if (x == selectedIndex)
                front.setScale(0.6F);
            front.setName("f" + x);
            selectItem.addActor(front);

            selector.addActor(selectItem);
        }

        // pack sizes the row to its items so that setPosition with Align.center can centre it at x
        // 600, the panel's middle.
        selector.pack();
        selector.setPosition(600, 4, Align.center);

        modeStack.addActor(infoTable);
        modeStack.addActor(titleTable);
        modeStack.addActor(selector);
        stage.addActor(modeStack);

        // The intro, with the same 0.3-second SwingOut for all four buttons, the fade-in scale of
        // modeStack, and a slower 0.5-second opening for the stats.
        playButton.addAction(Actions.scaleTo(1F, 1F, 0.3F, new Interpolation.SwingOut(2f)));
        // Keeps the y of 980 and moves the button so its centre lands at 100 plus the value of
        // maxScreenDimension, since subtracting half the width turns the centre target into a
        // left-edge x.
        returnButton.addAction(Actions.moveTo(100 - returnButton.getWidth() / 2F + HazardsGame.maxScreenDimension(), returnButton.getY(), 0.3F, new Interpolation.SwingOut(2f)));
        // moveToAligned keeps the button's current centre x and lifts its centre from -200 to y
        // 100, the height of the play button.
        nextButton.addAction(Actions.moveToAligned(nextButton.getX(Align.center), 100, Align.center, 0.3F, new Interpolation.SwingOut(2f)));
        previousButton.addAction(Actions.moveToAligned(previousButton.getX(Align.center), 100, Align.center, 0.3F, new Interpolation.SwingOut(2f)));
        modeStack.addAction(Actions.scaleTo(1F, 1F, 0.3F, Interpolation.fade));
        statsTable.addAction(Actions.scaleTo(1F, 1F, 0.5F, Interpolation.fade));
    }

    /**
     * The intro in reverse: the play button shrinks, the return button returns to x -200, next and
     * previous drop to y -200, and modeStack collapses. Each takes 0.3 seconds, the same delay
     * that callers pass to RemoveAfterDelay when they queue the next screen.
     */
    public final void hideButtons() {
        playButton.addAction(Actions.scaleTo(0F, 0F, 0.3F, new Interpolation.SwingIn(2f)));
        returnButton.addAction(Actions.moveTo(-200, returnButton.getY(), 0.3F, new Interpolation.SwingIn(2f)));
        nextButton.addAction(Actions.moveTo(nextButton.getX(), -200, 0.3F, new Interpolation.SwingIn(2f)));
        previousButton.addAction(Actions.moveTo(previousButton.getX(), -200, 0.3F, new Interpolation.SwingIn(2f)));
        modeStack.addAction(Actions.scaleTo(0F, 0F, 0.3F, Interpolation.fade));
    }

    @Override
    public void render(float deltaTime) {
        super.render(deltaTime);
        // Passing false applies the viewport without recentring its camera, before the stage
        // updates its actions and draws.
        stage.getViewport().apply(false);
        stage.act(deltaTime);
        stage.draw();
    }

    @Override
    public void goBack() {
        hideButtons();
        // The main menu is built here and handed to RemoveAfterDelay with the 0.3-second delay
        // used by the hide animations.
        stage.addAction(new RemoveAfterDelay(0.3F, new MainMenuScreen()));
    }

    /**
     * selectedIndex must already hold the new value, as selectNext and selectPrevious set it
     * before calling this. Otherwise the text, image, stats and saved preference would all show
     * the old mode.
     */
    public final void refreshSelection() {
        selectedMode = modes.get(selectedIndex);
        // Saves the choice under the key the constructor reads, so the screen reopens on this
        // mode.
        HazardsGame.getInstance().preferences.putInt("selected_mode", selectedIndex);
        refreshStats();
        titleLabel.setText(selectedMode.title);
        descriptionLabel.setText(String.format("\"%s\"", selectedMode.description));
        previewImage.setDrawable(new TextureRegionDrawable(HazardsGame.getInstance().menus.images.getModeImage(selectedMode.name)));

        // Drops any scale action still running from a quick earlier change before it snaps to y
        // scale 0, so every change replays a full 0.3-second opening.
        statsTable.clearActions();
        statsTable.setScale(1, 0);
        statsTable.addAction(Actions.scaleTo(1F, 1F, 0.3F, Interpolation.fade));
    }

    /**
     * Rebuilds the whole stats grid for selectedMode: a header row, then a value row. There are
     * two columns (best score and games played), or three when a challenge is current for the
     * mode, and then the target column comes first.
     */
    public final void refreshStats() {
        statsTable.clearChildren();

        Label highScoreTitleLabel = new Label("Best\nScore", skin.get("smallText", Label.LabelStyle.class));
        highScoreTitleLabel.setAlignment(Align.center);

        Label gamesPlayedTitleLabel = new Label("Games\nPlayed", skin.get("smallText", Label.LabelStyle.class));
        gamesPlayedTitleLabel.setAlignment(Align.center);

        Label highScoreLabel = new Label("" + selectedMode.getHighScore(), skin.get("mediumHeader", Label.LabelStyle.class));
        highScoreLabel.getColor().set(Colors.red);
        highScoreLabel.setAlignment(Align.center);
        // Games played comes from preferences under the mode's gamesPlayedKey and shows 0 when
        // nothing has been stored.
        Label gamesPlayedLabel = new Label("" + HazardsGame.getInstance().preferences.getInt(selectedMode.gamesPlayedKey, 0), skin.get("mediumHeader", Label.LabelStyle.class));
        gamesPlayedLabel.getColor().set(Colors.red);
        gamesPlayedLabel.setAlignment(Align.center);
        boolean hasTarget = HazardsGame.getInstance().challenges.isCurrent(selectedMode.name);

        if (hasTarget) {
            Label targetTitleLabel = new Label("Target\nScore", skin.get("smallText", Label.LabelStyle.class));
            targetTitleLabel.setAlignment(Align.center);
            // uniform gives every header cell the same size, and the value cells below follow
            // their columns. This keeps two or three equal columns.
            statsTable.add(targetTitleLabel).uniform();
        }

        statsTable.add(highScoreTitleLabel).uniform();
        statsTable.add(gamesPlayedTitleLabel).uniform();
        statsTable.row();
        if (hasTarget) {
            // Only read when a challenge is current. The target text is coloured from
            // Colors.metals at currentLevel, the same colour as the selector stars.
            int score = HazardsGame.getInstance().challenges.getTargetScore();
            int col = HazardsGame.getInstance().challenges.currentLevel;
            Label targetLabel = new Label("" + score, skin.get("mediumHeader", Label.LabelStyle.class));
            targetLabel.getColor().set(Colors.metals.get(col));
            targetLabel.setAlignment(Align.center);
            statsTable.add(targetLabel);
        }
        statsTable.add(highScoreLabel);
        statsTable.add(gamesPlayedLabel);
        // uniform padding of 10 on every side of the table
        statsTable.pad(10.0F);
        // pack sets the table to its new preferred size. The origin is recentred only after that,
        // because Align.center depends on the size and the y-scale animation should open from the
        // middle.
        statsTable.pack();
        statsTable.setOrigin(Align.center);
    }

    /**
     * Shrinks the current front dot over 0.1 seconds, advances the index and wraps at the end:
     * with twelve modes, 11 becomes 12 and then 0. It grows the new front to 0.6 before
     * refreshing.
     */
    public static void selectNext(ModeSelectScreen owner) {
        owner.selector.findActor("f" + owner.selectedIndex).addAction(Actions.scaleTo(0, 0, 0.1F));
        owner.selectedIndex++;
        if (owner.selectedIndex == owner.modes.size) owner.selectedIndex = 0;
        owner.selector.findActor("f" + owner.selectedIndex).addAction(Actions.scaleTo(0.6F, 0.6F, 0.1F));
        owner.refreshSelection();
    }


    /**
     * Mirrors selectNext in the other direction. Index 0 goes to -1 and wraps to modes.size - 1,
     * which is 11 for twelve modes.
     */
    public static void selectPrevious(ModeSelectScreen owner) {
        owner.selector.findActor("f" + owner.selectedIndex).addAction(Actions.scaleTo(0, 0, 0.1F));
        owner.selectedIndex--;
        if (owner.selectedIndex == -1) owner.selectedIndex = owner.modes.size - 1;
        owner.selector.findActor("f" + owner.selectedIndex).addAction(Actions.scaleTo(0.6F, 0.6F, 0.1F));
        owner.refreshSelection();
    }
}
