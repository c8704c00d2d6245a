/*
 * Builds the end-of-round result dialog as a scene2d group, with title, subtitle, target, score
 * and best labels that start empty and are filled from outside. A content panel holds the subtitle
 * and a stats panel. The play button's PlayListener restarts the round, and the return button's
 * ReturnListener goes back to the main menu. Both first call the static dismiss. dismiss shrinks
 * the dialog, restores keyboard focus and blocks touches, then removes the dialog after 0.3
 * seconds.
 */
package app.screens;

import app.game.HazardsGame;
import app.achievements2.GameScreen;
import app.game2.Colors;
import app.game2.GameConfig;
import app.physics.factory.EntityFactory;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.StringBuilder;
import com.badlogic.gdx.utils.Align;

public class ResultDialog extends WidgetGroup
{
	public InputListener touchBlocker;
	public GameScreen game;
	public Texture dimTexture;
	public StringBuilder tempBuffer;
	
	public Actor focusActor;
	
	public Label titleLabel;
	public Label subtitleLabel;
	
	/**
	 * The value labels start with empty text. Score and best are tinted red, and target keeps the
	 * style's own colour.
	 */
	public Label targetLabel;
	public Label targetValueLabel;
	public Label scoreLabel;
	public Label scoreValueLabel;
	public Label bestLabel;
	public Label bestValueLabel;
	
	public Table headerTable;
	public Table contentPanel;
	public Table statsPanel;
	
	public ImageButton playButton;
	public ImageButton returnButton;
	  
	public ResultDialog(GameScreen game)
	{
		// This handler is built here but only passed to addCaptureListener() in dismiss. For every
		// call it runs event.cancel() and returns false.
		this.touchBlocker = new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				event.cancel();
				return false;
			}
		};
		this.game = game;
		
		// create fullscreen dim texture
		Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		// A 1x1 pixmap filled black at 0.7 alpha, which draw stretches to scaledWidth by 1080. The
		// pixmap is released only after the texture has been built from it.
		pixmap.setColor(0f, 0f, 0f, 0.7f);
		pixmap.fill();
		this.dimTexture = new Texture(pixmap);
		pixmap.dispose();
		
		this.tempBuffer = new StringBuilder();
		
		Skin skin = HazardsGame.getInstance().menus.ui.skin;
		
		// Transform is needed so that the scaleTo action in dismiss scales the whole group.
		setTransform(true);
		
		// build headerTable
		titleLabel = new Label("", skin.get("largeHeader", Label.LabelStyle.class));
		
		subtitleLabel = new Label("", skin.get("smallHeader", Label.LabelStyle.class));
		subtitleLabel.getColor().set(Colors.cyan);
		
		targetLabel = new Label("Target", skin.get("mediumHeader", Label.LabelStyle.class));
		targetValueLabel = new Label("", skin.get("largeHeader", Label.LabelStyle.class));
		
		scoreLabel = new Label("Score", skin.get("mediumHeader", Label.LabelStyle.class));
		scoreValueLabel = new Label("", skin.get("largeHeader", Label.LabelStyle.class));
		scoreValueLabel.getColor().set(Colors.red);
		
		bestLabel = new Label("Best", skin.get("mediumHeader", Label.LabelStyle.class));
		bestValueLabel = new Label("", skin.get("largeHeader", Label.LabelStyle.class));
		bestValueLabel.getColor().set(Colors.red);
		
		headerTable = new Table(null);
		headerTable.add(titleLabel);
		headerTable.pack();
		headerTable.setHeight(118f);
		// The header is centred at (400, 460), which puts the title band above the content panel.
		headerTable.setPosition(400f, 460f, Align.center);
		
		// build content panel
		contentPanel = new Table(null);
		contentPanel.setBackground(skin.newDrawable("roundedrect", Colors.charcoal));
		contentPanel.top();
		contentPanel.padTop(60f);
		// The content panel fills the dialog and is top-aligned. The 60 padding leaves room below
		// the header.
		contentPanel.setFillParent(true);
		
		// stats panel
		statsPanel = new Table(null);
		// Cells added to statsPanel later inherit 10 vertical and 100 horizontal spacing.
		statsPanel.defaults().space(10f, 100f, 10f, 100f);
		statsPanel.setBackground(skin.newDrawable("roundedrect", Colors.almostBlack));  
		statsPanel.setOrigin(Align.center);
		// Transform with a centred origin lets statsPanel be scaled about its middle separately
		// from the dialog.
		statsPanel.setTransform(true);
				
		contentPanel.add(subtitleLabel);
		contentPanel.row();
		Cell statsPanelCell = contentPanel.add(statsPanel);
		statsPanelCell.padTop(30f);
		// The stats panel sits on a second row, 30 below the subtitle, and growX stretches it to
		// the content panel's width.
		statsPanelCell.growX();
		
		// play button
		playButton = EntityFactory.createButton(skin,
											   "play",
											   500f,
											   0f,
											   Colors.red,
											   Colors.lightGrey);
		playButton.setTransform(true);
		playButton.setOrigin(Align.center);
		playButton.setScale(0.75f);
		playButton.addListener(new PlayListener(this));
		
		// return button
		returnButton = EntityFactory.createDefaultButton(skin, "return", 300f, 0f);
		returnButton.setTransform(true);
		returnButton.setOrigin(Align.center);
		returnButton.setScale(0.75f);
		returnButton.addListener(new ReturnListener(this));
		
		// The add order is the draw order, so the header and both buttons paint over the content
		// panel.
		addActor(contentPanel);
		addActor(headerTable);
		addActor(playButton);
		addActor(returnButton);
	}
	
	@Override
	public void draw (Batch batch, float parentAlpha) {
		// Nothing happens while the stage is null. When the stage has no keyboard focus, the dialog
		// takes it. The dim quad then goes out ahead of super.draw.
		if (getStage() == null) return;
		if (getStage().getKeyboardFocus() == null) getStage().setKeyboardFocus(this);
		if (getStage() != null)
		{
			getStage().getBatch().draw(dimTexture, 0f, 0f, GameConfig.scaledWidth, 1080);
		}
		super.draw(batch, parentAlpha);
	}
	
	/**
	 * This is static and is called by both PlayListener and ReturnListener. The 0.3 second shrink
	 * matches the removal delay here and the RemoveAfterDelay in ReturnListener.
	 */
	public static void dismiss(ResultDialog self)
	{
		self.addAction(Actions.scaleTo(0f, 0f, 0.3f, Interpolation.fade));
		
		// dismiss
		if (self.getStage() != null)
		{
			// A focusActor no longer on a stage is dropped before it can be given keyboard focus.
			if (self.focusActor != null && self.focusActor.getStage() == null)
				self.focusActor = null;
			// Focus is moved only if no actor holds it or the holder is inside this dialog.
			Actor actor = self.getStage().getKeyboardFocus();
			if (actor == null || actor.isDescendantOf(self))
				self.getStage().setKeyboardFocus(self.focusActor);
		}
		// The blocker cancels touches during the 0.3 seconds before removal, so the buttons cannot
		// fire twice.
		self.addCaptureListener(self.touchBlocker);
		self.addAction(Actions.delay(0.3f, Actions.removeActor()));
	}
}
