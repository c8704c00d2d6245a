package app.achievements2;

import app.game.HazardsGame;
import app.game2.Colors;
import app.game2.GameConfig;
import app.game2.GameConfig.GameModeType;
import app.game2.RemoveAfterDelay;
import app.physics.factory.EntityFactory;
import game.level.LevelRecord;

/**
 * Lets the player browse the modes one at a time and start one; the chosen index persists under
 * "selected_mode".
 */
public class ModeSelectScreen extends BaseScreen {

    public LevelRecord selectedMode;
    public int selectedIndex = 0;
    public d.b.b.a0.a_2<LevelRecord> modes;
    public d.b.b.z.a.k.k backButton;
    public d.b.b.z.a.k.k nextButton;
    public d.b.b.z.a.k.k returnButton;
    public d.b.b.z.a.k.k playButton;
    public d.b.b.z.a.k.h0 modeStack;
    public d.b.b.z.a.k.z statsTable;
    public d.b.b.z.a.k.z infoTable;
    public d.b.b.z.a.k.j previewImage;
    public d.b.b.z.a.k.m modeNameLabel;
    public d.b.b.z.a.k.m titleLabel;
    public d.b.b.z.a.k.z titleTable;
    public d.b.b.z.a.k.i selector;

    public ModeSelectScreen() {
        // The order of these additions fixes each mode's index, which is saved in preferences and
        // used in the selector names "b"+index and "f"+index, so reordering changes what a saved
        // index points to.
        modes = new d.b.b.a0.a_2<>();
        modes.b(new LevelRecord("classic", "Classic", "The original.", GameModeType.CLASSIC, 12));
        modes.b(new LevelRecord("classic_plus", "Classic+", "The original, but harder.", GameModeType.CLASSIC_PLUS, 10));
        modes.b(new LevelRecord("classic_plus_plus", "Classic++", "The harder original, but harder.", GameModeType.CLASSIC_PLUS_PLUS, 6));
        modes.b(new LevelRecord("four_walls", "4 Walls", "Do not get trapped.", GameModeType.FOUR_WALLS, 8));
        modes.b(new LevelRecord("bullets", "Bullets", "Turrets go brrr.", GameModeType.BULLETS, 8));
        modes.b(new LevelRecord("sawmill", "Sawmill", "TIMBEEEEEEEEEEEEEEER.", GameModeType.SAWMILL, 10));
        modes.b(new LevelRecord("lasers", "Lasers", "Do not stare into the lasers.", GameModeType.LASERS, 10));
        modes.b(new LevelRecord("laser_cross", "Laser X", "You spin me right 'round, baby.", GameModeType.LASER_CROSS, 10));
        modes.b(new LevelRecord("split", "Split", "Double the fun!", GameModeType.SPLIT, 8));
        modes.b(new LevelRecord("quad", "Quad", "Quadruple the fun!", GameModeType.QUAD, 6));
        modes.b(new LevelRecord("rotor", "Rotor", "Round and round we go!", GameModeType.ROTOR, 8));
        modes.b(new LevelRecord("slaughterhouse", "Slaughterhouse", "Good luck, you will need it.", GameModeType.SLAUGHTERHOUSE, 4));

        // Restores the index last saved by refreshSelection, defaulting to 0 (Classic) when
        // nothing was saved.
        selectedIndex = ((d.b.b.r.a.p) HazardsGame.getInstance().preferences.prefs).a.getInt("selected_mode", 0);

        selectedMode = modes.get(selectedIndex);

        //back button
        returnButton = EntityFactory.createDefaultButton(skin, "return", -200, 980);
        // Starts at x -200; the closing animations slide it in and hideButtons sends it back to
        // -200.
        returnButton.x = true;
        returnButton.I(1);
        returnButton.L(0.65F);
        returnButton.m(new ExitClickListener(this));
        stage.f_3.T(returnButton);

        //start button
        playButton = EntityFactory.createButton(skin, "play", GameConfig.scaledWidth / 2F, 100, Colors.red, Colors.lightGrey);
        playButton.x = true;
        playButton.I(1);
        playButton.L(0);
        playButton.m(new StartGameListener(this));
        stage.f_3.T(playButton);

        // Next and back sit 180 either side of the horizontal centre and start at y -200, where
        // hideButtons also returns them.
        nextButton = EntityFactory.createDefaultButton(skin, "next", (GameConfig.scaledWidth / 2F) + 180, -200);
        nextButton.x = true;
        nextButton.I(1);
        nextButton.L(0.75F);
        nextButton.m(new NextModeListener(this));
        stage.f_3.T(nextButton);

        backButton = EntityFactory.createDefaultButton(skin, "back", (GameConfig.scaledWidth / 2F) - 180, -200);
        backButton.x = true;
        backButton.I(1);
        backButton.L(0.75F);
        backButton.m(new PreviousModeListener(this));
        stage.f_3.T(backButton);

        //base container for the other items
        modeStack = new d.b.b.z.a.k.h0();
        modeStack.N(1200, 650);
        modeStack.K(GameConfig.scaledWidth / 2F, 590, 1);
        modeStack.I(1);
        modeStack.x = true;
        modeStack.L(0);
        // The swipe listener sits on the whole mode card, so swiping anywhere over it changes
        // mode.
        modeStack.m(new ModeSwipeListener(this));

        //information table
        infoTable = new d.b.b.z.a.k.z(null);
        infoTable.b0_2 = 1;
        infoTable.C0(skin.z("roundedrect", Colors.charcoal));
        infoTable.D0();
        infoTable.A0(60);
        infoTable.B = true;

        //mode description
        modeNameLabel = new d.b.b.z.a.k.m(String.format("\"%s\"", selectedMode.description), skin.h("smallHeader", d.b.b.z.a.k.m.a_2.class));
        modeNameLabel.W(1);
        modeNameLabel.r_2.g(Colors.cyan);
        modeNameLabel.f_3 = "ModeDesc2";
        infoTable.k0(modeNameLabel);


        infoTable.B0();
        //mode preview
        d.b.b.t.l previewTexture = HazardsGame.getInstance().menus.textures.get(selectedMode.id);
        d.b.b.z.a.l.m previewDrawable = new d.b.b.z.a.l.m(new d.b.b.t.r.d0(previewTexture));
        previewImage = new d.b.b.z.a.k.j(previewDrawable, d.b.b.a0.e0.c, 1);
        previewImage.N(585, 270);
        d.b.b.z.a.k.e_2<d.b.b.z.a.k.j> previewContainer = new d.b.b.z.a.k.e_2<>();
        previewContainer.l0(previewImage);
        // a new background also takes its padding from the drawable's borders
        d.b.b.z.a.l.g previewBackground = skin.z("roundedrect", Colors.lightGrey);
        if (previewContainer.O != previewBackground) {
            previewContainer.O = previewBackground;
            if (previewBackground == null) {
                d.b.b.z.a.k.f0.g zero = d.b.b.z.a.k.f0.a;
                previewContainer.K = zero;
                previewContainer.L = zero;
                previewContainer.M = zero;
                previewContainer.N = zero;
            } else {
                float top = previewBackground.k();
                float left = previewBackground.m();
                float bottom = previewBackground.i();
                float right = previewBackground.g();
                previewContainer.K = d.b.b.z.a.k.f0.g.b(top);
                previewContainer.L = d.b.b.z.a.k.f0.g.b(left);
                previewContainer.M = d.b.b.z.a.k.f0.g.b(bottom);
                previewContainer.N = d.b.b.z.a.k.f0.g.b(right);
            }
            previewContainer.A = true;
        }
        // then a uniform padding of 5 replaces it
        d.b.b.z.a.k.f0.g previewPadding = d.b.b.z.a.k.f0.g.b(5.0F);
        previewContainer.K = previewPadding;
        previewContainer.L = previewPadding;
        previewContainer.M = previewPadding;
        previewContainer.N = previewPadding;
        infoTable.k0(previewContainer).f(20);
        infoTable.B0();

        //score widgets
        statsTable = new d.b.b.z.a.k.z(null);
        statsTable.H.i(10, 100, 10, 100);
        statsTable.C0(skin.z("roundedrect", Colors.almostBlack));
        statsTable.x = true;
        statsTable.M(1, 0);
        // Needs selectedMode already set above, because the stats are read from it.
        refreshStats();
        d.b.b.z.a.k.c_2 statsCell = infoTable.k0(statsTable);
        statsCell.f(30);
        statsCell.r = d.b.b.z.a.k.c_2.M;
        statsCell.o = d.b.b.z.a.k.c_2.K;

        titleLabel = new d.b.b.z.a.k.m(selectedMode.name, skin.h("largeHeader", d.b.b.z.a.k.m.a_2.class));
        titleLabel.f_3 = "ModeName2";
        titleTable = new d.b.b.z.a.k.z(null);
        titleTable.k0(titleLabel);
        titleTable.j0();
        titleTable.H(118);
        titleTable.K(600, 650, 1);
        titleTable.x = true;
        titleTable.I(1);

        //selector
        selector = new d.b.b.z.a.k.i();
        selector.G = 1;

        // Each mode gets a back and a front image in one selector entry; their names must stay
        // unique, as selectNext and selectPrevious find the front by name.
        for (int x = 0; x < modes.d_5; x++) {
            // Modes with a target show a star, the rest a slider knob; refreshStats uses the same
            // check to decide whether a target column appears.
            boolean unlock = HazardsGame.getInstance().sounds.hasTarget(modes.get(x).id);
            d.b.b.z.a.b_2 back;
            d.b.b.z.a.e_2 selectItem = new d.b.b.z.a.k.y();
            if (unlock) {
                back = new d.b.b.z.a.k.j(skin.z("smallstar", Colors.lightGrey));
            } else {
                back = new d.b.b.z.a.k.j(skin.n("sliderknob"));
            }
            back.I(1);
            back.L(0.6F);
            back.f_3 = "b" + x;
            selectItem.T(back);

            d.b.b.z.a.b_2 front;
            if (unlock) {
                // The same targetTier is read for every mode, so all stars share one colour from
                // Colors.metals.
                int lv = HazardsGame.getInstance().sounds.targetTier;
                front = new d.b.b.z.a.k.j(skin.z("smallstar", Colors.metals.get(lv)));
            } else {
                front = new d.b.b.z.a.k.j(skin.z("sliderknob", Colors.red));
            }
            front.I(1);
            front.L(0);
            // Only the selected front starts at 0.6, the value selectNext animates to; the others
            // start at 0, the deselected value.
            if (x == selectedIndex)
                front.L(0.6F);
            front.f_3 = "f" + x;
            selectItem.T(front);

            selector.T(selectItem);
        }

        selector.j0();
        selector.K(600, 4, 1);

        modeStack.T(infoTable);
        modeStack.T(titleTable);
        modeStack.T(selector);
        stage.f_3.T(modeStack);

        // Entrance animations last 0.3 seconds, the stats table 0.5.
        playButton.k(a.a.b.a.a_2.l0(1F, 1F, 0.3F, new d.b.b.v.e_2.p(2F)));
        returnButton.k(a.a.b.a.a_2.X(100 - returnButton.l / 2F + HazardsGame.getLeftInset(), returnButton.k_2, 0.3F, new d.b.b.v.e_2.p(2F)));
        nextButton.k(a.a.b.a.a_2.Y(nextButton.v(1), 100, 1, 0.3F, new d.b.b.v.e_2.p(2F)));
        backButton.k(a.a.b.a.a_2.Y(backButton.v(1), 100, 1, 0.3F, new d.b.b.v.e_2.p(2F)));
        modeStack.k(a.a.b.a.a_2.l0(1F, 1F, 0.3F, d.b.b.v.e_2.b));
        statsTable.k(a.a.b.a.a_2.l0(1F, 1F, 0.5F, d.b.b.v.e_2.b));
    }

    /**
     * Reverses the entrance in 0.3 seconds; callers wait 0.3 seconds before switching screens so
     * it can finish.
     */
    public final void hideButtons() {
        playButton.k(a.a.b.a.a_2.l0(0F, 0F, 0.3F, new d.b.b.v.e_2.o(2F)));
        returnButton.k(a.a.b.a.a_2.X(-200, returnButton.k_2, 0.3F, new d.b.b.v.e_2.o(2F)));
        nextButton.k(a.a.b.a.a_2.X(nextButton.j_2, -200, 0.3F, new d.b.b.v.e_2.o(2F)));
        backButton.k(a.a.b.a.a_2.X(backButton.j_2, -200, 0.3F, new d.b.b.v.e_2.o(2F)));
        modeStack.k(a.a.b.a.a_2.l0(0F, 0F, 0.3F, d.b.b.v.e_2.b));
    }

    @Override
    public void render(float deltaTime) {
        super.render(deltaTime);
        stage.c.a(false);
        stage.F(deltaTime);
        stage.J();
    }

    /**
     * Same exit as starting a game, but back to the main menu.
     */
    @Override
    public void goBack() {
        hideButtons();
        stage.f_3.k(new RemoveAfterDelay(0.3F, new MainMenuScreen()));
    }

    /**
     * Must run after selectedIndex changes; it persists the new index on every step and rebuilds
     * the stats, title, description and preview for it.
     */
    public final void refreshSelection() {
        selectedMode = modes.get(selectedIndex);
        HazardsGame.getInstance().preferences.putInteger("selected_mode", selectedIndex);
        refreshStats();
        titleLabel.Y(selectedMode.name);
        modeNameLabel.Y(String.format("\"%s\"", selectedMode.description));
        previewImage.V(new d.b.b.z.a.l.m(HazardsGame.getInstance().menus.textures.get(selectedMode.id)));

        // The rebuilt stats table is animated again over 0.3 seconds so each change is visible.
        statsTable.n();
        statsTable.M(1, 0);
        statsTable.k(a.a.b.a.a_2.l0(1F, 1F, 0.3F, d.b.b.v.e_2.b));
    }

    /**
     * Clears and rebuilds the table as a header row and a value row. The target cell goes first in
     * both rows under the same hasTarget check; if only one row added it, values would sit under
     * the wrong headers.
     */
    public final void refreshStats() {
        statsTable.X();

        d.b.b.z.a.k.m highScoreTitleLabel = new d.b.b.z.a.k.m("Best\nScore", skin.h("smallText", d.b.b.z.a.k.m.a_2.class));
        highScoreTitleLabel.W(1);

        d.b.b.z.a.k.m gamesPlayedTitleLabel = new d.b.b.z.a.k.m("Games\nPlayed", skin.h("smallText", d.b.b.z.a.k.m.a_2.class));
        gamesPlayedTitleLabel.W(1);

        d.b.b.z.a.k.m highScoreLabel = new d.b.b.z.a.k.m("" + selectedMode.getBestScore(), skin.h("mediumHeader", d.b.b.z.a.k.m.a_2.class));
        highScoreLabel.r_2.g(Colors.red);
        highScoreLabel.W(1);
        // A mode never played has no stored count and shows 0.
        d.b.b.z.a.k.m gamesPlayedLabel = new d.b.b.z.a.k.m("" + HazardsGame.getInstance().preferences.getInteger(selectedMode.gamesPlayedKey, 0), skin.h("mediumHeader", d.b.b.z.a.k.m.a_2.class));
        gamesPlayedLabel.r_2.g(Colors.red);
        gamesPlayedLabel.W(1);
        boolean hasTarget = HazardsGame.getInstance().sounds.hasTarget(selectedMode.id);

        if (hasTarget) {
            d.b.b.z.a.k.m targetTitleLabel = new d.b.b.z.a.k.m("Target\nScore", skin.h("smallText", d.b.b.z.a.k.m.a_2.class));
            targetTitleLabel.W(1);
            statsTable.k0(targetTitleLabel).j();
        }

        statsTable.k0(highScoreTitleLabel).j();
        statsTable.k0(gamesPlayedTitleLabel).j();
        statsTable.B0();
        if (hasTarget) {
            int score = HazardsGame.getInstance().sounds.getTargetScore();
            int col = HazardsGame.getInstance().sounds.targetTier;
            d.b.b.z.a.k.m targetLabel = new d.b.b.z.a.k.m("" + score, skin.h("mediumHeader", d.b.b.z.a.k.m.a_2.class));
            targetLabel.r_2.g(Colors.metals.get(col));
            targetLabel.W(1);
            statsTable.k0(targetLabel);
        }
        statsTable.k0(highScoreLabel);
        statsTable.k0(gamesPlayedLabel);
        // uniform padding of 10 on every side of the table
        d.b.b.z.a.k.f0.g padding = d.b.b.z.a.k.f0.g.b(10.0F);
        statsTable.X = padding;
        statsTable.Y = padding;
        statsTable.Z = padding;
        statsTable.a0 = padding;
        statsTable.K = true;
        statsTable.j0();
        statsTable.I(1);
    }

    /**
     * The old front must shrink before the index moves and the new one grow after the wrap, or the
     * wrong dot animates; both take 0.1 seconds.
     */
    public static void selectNext(ModeSelectScreen owner) {
        owner.selector.c0("f" + owner.selectedIndex).k(a.a.b.a.a_2.k0(0, 0, 0.1F));
        owner.selectedIndex++;
        // Stepping past the last mode wraps to index 0.
        if (owner.selectedIndex == owner.modes.d_5) owner.selectedIndex = 0;
        owner.selector.c0("f" + owner.selectedIndex).k(a.a.b.a.a_2.k0(0.6F, 0.6F, 0.1F));
        owner.refreshSelection();
    }


    public static void selectPrevious(ModeSelectScreen owner) {
        owner.selector.c0("f" + owner.selectedIndex).k(a.a.b.a.a_2.k0(0, 0, 0.1F));
        owner.selectedIndex--;
        // Stepping back from index 0 wraps to the last mode.
        if (owner.selectedIndex == -1) owner.selectedIndex = owner.modes.d_5 - 1;
        owner.selector.c0("f" + owner.selectedIndex).k(a.a.b.a.a_2.k0(0.6F, 0.6F, 0.1F));
        owner.refreshSelection();
    }
}
