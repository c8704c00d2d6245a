package app.screens;

import app.game.HazardsGame;
import app.achievements2.MainMenuScreen;
import app.game2.RemoveAfterDelay;
import d.b.b.z.a.h;

public class ReturnListener extends d.b.b.z.a.l.d_2
{
	public final ResultDialog dialog;
	
	public ReturnListener(ResultDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void b(d.b.b.z.a.l.d_2.a_2 event, d.b.b.z.a.b_2 actor)
	{
		HazardsGame.getInstance().menus.sounds.play("sounds/click.ogg");
		
		ResultDialog.dismiss(dialog);
		
		// go back to the main menu
		h stage = dialog.a_6;
		// The 0.3f delay matches the fade in ResultDialog.dismiss. A fresh MainMenuScreen is
		// created on every click.
		stage.f_3.k(new RemoveAfterDelay(0.3f, new MainMenuScreen()));
	}
}
