package app.screens;

import app.game.HazardsGame;
import app.achievements2.GameScreen;
import app.game2.Colors;
import app.game2.GameConfig;
import app.physics.factory.EntityFactory;
import d.b.b.a0.l0;
import d.b.b.t.j;
import d.b.b.t.l;
import d.b.b.t.r.n;
import d.b.b.z.a.b_2;
import d.b.b.z.a.g;
import d.b.b.z.a.k.c_2;
import d.b.b.z.a.k.h0;
import d.b.b.z.a.k.k;
import d.b.b.z.a.k.m;
import d.b.b.z.a.k.u;
import d.b.b.z.a.k.z;

/**
 * Result dialog with a title, a subtitle, target, score and best labels, and play and return
 * buttons. All value labels start out empty.
 */
public class ResultDialog extends h0
{
	public g touchBlocker;
	public GameScreen game;
	public d.b.b.t.l dimTexture;
	public l0 tempBuffer;
	
	public b_2 focusActor;
	
	public m titleLabel;
	public m subtitleLabel;
	
	public m targetLabel;
	public m targetValueLabel;
	public m scoreLabel;
	public m scoreValueLabel;
	public m bestLabel;
	public m bestValueLabel;
	
	public z headerTable;
	public z contentPanel;
	public z statsPanel;
	
	public k playButton;
	public k returnButton;
	  
	public ResultDialog(GameScreen game)
	{
		// This handler is built here but only passed to l() in dismiss. For every call it runs
		// event.b() and returns false.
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
		// A 1x1 pixmap filled black at 0.7 alpha, which r stretches to scaledWidth by 1080. The
		// pixmap is released only after the texture has been built from it.
		pixmap.z(0f, 0f, 0f, 0.7f);
		pixmap.h();
		this.dimTexture = new d.b.b.t.l(pixmap);
		pixmap.a();
		
		this.tempBuffer = new l0();
		
		u skin = HazardsGame.getInstance().menus.skins.skin;
		
		x = true;
		
		// build headerTable
		titleLabel = new m("", skin.h("largeHeader", m.a_2.class));
		
		subtitleLabel = new m("", skin.h("smallHeader", m.a_2.class));
		subtitleLabel.r_2.g(Colors.cyan);
		
		targetLabel = new m("Target", skin.h("mediumHeader", m.a_2.class));
		targetValueLabel = new m("", skin.h("largeHeader", m.a_2.class));
		
		scoreLabel = new m("Score", skin.h("mediumHeader", m.a_2.class));
		scoreValueLabel = new m("", skin.h("largeHeader", m.a_2.class));
		scoreValueLabel.r_2.g(Colors.red);
		
		bestLabel = new m("Best", skin.h("mediumHeader", m.a_2.class));
		bestValueLabel = new m("", skin.h("largeHeader", m.a_2.class));
		bestValueLabel.r_2.g(Colors.red);
		
		headerTable = new z(null);
		headerTable.k0(titleLabel);
		headerTable.j0();
		headerTable.H(118f);
		headerTable.K(400f, 460f, 1);
		
		// build content panel
		contentPanel = new z(null);
		contentPanel.C0(skin.z("roundedrect", Colors.charcoal));
		contentPanel.D0();
		contentPanel.A0(60f);
		contentPanel.B = true;
		
		// stats panel
		statsPanel = new z(null);
		statsPanel.H.i(10f, 100f, 10f, 100f);
		statsPanel.C0(skin.z("roundedrect", Colors.almostBlack));  
		statsPanel.I(1);
		statsPanel.x = true;
				
		contentPanel.k0(subtitleLabel);
		contentPanel.B0();
		c_2 statsPanelCell = contentPanel.k0(statsPanel);
		statsPanelCell.f(30f);
		statsPanelCell.r = c_2.M;
		statsPanelCell.o = c_2.K;
		
		// play button
		playButton = EntityFactory.createButton(skin,
											   "play",
											   500f,
											   0f,
											   Colors.red,
											   Colors.lightGrey);
		playButton.x = true;
		playButton.I(1);
		playButton.L(0.75f);
		playButton.m(new PlayListener(this));
		
		// return button
		returnButton = EntityFactory.createDefaultButton(skin, "return", 300f, 0f);
		returnButton.x = true;
		returnButton.I(1);
		returnButton.L(0.75f);
		returnButton.m(new ReturnListener(this));
		
		T(contentPanel);
		T(headerTable);
		T(playButton);
		T(returnButton);
	}
	
	@Override
	public void r (d.b.b.t.r.a_2 batch, float parentAlpha) {
		// Nothing happens while a_6 is null. When a_6.o is null, the dialog hands itself to a_6.O.
		// The dim quad then goes out ahead of super.r.
		if (a_6 == null) return;
		if (a_6.o == null) a_6.O(this);
		if (a_6 != null)
		{
			((n) a_6.d_5).d(dimTexture, 0f, 0f, GameConfig.scaledWidth, 1080);
		}
		super.r(batch, parentAlpha);
	}
	
	/**
	 * Static, so both listeners can close the dialog. Both timed actions use 0.3f, which is the
	 * same delay ReturnListener waits before switching screens.
	 */
	public static void dismiss(ResultDialog self)
	{
		self.k(a.a.b.a.a_2.l0(0f, 0f, 0.3f, d.b.b.v.e_2.b));
		
		// dismiss
		if (self.a_6 != null)
		{
			// A focusActor whose a_6 is null is dropped before it can be passed to a_6.O.
			if (self.focusActor != null && self.focusActor.a_6 == null)
				self.focusActor = null;
			b_2 actor = self.a_6.o;
			if (actor == null || actor.y(self))
				self.a_6.O(self.focusActor);
		}
		self.l(self.touchBlocker);
		self.k(a.a.b.a.a_2.v(0.3f, a.a.b.a.a_2.j0()));
	}
}
