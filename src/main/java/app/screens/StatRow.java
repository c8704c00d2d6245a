package app.screens;

import d.b.b.z.a.b_2;
import d.b.b.z.a.k.h0;
import d.b.b.z.a.k.m;
import d.b.b.z.a.k.u;
import d.b.b.z.a.k.z;
import app.game2.Colors;

public class StatRow extends h0
{
	public u skin;
	
	public String text;
	public d.b.b.t.a_2 backgroundColor;
	public d.b.b.t.a_2 textColor;
	public int width;
	public int height;
	
	public z backgroundPanel;
	public z valuePanel;
	
	/**
	 * Sized width by height. With width 400 and height 100, valuePanel sits at (200, 96): half the
	 * width across, and 4 less than the height.
	 */
	public StatRow(u skin, String text, d.b.b.t.a_2 backgroundColor, d.b.b.t.a_2 textColor, int width, int height)
	{
		this.skin = skin;
		this.text = text;
		this.backgroundColor = backgroundColor;
		this.textColor = textColor;
		this.width = width;
		this.height = height;
		
		N(width, height);
		
		backgroundPanel = new z(null);
		backgroundPanel.b0_2 = 1;
		backgroundPanel.C0(skin.z("roundedrect", Colors.charcoal));
		backgroundPanel.D0();
		backgroundPanel.A0(60f);
		backgroundPanel.B = true;	
		
		T(backgroundPanel);
		
		b_2 label = new m(text, skin.h("mediumHeader", m.a_2.class));
		label.r_2.g(textColor);
		label.f_3 = "label";
		
		valuePanel = new z(null);
		valuePanel.C0(skin.z("roundedrect", backgroundColor));
		valuePanel.k0(label);
		valuePanel.j0();	
		valuePanel.H(78f);
		valuePanel.K(this.width / 2f, this.height - 4, 1);
		
		T(valuePanel);
	}
}
