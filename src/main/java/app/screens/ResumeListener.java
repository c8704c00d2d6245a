/*
 * Handles presses of the pause dialog's play button. It plays a click sound and then calls
 * PauseDialog.dismiss(), which closes the panel and clears the paused flag.
 */
package app.screens;

import app.game.HazardsGame;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class ResumeListener extends ChangeListener
{
	public final PauseDialog dialog;
	
	public ResumeListener(PauseDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void changed(ChangeListener.ChangeEvent event, Actor actor)
	{
		HazardsGame.getInstance().menus.sounds.playSound("sounds/click.ogg");
		this.dialog.dismiss();
	}
}
