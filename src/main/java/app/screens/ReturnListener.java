/*
 * Handles presses of the result dialog's return button. It plays a click, starts the dialog's 0.3
 * second dismissal, and queues a RemoveAfterDelay action on the stage root carrying a new
 * MainMenuScreen, using the same 0.3 second delay.
 */
package app.screens;

import app.game.HazardsGame;
import app.achievements2.MainMenuScreen;
import app.game2.RemoveAfterDelay;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class ReturnListener extends ChangeListener
{
	public final ResultDialog dialog;
	
	public ReturnListener(ResultDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void changed(ChangeListener.ChangeEvent event, Actor actor)
	{
		HazardsGame.getInstance().menus.sounds.playSound("sounds/click.ogg");
		
		ResultDialog.dismiss(dialog);
		
		// go back to the main menu
		Stage stage = dialog.getStage();
		stage.getRoot().addAction(new RemoveAfterDelay(0.3f, new MainMenuScreen()));
	}
}
