package app.screens;

import app.game.HazardsGame;
import app.achievements2.GameScreen;
import app.game2.Colors;
import app.game2.GameConfig;
import app.physics.factory.EntityFactory;
import d.b.b.t.j;
import d.b.b.t.l;
import d.b.b.t.r.n;
import d.b.b.z.a.b_2;
import d.b.b.z.a.g;
import d.b.b.z.a.k.h0;
import d.b.b.z.a.k.k;
import d.b.b.z.a.k.m;
import d.b.b.z.a.k.u;
import d.b.b.z.a.k.z;

/**
 * Pause dialog with one resume button. Unlike ResultDialog, its dismiss also saves the profile and
 * clears paused.
 */
public class PauseDialog extends h0
{
	public g touchBlocker;
	public GameScreen game;
	public d.b.b.t.l dimTexture;
	
	public b_2 focusActor;
	
	public z headerTable;
	public z messagePanel;
	
	public k playButton;
	
	public PauseDialog(GameScreen game) 
	{
		this.touchBlocker = new g()
		{
			@Override
			public boolean i(d.b.b.z.a.f event, float x, float y, int pointer, int button)
			{
				event.b();
				return false;
			}
		};
		this.game = game;
				
		// create fullscreen dim texture
		j pixmap = new j(1, 1, j.b_2.RGBA8888);
		pixmap.z(0f, 0f, 0f, 0.7f);
		pixmap.h();
		this.dimTexture = new d.b.b.t.l(pixmap);
		pixmap.a();
		
		u skin = HazardsGame.getInstance().menus.skins.skin;
		
		// The box is 800 by 260. x is half of scaledWidth, so 1920 gives 960, and y 540 is half
		// the 1080 dim height.
		N(800f, 260f);
		K(GameConfig.scaledWidth / 2f, 540f, 1);
		I(1);
		
		x = true;
		
		// build headerTable
		b_2 pausedLabel = new m("Paused", skin.h("largeHeader", m.a_2.class));
		pausedLabel.r_2.g(Colors.lightGrey);
		
		// message with a nice quote
		m quote = new m("\"Death is inevitable...\"", skin.h("smallHeader", m.a_2.class));
		quote.r_2.g(Colors.cyan);
		quote.W(1);
		
		headerTable = new z(null);
		headerTable.k0(pausedLabel);
		headerTable.j0();
		headerTable.H(118f);
		// (400, 260) is half the 800 width and the full 260 height set by N above.
		headerTable.K(400f, 260f, 1);
		
		// build message panel
		messagePanel = new z(null);
		messagePanel.C0(skin.z("roundedrect", Colors.charcoal));
		messagePanel.D0();
		messagePanel.A0(100f);
		messagePanel.B = true;		
		messagePanel.k0(quote);
		
		// play button
		playButton = EntityFactory.createButton(skin,
											   "play",
											   400f,
											   0f,
											   Colors.red,
											   Colors.lightGrey);
		playButton.x = true;
		playButton.I(1);
		playButton.L(0.75f);
		playButton.m(new ResumeListener(this));
		
		T(messagePanel);
		T(headerTable);
		T(playButton);
	}
	
	@Override
	public void r (d.b.b.t.r.a_2 batch, float parentAlpha) {
		// Same guard and dim quad as ResultDialog.r.
		if (a_6 == null) return;
		if (a_6.o == null) a_6.O(this);
		if (a_6 != null)
		{
			((n) a_6.d_5).d(dimTexture, 0f, 0f, GameConfig.scaledWidth, 1080);
		}
		super.r(batch, parentAlpha);
	}
	
	public void dismiss()
	{
		// Both timed actions use 0.1f, which is shorter than the 0.3f in ResultDialog.dismiss.
		k(a.a.b.a.a_2.l0(0f, 0f, 0.1f, d.b.b.v.e_2.b));
		
		// dismiss
		if (a_6 != null)
		{
			if (focusActor != null && focusActor.a_6 == null)
				focusActor = null;
			b_2 actor = a_6.o;
			if (actor == null || actor.y(this))
				a_6.O(focusActor);
		}
		l(touchBlocker);
		k(a.a.b.a.a_2.v(0.1f, a.a.b.a.a_2.j0()));
		
		// return to game
		GameScreen gameScreen = this.game;
		// The profile is saved while paused is still true. It is cleared only afterwards.
		HazardsGame.getInstance().profile.save();
		gameScreen.paused = false;

	}
}
