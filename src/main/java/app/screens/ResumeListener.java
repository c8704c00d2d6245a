package app.screens;

import app.game.HazardsGame;

public class ResumeListener extends d.b.b.z.a.l.d_2
{
	public final PauseDialog dialog;
	
	public ResumeListener(PauseDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void b(d.b.b.z.a.l.d_2.a_2 event, d.b.b.z.a.b_2 actor)
	{
		HazardsGame.getInstance().menus.sounds.play("sounds/click.ogg");
		// All closing work happens in dismiss, including the profile save and the unpause.
		this.dialog.dismiss();
	}
}
