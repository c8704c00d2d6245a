/*
 * Builds a fixed-size stat card. A rounded charcoal background fills the whole row, and a coloured
 * title pill holds a label. The pill is centred horizontally and pinned near the top edge, so it
 * overhangs the card. The constructor arguments are also kept in public fields.
 */
package app.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;
import app.game2.Colors;

public class StatRow extends WidgetGroup
{
	public Skin skin;
	
	public String text;
	public Color backgroundColor;
	public Color textColor;
	public int width;
	public int height;
	
	public Table backgroundPanel;
	public Table titlePanel;
	
	/**
	 * Sized width by height. With width 400 and height 100, titlePanel sits at (200, 96): half the
	 * width across, and 4 less than the height.
	 */
	public StatRow(Skin skin, String text, Color backgroundColor, Color textColor, int width, int height)
	{
		this.skin = skin;
		this.text = text;
		this.backgroundColor = backgroundColor;
		this.textColor = textColor;
		this.width = width;
		this.height = height;
		
		setSize(width, height);
		
		backgroundPanel = new Table(null);
		backgroundPanel.align(Align.center);
		backgroundPanel.setBackground(skin.newDrawable("roundedrect", Colors.charcoal));
		backgroundPanel.top();
		// The background is top-aligned with 60 padding, which keeps its own content clear of the
		// title pill that overlaps the top.
		backgroundPanel.padTop(60f);
		backgroundPanel.setFillParent(true);	
		
		addActor(backgroundPanel);
		
		Actor label = new Label(text, skin.get("mediumHeader", Label.LabelStyle.class));
		label.getColor().set(textColor);
		// The label is named "label", so it can be looked up by name from the title panel, for
		// example with findActor.
		label.setName("label");
		
		titlePanel = new Table(null);
		titlePanel.setBackground(skin.newDrawable("roundedrect", backgroundColor));
		titlePanel.add(label);
		titlePanel.pack();	
		// The pill's width comes from pack(), and its height is then forced to 78. Centred at
		// height - 4 with a 100-high row, it spans 57 to 135 vertically and rises 35 above the
		// card.
		titlePanel.setHeight(78f);
		titlePanel.setPosition(this.width / 2f, this.height - 4, Align.center);
		
		addActor(titlePanel);
	}
}
