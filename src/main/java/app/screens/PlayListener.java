package app.screens;

import app.game.HazardsGame;
import app.achievements2.GameScreen;
import app.game2.GameConfig;
import game.world.GameWorld;
import game.event.GameEvent;

public class PlayListener extends d.b.b.z.a.l.d_2
{
	public final ResultDialog dialog;
	
	public PlayListener(ResultDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void b(d.b.b.z.a.l.d_2.a_2 event, d.b.b.z.a.b_2 actor)
	{
		HazardsGame.getInstance().menus.sounds.play("sounds/click.ogg");
		
		// The dialog closes first. The profile is saved before the level is cleared and replaced
		// by levelSource.next().
		ResultDialog.dismiss(dialog);
		
		// restart the game
		GameScreen game = dialog.game;
		HazardsGame.getInstance().profile.save();
		game.clearLevel();
		game.resetLevel();
		game.level = game.levelSource.next();
		GameWorld world = game.world;
		// Time is zeroed before RESET is posted. READY, paused and gameOver are set after it.
		world.time = 0f;
		world.events.post(GameEvent.RESET);
		world.state = GameConfig.GameState.READY;
		game.paused = false;
		game.gameOver = false;
	}
}
