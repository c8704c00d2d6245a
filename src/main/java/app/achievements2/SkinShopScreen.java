package app.achievements2;

import app.game.HazardsGame;
import app.game2.Colors;
import app.game2.GameConfig;
import app.game2.RemoveAfterDelay;
import app.physics.factory.EntityFactory;
import app.skins.Skin;

/**
 * Grid of every skin with an owned counter. Clicking a cell equips an owned skin or offers to buy
 * it with rubies.
 */
public class SkinShopScreen extends BaseScreen {

    public d.b.b.z.a.k.m titleLabel;
    public d.b.b.z.a.k.i rubyBar;
    public d.b.b.z.a.k.m rubyCountLabel;
    public d.b.b.z.a.k.k returnButton;
    public d.b.b.z.a.k.y sliderPanel;
    public d.b.b.z.a.k.o slider;
    public d.b.b.z.a.k.m sliderLabel;
    public d.b.b.z.a.k.z skinGrid;
    public d.b.b.z.a.k.s scrollPane;

    public d.b.b.z.a.k.f purchaseDialog;
    public d.b.b.z.a.k.f insufficientDialog;

    public SkinShopScreen() {
        titleLabel = new d.b.b.z.a.k.m(
                "Skin shop",
                uiSkin.h("largeHeader", d.b.b.z.a.k.m.a_2.class));
        titleLabel.I(1);
        // The title starts at titleLabel.m + 1080, above the 1080 line. showElements moves it to
        // 1080 - titleLabel.m - 30, and hideElements sends it back here.
        titleLabel.J( GameConfig.scaledWidth / 2f - titleLabel.l / 2f, titleLabel.m + 1080f);
        stage.f_3.T(titleLabel);

        rubyBar = new d.b.b.z.a.k.i();

        rubyCountLabel = new d.b.b.z.a.k.m(
                new StringBuilder().append(((d.b.b.r.a.p) HazardsGame.getInstance().preferences.nativePreferences)
                        .a.getInt("currency", 0)).toString(),
                uiSkin.h("mediumHeader", d.b.b.z.a.k.m.a_2.class));

        d.b.b.z.a.k.j rubyImg = new d.b.b.z.a.k.j(
                uiSkin.j("ruby"), d.b.b.a0.e0.c, 1);

        rubyBar.I = 10f;
        rubyBar.T(rubyCountLabel);
        rubyBar.T(rubyImg);
        rubyBar.j0();

        // The ruby bar starts past the right edge (scaledWidth + rubyBar.l) and showElements
        // slides it in.
        rubyBar.K( GameConfig.scaledWidth + rubyBar.l, 1030, 18);

        stage.f_3.T(rubyBar);

        //Return button
        returnButton = EntityFactory.createButton(uiSkin, "return", -200, 980);
        returnButton.x = true;
        returnButton.I(1);
        returnButton.L(0.65f);
        returnButton.m(new HomeButtonListener(this));
        stage.f_3.T(returnButton);


        sliderPanel = new d.b.b.z.a.k.y();

        slider = new d.b.b.z.a.k.o(
                0,
                HazardsGame.getInstance().inputHandler.skins.d_5, 1f, false, uiSkin);
        slider.b0(HazardsGame.getInstance().inputHandler.countOwned());
        // The "empty" style is chosen when slider.z is 0.
        d.b.b.z.a.k.o.a_2 style = slider.z != 0
                ? uiSkin.h("default-horizontal", d.b.b.z.a.k.o.a_2.class)
                : uiSkin.h("empty", d.b.b.z.a.k.o.a_2.class);

        slider.a0(style);
        // Both numbers are cut to int, giving text such as "3/12".
        sliderLabel = new d.b.b.z.a.k.m(""+(int)slider.z + "/" + (int)slider.x,
                uiSkin.h("xsmallText", d.b.b.z.a.k.m.a_2.class));
        sliderLabel.W(1);

        sliderPanel.T(slider);
        sliderPanel.T(sliderLabel);

        sliderPanel.N(600, 100);
        // Placed at the 1080 line. showElements then moves it down to 1080 - titleLabel.m - 100,
        // just under the title.
        sliderPanel.K(GameConfig.scaledWidth / 2f, 1080f, 4);

        stage.f_3.T(sliderPanel);

        skinGrid = new d.b.b.z.a.k.z(null);
        // every grid cell defaults to a 300x300 size with 10 padding
        d.b.b.z.a.k.c_2 defaults = skinGrid.H;
        d.b.b.z.a.k.f0.g cellWidth = d.b.b.z.a.k.f0.g.b(300f);
        d.b.b.z.a.k.f0.g cellHeight = d.b.b.z.a.k.f0.g.b(300f);
        if (cellWidth == null) {
            throw new IllegalArgumentException("width cannot be null.");
        }
        if (cellHeight == null) {
            throw new IllegalArgumentException("height cannot be null.");
        }
        defaults.a = cellWidth;
        defaults.b = cellHeight;
        defaults.c = cellWidth;
        defaults.d_5 = cellHeight;
        defaults.e = cellWidth;
        defaults.f = cellHeight;
        d.b.b.z.a.k.f0.g padding = d.b.b.z.a.k.f0.g.b(10f);
        if (padding == null) {
            throw new IllegalArgumentException("pad cannot be null.");
        }
        defaults.k = padding;
        defaults.l = padding;
        defaults.m = padding;
        defaults.n = padding;
        skinGrid.I(1);
        // four skins per row
        int count = 0;
        for (Skin skin : HazardsGame.getInstance().inputHandler.skins) {
            d.b.b.z.a.k.z cell = new d.b.b.z.a.k.z(null);
            cell.x = true;
            fillSkinCell(cell, skin);

            skinGrid.k0(cell);
            cell.I(1);
            count++;
            // Resetting count after B0 starts a new row every fourth skin, so 10 skins fill rows
            // of 4, 4 and 2.
            if (count == 4) {
                skinGrid.B0();
                count = 0;
            }
        }
        skinGrid.j0();

        scrollPane = new d.b.b.z.a.k.s(skinGrid);
        // Leaves 100 on each side, so 1920 gives 1720. The height subtracts the title and another
        // 110 for the slider panel.
        scrollPane.N(GameConfig.scaledWidth - 200, 1080f - titleLabel.m - 110);
        scrollPane.K(GameConfig.scaledWidth / 2f, 30, 4);
        scrollPane.x = true;
        scrollPane.I(1);
        // Starts at 0, the same value hideElements animates to. showElements animates it to 1.
        scrollPane.L(0);
        stage.f_3.T(scrollPane);

        purchaseDialog = new SkinPurchaseButton(this, "", uiSkin);
        purchaseDialog.s0 = false;

        d.b.b.z.a.k.k okButton = EntityFactory.createTintedButton(uiSkin, "ok", 0, 0, Colors.red, Colors.lightGrey);
        okButton.x = true;
        okButton.I(1);
        okButton.L(0.65f);

        d.b.b.z.a.k.k closeButton = EntityFactory.createButton(uiSkin, "close", 0, 0);
        closeButton.x = true;
        closeButton.I(1);
        closeButton.L(0.65f);

        d.b.b.z.a.b_2 cardImg = new d.b.b.z.a.k.j((d.b.b.z.a.l.g)null);
        // The click handler finds this image by the name "image" and swaps in the clicked skin's
        // region, so the name must stay in step with that lookup.
        cardImg.f_3 = "image";

        d.b.b.z.a.k.m costCard
                = new d.b.b.z.a.k.m(
                "",
                uiSkin.h("mediumHeader", d.b.b.z.a.k.m.a_2.class));
        costCard.r_2.g(Colors.lightGrey);
        costCard.W(1);
        // The click handler finds this by the name "cost" and writes the skin's price into it.
        costCard.f_3 = "cost";

        d.b.b.z.a.k.j costImg = new d.b.b.z.a.k.j(
                uiSkin.j("ruby"), d.b.b.a0.e0.c, 1);
        d.b.b.z.a.k.i ruby = new d.b.b.z.a.k.i();
        ruby.I = 10f;
        ruby.T(costCard);
        ruby.T(costImg);

        purchaseDialog.E0.k0(new d.b.b.z.a.k.m(
                "Purchase skin?", uiSkin.h("mediumHeader", d.b.b.z.a.k.m.a_2.class)));

        // padding around the dialog content
        d.b.b.z.a.k.z content = purchaseDialog.E0;
        content.X = d.b.b.z.a.k.f0.g.b(10f);
        content.Y = d.b.b.z.a.k.f0.g.b(40f);
        content.Z = d.b.b.z.a.k.f0.g.b(10f);
        content.a0 = d.b.b.z.a.k.f0.g.b(40f);
        content.K = true;

        purchaseDialog.E0.B0().f(20);
        purchaseDialog.E0.k0(cardImg);
        purchaseDialog.E0.B0().f(20);
        purchaseDialog.E0.k0(ruby);
        purchaseDialog.F0.k0(closeButton);
        // The Boolean paired with each button tells close (FALSE) apart from ok (TRUE).
        purchaseDialog.H0.l(closeButton, Boolean.FALSE);
        purchaseDialog.F0.k0(okButton);
        purchaseDialog.H0.l(okButton, Boolean.TRUE);
        purchaseDialog.j0();

        insufficientDialog = new SkinPurchaseButtonFallback(this, "", uiSkin);
        insufficientDialog.s0 = false;

        d.b.b.z.a.k.k okButton2 = EntityFactory.createButton(uiSkin, "ok", 0, 0);
        okButton2.x = true;
        okButton2.I(1);
        okButton2.L(0.65f);

        d.b.b.z.a.b_2 noCashLabel = new d.b.b.z.a.k.m(
                "Insufficient rubies!",
                uiSkin.h("mediumHeader", d.b.b.z.a.k.m.a_2.class));
        noCashLabel.r_2.g(Colors.red);

        d.b.b.z.a.k.m descTxt = new d.b.b.z.a.k.m(
                "Complete achievements and \ndaily challenges to earn rubies!",
                uiSkin.h("smallText", d.b.b.z.a.k.m.a_2.class));
        descTxt.W(1);

        insufficientDialog.E0.k0(noCashLabel);
        insufficientDialog.E0.B0();
        insufficientDialog.E0.k0(descTxt);
        insufficientDialog.F0.k0(okButton2);
        insufficientDialog.H0.l(okButton2, Boolean.FALSE);
        insufficientDialog.j0();

        // Runs last because it animates actors that are all created above.
        showElements();
    }
    
    @Override
    public void goBack() {
        hideElements();
        // The 0.3 second delay matches the 0.3 second hide animations, so the menu appears after
        // they finish.
        stage.f_3.k(new RemoveAfterDelay(0.3f,
                    new MainMenuScreen()));
    }

    /**
     * Rebuilds a cell from scratch for the given skin. The o() call lets refreshSkins call this
     * again on an existing cell. The skin is stored in cell.s, and the click handler and
     * refreshSkins read it back from there.
     */
    public final void fillSkinCell(d.b.b.z.a.k.z cell, final Skin skin) {
        cell.Y(true);
        cell.o();
        cell.s = skin;
        cell.g_2 = d.b.b.z.a.i.enabled;
        d.b.b.t.a_2 color;
        if (skin.isEquipped()) {
            // The equipped background scales a, b and c by 0.3 (0.8 becomes 0.24) and keeps d.
            color = new d.b.b.t.a_2(skin.color);
            color.a *= 0.3f;
            color.b *= 0.3f;
            color.c *= 0.3f;
            color.d_5 *= 1f;
            color.b();
        }
        else if (!skin.isOwned()) {
            color = Colors.almostBlack;
        }
        else {
            color = Colors.charcoal;
        }

        cell.C0(uiSkin.z("roundedrect", color));

        d.b.b.z.a.k.m label = new d.b.b.z.a.k.m(""+skin.unlockCost,
                uiSkin.h("mediumHeader", d.b.b.z.a.k.m.a_2.class));
        label.r_2.g(Colors.lightGrey);
        label.W(1);

        d.b.b.z.a.k.j ruby = new d.b.b.z.a.k.j(
                uiSkin.j("ruby"), d.b.b.a0.e0.c, 1);
        d.b.b.z.a.k.i stack = new d.b.b.z.a.k.i();
        stack.I = 10f;
        stack.T(label);
        stack.T(ruby);

        d.b.b.z.a.b_2 cardImg;
        cardImg = new d.b.b.z.a.k.j(skin.getRegion());
        cell.T(cardImg);
        cardImg.I(1);
        // This centres the image in the 300x300 cell. Unowned skins move it up to 180 to leave
        // room for the cost row.
        cardImg.K(150, 150, 1);

        if (skin.isEquipped()) {
            cardImg.L(0.6f);
            cardImg.k(a.a.b.a.a_2.l0(1f, 1f, 0.3f, d.b.b.v.e_2.b));
        }
        else
        if (skin.isOwned()) {
            cardImg.L(0.6f);
        }
        else {
            cardImg.K(150, 180, 1);
            cardImg.L(0.4f);
            // the cost row sits at the bottom of the cell
            d.b.b.z.a.k.c_2 costCell = cell.k0(stack);
            costCell.s = d.b.b.z.a.k.c_2.M;
            Integer align = costCell.q;
            // With no alignment set, O is used. Otherwise flag 4 is set and flag 2 cleared, so 3
            // becomes 5.
            costCell.q = align == null
                    ? d.b.b.z.a.k.c_2.O
                    : Integer.valueOf((align.intValue() | 4) & ~2);
        }

        cell.m(new d.b.b.z.a.l.e_2(){
            @Override
            public void l(d.b.b.z.a.f event,
                                   float x, float y) {
                d.b.b.z.a.k.z clickedCell = (d.b.b.z.a.k.z) event.c;
                Skin purchaseSkin = (Skin) clickedCell.s;
                // Clicking the equipped skin does nothing, not even the click sound.
                if (purchaseSkin.isEquipped())
                    return;
                if (purchaseSkin.isOwned()) {
                    // Saves the owned skin as the chosen one, then repaints every cell so the
                    // equipped look moves to it.
                    HazardsGame.getInstance().preferences.save("skin", purchaseSkin.id);
                    refreshSkins();
                }
                else
                if (((d.b.b.r.a.p) HazardsGame.getInstance().preferences.nativePreferences)
                        .a.getInt("currency", 0) >=
                        purchaseSkin.unlockCost) {
                    ((d.b.b.z.a.k.m)purchaseDialog.c0("cost")).Y(new StringBuilder().append(
                                    purchaseSkin.unlockCost).toString());
                    ((d.b.b.z.a.k.j)
                            purchaseDialog.c0("image")).V(
                                    new d.b.b.z.a.l.m(
                                            purchaseSkin.getRegion()));
                    purchaseDialog.F0(SkinShopScreen.this.stage);
                    // Keeps the clicked cell so the dialog can tell which skin is being bought.
                    purchaseDialog.s =
                            clickedCell;
                }
                else {
                    insufficientDialog.F0(SkinShopScreen.this.stage);
                }
                HazardsGame.getInstance().
                        menus.sounds.playSound("sounds/click.ogg");
            }
        });
    }

    /**
     * Mirrors showElements, with each actor moving back to its off-screen start over 0.3 seconds.
     */
    public final void hideElements() {

        titleLabel.k(a.a.b.a.a_2.X(titleLabel.j_2,
                titleLabel.m + 1080f, 0.3f,
                new d.b.b.v.e_2.o(2f)));

        rubyBar.k(a.a.b.a.a_2.Y(
                GameConfig.scaledWidth + rubyBar.l,
                rubyBar.w(18),
                18, 0.3f,
                new d.b.b.v.e_2.o(2f)));

        sliderPanel.k(a.a.b.a.a_2.X(sliderPanel.j_2,
                titleLabel.m + 1080f, 0.3f,
                new d.b.b.v.e_2.o(2f)));

        scrollPane.k(a.a.b.a.a_2.l0(0, 0, 0.3f,
                d.b.b.v.e_2.b));

        returnButton.k(a.a.b.a.a_2.X(-200f,
                returnButton.k_2,
                0.3f,
                new d.b.b.v.e_2.o(2f)));
    }

    private void showElements() {
        titleLabel.k(a.a.b.a.a_2.X(titleLabel.j_2,
                1080f - titleLabel.m - 30, 0.3f,
                new d.b.b.v.e_2.p(2f)));

        // maxScreenDimension is subtracted here and added for the return button, so both sit the
        // same distance in from their edges.
        rubyBar.k(a.a.b.a.a_2.Y(
                 GameConfig.scaledWidth - 80 -
                HazardsGame.maxScreenDimension(),
                 rubyBar.w(18),
                18, 0.3f,
                new d.b.b.v.e_2.p(2f)));

        sliderPanel.k(a.a.b.a.a_2.X(sliderPanel.j_2,
                1080f - titleLabel.m - 100, 0.3f,
                new d.b.b.v.e_2.p(2f)));

        scrollPane.k(a.a.b.a.a_2.l0(1, 1, 0.3f,
                d.b.b.v.e_2.b));

        returnButton.k(a.a.b.a.a_2.X(
                100f - returnButton.l / 2f + HazardsGame.maxScreenDimension(),
                returnButton.k_2, 0.3f,
                new d.b.b.v.e_2.p(2f)));
    }

    /**
     * Every child of skinGrid is treated as a cell holding a Skin in s. Any other child would fail
     * the casts.
     */
    public final void refreshSkins() {
        for (d.b.b.z.a.b_2 skin :
                skinGrid.t) {
            d.b.b.z.a.k.z cell = (d.b.b.z.a.k.z) skin;
            fillSkinCell(cell, (Skin) cell.s);
        }

    }

    @Override
    public void l(float delta) {
        super.l(delta);

        stage.c.a(false);
        stage.F(delta);
        stage.J();
    }

}
