/*
 * Builds a modal pause panel as a scene2d group. When drawn, it dims the whole screen, shows a
 * "Paused" header over a rounded panel with a quote, and offers a play button. The play button's
 * ResumeListener calls dismiss(). dismiss() shrinks the panel and removes it after the same 0.1
 * seconds. It also hands keyboard focus back, blocks touches during the shrink, and clears
 * GameScreen.paused at once rather than after the animation.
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
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;

public class PauseDialog extends WidgetGroup
{
	/**
	 * This handler cancels every touchDown it sees. It is attached as a capture listener only in
	 * dismiss, so taps on the closing panel stop there.
	 */
	public InputListener touchBlocker;
	public GameScreen game;
	public Texture dimTexture;
	
	/**
	 * This field is set from outside. On dismiss, keyboard focus goes back to this actor, or to
	 * null if it has since left its stage.
	 */
	public Actor focusActor;
	
	public Table headerTable;
	public Table messagePanel;
	
	public ImageButton playButton;
	
	public PauseDialog(GameScreen game) 
	{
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
		pixmap.setColor(0f, 0f, 0f, 0.7f);
		pixmap.fill();
		this.dimTexture = new Texture(pixmap);
		pixmap.dispose();
		
		Skin skin = HazardsGame.getInstance().menus.ui.skin;
		
		setSize(800f, 260f);
		// Size is set before position, so Align.center uses 800 by 260. The left edge is
		// scaledWidth/2 - 400 and the bottom is 540 - 130 = 410, which centres the panel on the
		// 1080-high dim area.
		setPosition(GameConfig.scaledWidth / 2f, 540f, Align.center);
		setOrigin(Align.center);
		
		// Transform must be on for the scaleTo in dismiss to scale the children about the centre
		// origin.
		setTransform(true);
		
		// build headerTable
		Actor pausedLabel = new Label("Paused", skin.get("largeHeader", Label.LabelStyle.class));
		pausedLabel.getColor().set(Colors.lightGrey);
		
		// message with a nice quote
		Label quote = new Label("\"Death is inevitable...\"", skin.get("smallHeader", Label.LabelStyle.class));
		quote.getColor().set(Colors.cyan);
		quote.setAlignment(Align.center);
		
		headerTable = new Table(null);
		headerTable.add(pausedLabel);
		headerTable.pack();
		// pack() sizes the table to the label first. The height is then forced to 118 while the
		// packed width is kept.
		headerTable.setHeight(118f);
		// (400, 260) is half the 800 width and the full 260 height set by setSize above.
		headerTable.setPosition(400f, 260f, Align.center);
		
		// build message panel
		messagePanel = new Table(null);
		messagePanel.setBackground(skin.newDrawable("roundedrect", Colors.charcoal));
		messagePanel.top();
		// The table fills the 800x260 group and is top-aligned. The 100 padding pushes the quote
		// below the header that overlaps its top edge.
		messagePanel.padTop(100f);
		messagePanel.setFillParent(true);		
		messagePanel.add(quote);
		
		// play button
		playButton = EntityFactory.createButton(skin,
											   "play",
											   400f,
											   0f,
											   Colors.red,
											   Colors.lightGrey);
		playButton.setTransform(true);
		playButton.setOrigin(Align.center);
		// Transform is on and the origin is centred, so the 0.75 scale shrinks the button about
		// its middle.
		playButton.setScale(0.75f);
		playButton.addListener(new ResumeListener(this));
		
		// Children draw in the order they are added. The panel goes first so the header and button
		// paint over it.
		addActor(messagePanel);
		addActor(headerTable);
		addActor(playButton);
	}
	
	@Override
	public void draw (Batch batch, float parentAlpha) {
		// Same guard and dim quad as ResultDialog.draw.
		if (getStage() == null) return;
		if (getStage().getKeyboardFocus() == null) getStage().setKeyboardFocus(this);
		if (getStage() != null)
		{
			getStage().getBatch().draw(dimTexture, 0f, 0f, GameConfig.scaledWidth, 1080);
		}
		super.draw(batch, parentAlpha);
	}
	
	public void dismiss()
	{
		// The shrink lasts 0.1 seconds, the same as the delay before removeActor. So the panel
		// reaches scale 0 just as it leaves the stage.
		addAction(Actions.scaleTo(0f, 0f, 0.1f, Interpolation.fade));
		
		// dismiss
		if (getStage() != null)
		{
			// A focusActor no longer on a stage is dropped, so focus falls back to null.
			if (focusActor != null && focusActor.getStage() == null)
				focusActor = null;
			Actor actor = getStage().getKeyboardFocus();
			// Focus is moved only if nothing has it or it sits inside this dialog. Focus held
			// elsewhere is left alone.
			if (actor == null || actor.isDescendantOf(this))
				getStage().setKeyboardFocus(focusActor);
		}
		addCaptureListener(touchBlocker);
		addAction(Actions.delay(0.1f, Actions.removeActor()));
		
		// return to game
		GameScreen gameScreen = this.game;
		// The banner is hidden while paused is still true. It is cleared only afterwards.
		HazardsGame.getInstance().profile.hideBannerAd();
		gameScreen.paused = false;

	}
}
