/*
 * Builds a skin shop with a title, the ruby count, a return button, a panel showing unlocked over
 * total skins, a scrollable grid of skin cells, and two dialogs, one to confirm a purchase and one
 * for too few rubies. The constructor puts each element off screen or at scale 0, and showElements
 * animates them in; hideElements plays the moves in reverse, and goBack calls it before queuing
 * the main menu. Each cell keeps its Skin as user object. Clicking a cell either equips an
 * unlocked skin and rebuilds every cell through refreshSkins, or loads purchaseDialog's actors
 * named "cost" and "image" and shows it.
 */
package app.achievements2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.Align;

import app.game.HazardsGame;
import app.game2.Colors;
import app.game2.GameConfig;
import app.game2.RemoveAfterDelay;
import app.physics.factory.EntityFactory;
import app.skins.Skin;

/**
 * stage and skin are inherited. The constructor loop and fillSkinCell declare a game Skin also
 * named skin, so inside them the UI skin has to be reached as this.skin.
 */
public class SkinShopScreen extends BaseScreen {

    public Label titleLabel;
    public HorizontalGroup rubyBar;
    public Label rubyCountLabel;
    public ImageButton returnButton;
    public Stack progressPanel;
    public ProgressBar progressBar;
    public Label progressLabel;
    public Table skinGrid;
    public ScrollPane scrollPane;

    /**
     * The click handler shows this dialog and then stores the clicked cell as its user object.
     */
    public Dialog purchaseDialog;
    public Dialog insufficientDialog;

    public SkinShopScreen() {
        titleLabel = new Label(
                "Skin shop",
                skin.get("largeHeader", Label.LabelStyle.class));
        titleLabel.setOrigin(Align.center);
        // The title starts at its height + 1080, above the 1080 line. showElements moves it to
        // 1080 - its height - 30, and hideElements sends it back here.
        titleLabel.setPosition( GameConfig.scaledWidth / 2f - titleLabel.getWidth() / 2f, titleLabel.getHeight() + 1080f);
        stage.addActor(titleLabel);

        rubyBar = new HorizontalGroup();

        // The text starts as the "currency" preference, or 0 when it is unset, so a stored 250
        // shows as "250".
        rubyCountLabel = new Label(
                new StringBuilder().append(HazardsGame.getInstance().preferences.preferences
                        .getInteger("currency", 0)).toString(),
                skin.get("mediumHeader", Label.LabelStyle.class));

        Image rubyImg = new Image(
                skin.getDrawable("ruby"), Scaling.fit, Align.center);

        rubyBar.space(10f);
        rubyBar.addActor(rubyCountLabel);
        rubyBar.addActor(rubyImg);
        // pack sizes the group to label, 10 spacing and icon; that width feeds the off-screen x
        // below and the same x in hideElements.
        rubyBar.pack();

        // The ruby bar starts past the right edge (scaledWidth + its width) and showElements
        // slides it in.
        rubyBar.setPosition( GameConfig.scaledWidth + rubyBar.getWidth(), 1030, Align.topRight);

        stage.addActor(rubyBar);

        //Return button
        returnButton = EntityFactory.createDefaultButton(skin, "return", -200, 980);
        // A button is a group, and its children only draw scaled when transform is on, so this
        // must come before the 0.65 scale about the centre takes effect.
        returnButton.setTransform(true);
        returnButton.setOrigin(Align.center);
        returnButton.setScale(0.65f);
        returnButton.addListener(new HomeButtonListener(this));
        stage.addActor(returnButton);


        progressPanel = new Stack();

        // The range runs from 0 to the number of skins in steps of 1, and the value is the
        // unlocked count, so 3 of 10 reads "3/10".
        progressBar = new ProgressBar(
                0,
                HazardsGame.getInstance().skinManager.skins.size, 1f, false, skin);
        progressBar.setValue(HazardsGame.getInstance().skinManager.countUnlocked());
        // The "empty" style is chosen when the bar value is 0.
        ProgressBar.ProgressBarStyle style = progressBar.getValue() != 0
                ? skin.get("default-horizontal", ProgressBar.ProgressBarStyle.class)
                : skin.get("empty", ProgressBar.ProgressBarStyle.class);

        progressBar.setStyle(style);
        // The int casts drop the float fraction, so the label shows "3/10" rather than "3.0/10.0".
        progressLabel = new Label(""+(int)progressBar.getValue() + "/" + (int)progressBar.getMaxValue(),
                skin.get("xsmallText", Label.LabelStyle.class));
        progressLabel.setAlignment(Align.center);

        progressPanel.addActor(progressBar);
        progressPanel.addActor(progressLabel);

        // A Stack gives every child its full size, so the label lies centred on top of the 600x100
        // bar.
        progressPanel.setSize(600, 100);
        // Placed at the 1080 line. showElements then moves it down to 1080 - title height - 100,
        // just under the title.
        progressPanel.setPosition(GameConfig.scaledWidth / 2f, 1080f, Align.bottom);

        stage.addActor(progressPanel);

        // Built with no UI skin; cell backgrounds come from this.skin in fillSkinCell.
        skinGrid = new Table(null);
        // every grid cell defaults to a 300x300 size with 10 padding
        Cell defaults = skinGrid.defaults();
        defaults.size(300f, 300f);
        defaults.pad(10f);
        skinGrid.setOrigin(Align.center);
        // four skins per row
        int count = 0;
        for (Skin skin : HazardsGame.getInstance().skinManager.skins) {
            Table cell = new Table(null);
            cell.setTransform(true);
            fillSkinCell(cell, skin);

            skinGrid.add(cell);
            cell.setOrigin(Align.center);
            count++;
            // Resetting count after row() starts a new row every fourth skin, so 10 skins fill rows
            // of 4, 4 and 2.
            if (count == 4) {
                skinGrid.row();
                count = 0;
            }
        }
        // Each column is 300 plus 10 padding on both sides, so four columns pack to 1280 wide, and
        // 10 skins in 3 rows pack to 960 high.
        skinGrid.pack();

        scrollPane = new ScrollPane(skinGrid);
        // Leaves 100 on each side, so 1920 gives 1720. The height subtracts the title and another
        // 110 for the progress panel.
        scrollPane.setSize(GameConfig.scaledWidth - 200, 1080f - titleLabel.getHeight() - 110);
        // Bottom-centred at y 30. The centre origin and scale 0 keep it hidden until showElements
        // grows it to 1 from its middle.
        scrollPane.setPosition(GameConfig.scaledWidth / 2f, 30, Align.bottom);
        scrollPane.setTransform(true);
        scrollPane.setOrigin(Align.center);
        scrollPane.setScale(0);
        stage.addActor(scrollPane);

        // Dialog content is built below; SkinPurchaseDialog's own behaviour lives outside this
        // class.
        purchaseDialog = new SkinPurchaseDialog(this, "", skin);
        purchaseDialog.setMovable(false);

        ImageButton okButton = EntityFactory.createButton(skin, "ok", 0, 0, Colors.red, Colors.lightGrey);
        okButton.setTransform(true);
        okButton.setOrigin(Align.center);
        okButton.setScale(0.65f);

        ImageButton closeButton = EntityFactory.createDefaultButton(skin, "close", 0, 0);
        closeButton.setTransform(true);
        closeButton.setOrigin(Align.center);
        closeButton.setScale(0.65f);

        // Starts with no drawable; each click sets the clicked skin's sprite through
        // findActor("image"), so the name must match or the cast call there fails on null.
        Actor cardImg = new Image((Drawable)null);
        cardImg.setName("image");

        Label costLabel
                = new Label(
                "",
                skin.get("mediumHeader", Label.LabelStyle.class));
        costLabel.getColor().set(Colors.lightGrey);
        costLabel.setAlignment(Align.center);
        // Found by this name in the click handler; renaming it breaks the cost update there.
        costLabel.setName("cost");

        Image costImg = new Image(
                skin.getDrawable("ruby"), Scaling.fit, Align.center);
        HorizontalGroup costRow = new HorizontalGroup();
        costRow.space(10f);
        costRow.addActor(costLabel);
        costRow.addActor(costImg);

        purchaseDialog.getContentTable().add(new Label(
                "Purchase skin?", skin.get("mediumHeader", Label.LabelStyle.class)));

        // padding around the dialog content
        Table content = purchaseDialog.getContentTable();
        content.pad(10f, 40f, 10f, 40f);

        // row() returns the defaults for the new row, so padTop(20) puts a 20 gap above the image
        // and again above the cost row.
        purchaseDialog.getContentTable().row().padTop(20);
        purchaseDialog.getContentTable().add(cardImg);
        purchaseDialog.getContentTable().row().padTop(20);
        purchaseDialog.getContentTable().add(costRow);
        purchaseDialog.getButtonTable().add(closeButton);
        // When a button is clicked, Dialog passes the object registered for it to result(), so
        // close reports FALSE and ok reports TRUE.
        purchaseDialog.setObject(closeButton, Boolean.FALSE);
        purchaseDialog.getButtonTable().add(okButton);
        purchaseDialog.setObject(okButton, Boolean.TRUE);
        // pack sizes the dialog to its content, and show uses that size when it centres the
        // dialog.
        purchaseDialog.pack();

        insufficientDialog = new ClickSoundDialog(this, "", skin);
        insufficientDialog.setMovable(false);

        ImageButton okButton2 = EntityFactory.createDefaultButton(skin, "ok", 0, 0);
        okButton2.setTransform(true);
        okButton2.setOrigin(Align.center);
        okButton2.setScale(0.65f);

        Actor noCashLabel = new Label(
                "Insufficient rubies!",
                skin.get("mediumHeader", Label.LabelStyle.class));
        noCashLabel.getColor().set(Colors.red);

        Label descTxt = new Label(
                "Complete achievements and \ndaily challenges to earn rubies!",
                skin.get("smallText", Label.LabelStyle.class));
        descTxt.setAlignment(Align.center);

        insufficientDialog.getContentTable().add(noCashLabel);
        insufficientDialog.getContentTable().row();
        insufficientDialog.getContentTable().add(descTxt);
        insufficientDialog.getButtonTable().add(okButton2);
        insufficientDialog.setObject(okButton2, Boolean.FALSE);
        insufficientDialog.pack();

        // Runs last, so every animation starts from the off-screen positions and zero scale set
        // above.
        showElements();
    }
    
    @Override
    public void goBack() {
        hideElements();
        // The 0.3 second delay matches the 0.3 second hide animations, so the screen changes once
        // they finish.
        stage.addAction(new RemoveAfterDelay(0.3f,
                    new MainMenuScreen()));
    }

    /**
     * Rebuilds a cell from scratch for the given skin. The clearListeners() call lets refreshSkins
     * call this again on an existing cell. The skin is stored in the cell's user object, and the
     * click handler and refreshSkins read it back from there.
     */
    public final void fillSkinCell(Table cell, final Skin skin) {
        // Without clearListeners, every refresh would add another ClickListener, and one click
        // would run the handler once per rebuild.
        cell.clearChildren(true);
        cell.clearListeners();
        cell.setUserObject(skin);
        cell.setTouchable(Touchable.enabled);
        Color color;
        // The equipped check comes first, so an equipped skin, which is also unlocked, gets the
        // darkened skin colour and not charcoal.
        if (skin.isSelected()) {
            // The equipped background scales r, g and b by 0.3 (0.8 becomes 0.24) and keeps a.
            color = new Color(skin.color);
            color.r *= 0.3f;
            color.g *= 0.3f;
            color.b *= 0.3f;
            color.a *= 1f;
            color.clamp();
        }
        else if (!skin.isUnlocked()) {
            color = Colors.almostBlack;
        }
        else {
            color = Colors.charcoal;
        }

        // The "roundedrect" drawable is tinted with the chosen colour. Only locked skins end up
        // with the cost row built below.
        cell.setBackground(this.skin.newDrawable("roundedrect", color));

        Label label = new Label(""+skin.unlockCost,
                this.skin.get("mediumHeader", Label.LabelStyle.class));
        label.getColor().set(Colors.lightGrey);
        label.setAlignment(Align.center);

        Image ruby = new Image(
                this.skin.getDrawable("ruby"), Scaling.fit, Align.center);
        HorizontalGroup costRow = new HorizontalGroup();
        costRow.space(10f);
        costRow.addActor(label);
        costRow.addActor(ruby);

        Actor cardImg;
        cardImg = new Image(skin.getSprite());
        cell.addActor(cardImg);
        cardImg.setOrigin(Align.center);
        // (150,150) centred is the middle of the 300x300 cell, and the centre origin makes later
        // scaling keep the card in place.
        cardImg.setPosition(150, 150, Align.center);

        if (skin.isSelected()) {
            cardImg.setScale(0.6f);
            // Each rebuild pops the equipped card from 0.6 to full size over 0.3 seconds.
            cardImg.addAction(Actions.scaleTo(1f, 1f, 0.3f, Interpolation.fade));
        }
        else
        if (skin.isUnlocked()) {
            cardImg.setScale(0.6f);
        }
        else {
            // A locked card moves up 30 and shrinks to 0.4 so it leaves room for the cost row
            // pinned to the bottom of the cell.
            cardImg.setPosition(150, 180, Align.center);
            cardImg.setScale(0.4f);
            // the cost row sits at the bottom of the cell
            Cell costCell = cell.add(costRow);
            costCell.expandY();
            costCell.bottom();
        }

        cell.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event,
                                   float x, float y) {
                // The listener actor is the cell the listener was added to, not the child under
                // the pointer, so the Table cast holds even when the image is clicked.
                Table clickedCell = (Table) event.getListenerActor();
                Skin purchaseSkin = (Skin) clickedCell.getUserObject();
                // Returns before the click sound, so clicking the equipped skin does nothing at
                // all.
                if (purchaseSkin.isSelected())
                    return;
                if (purchaseSkin.isUnlocked()) {
                    HazardsGame.getInstance().preferences.putString("skin", purchaseSkin.id);
                    // Rebuilds every cell so that backgrounds and card scales follow the newly
                    // stored skin id.
                    refreshSkins();
                }
                else
                if (HazardsGame.getInstance().preferences.preferences
                        .getInteger("currency", 0) >=
                        purchaseSkin.unlockCost) {
                    ((Label)purchaseDialog.findActor("cost")).setText(new StringBuilder().append(
                                    purchaseSkin.unlockCost).toString());
                    ((Image)
                            purchaseDialog.findActor("image")).setDrawable(
                                    new TextureRegionDrawable(
                                            purchaseSkin.getSprite()));
                    purchaseDialog.show(SkinShopScreen.this.stage);
                    purchaseDialog.setUserObject(
                            clickedCell);
                }
                else {
                    insufficientDialog.show(SkinShopScreen.this.stage);
                }
                // Reached by the equip, purchase and insufficient branches alike.
                HazardsGame.getInstance().
                        menus.sounds.playSound("sounds/click.ogg");
            }
        });
    }

    public final void hideElements() {

        // Moves the title back to its starting y of height plus 1080, above the top edge, using a
        // 0.3 second SwingIn.
        titleLabel.addAction(Actions.moveTo(titleLabel.getX(),
                titleLabel.getHeight() + 1080f, 0.3f,
                new Interpolation.SwingIn(2f)));

        rubyBar.addAction(Actions.moveToAligned(
                GameConfig.scaledWidth + rubyBar.getWidth(),
                rubyBar.getY(Align.topRight),
                Align.topRight, 0.3f,
                new Interpolation.SwingIn(2f)));

        // Sends the panel to the same y as the title, which is above its starting y of 1080.
        progressPanel.addAction(Actions.moveTo(progressPanel.getX(),
                titleLabel.getHeight() + 1080f, 0.3f,
                new Interpolation.SwingIn(2f)));

        scrollPane.addAction(Actions.scaleTo(0, 0, 0.3f,
                Interpolation.fade));

        returnButton.addAction(Actions.moveTo(-200f,
                returnButton.getY(),
                0.3f,
                new Interpolation.SwingIn(2f)));
    }

    /**
     * Called only from the constructor. With a title height of 100, the title settles at y 950 and
     * the progress panel's bottom at 880.
     */
    private void showElements() {
        titleLabel.addAction(Actions.moveTo(titleLabel.getX(),
                1080f - titleLabel.getHeight() - 30, 0.3f,
                new Interpolation.SwingOut(2f)));

        rubyBar.addAction(Actions.moveToAligned(
                 GameConfig.scaledWidth - 80 -
                HazardsGame.maxScreenDimension(),
                 rubyBar.getY(Align.topRight),
                Align.topRight, 0.3f,
                new Interpolation.SwingOut(2f)));

        progressPanel.addAction(Actions.moveTo(progressPanel.getX(),
                1080f - titleLabel.getHeight() - 100, 0.3f,
                new Interpolation.SwingOut(2f)));

        scrollPane.addAction(Actions.scaleTo(1, 1, 0.3f,
                Interpolation.fade));

        // Since x is the left edge and scaling is about the centre, the button's centre lands at
        // 100 plus maxScreenDimension(), whatever its width.
        returnButton.addAction(Actions.moveTo(
                100f - returnButton.getWidth() / 2f + HazardsGame.maxScreenDimension(),
                returnButton.getY(), 0.3f,
                new Interpolation.SwingOut(2f)));
    }

    /**
     * Every child of skinGrid is treated as a cell holding a Skin as its user object. Any other
     * child would fail the casts.
     */
    public final void refreshSkins() {
        // Rebuilds each cell from the Skin in its user object, which fillSkinCell first set there.
        for (Actor child :
                skinGrid.getChildren()) {
            Table cell = (Table) child;
            fillSkinCell(cell, (Skin) cell.getUserObject());
        }

    }

    @Override
    public void render(float delta) {
        super.render(delta);

        // apply(false) sets the GL viewport for this stage without recentring its camera; act then
        // advances actions by delta before the stage draws.
        stage.getViewport().apply(false);
        stage.act(delta);
        stage.draw();
    }

}
