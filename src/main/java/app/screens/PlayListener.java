package app.screens;

import app.game.HazardsGame;
import app.achievements2.GameScreen;
import app.game2.GameConfig;
import game.world.GameWorld;
import game.event.GameEvent;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class PlayListener extends ChangeListener
{
	public final ResultDialog dialog;
	
	public PlayListener(ResultDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void changed(ChangeListener.ChangeEvent event, Actor actor)
	{
		HazardsGame.getInstance().menus.sounds.playSound("sounds/click.ogg");
		
		// The dialog closes first. The banner is hidden before the header and challenge state are
		// reloaded and bestScore is read again from levelConfig.
		ResultDialog.dismiss(dialog);
		
		// restart the game
		GameScreen game = dialog.game;
		HazardsGame.getInstance().profile.hideBannerAd();
		game.animateHeaderIn();
		game.loadChallengeState();
		game.bestScore = game.levelConfig.getHighScore();
		GameWorld world = game.gameLogic;
		// Time is zeroed before RESET is dispatched. READY, paused and gameEnded are set after it.
		world.elapsedTime = 0f;
		world.eventBus.dispatch(GameEvent.RESET);
		world.gameState = GameConfig.GameState.READY;
		game.paused = false;
		game.gameEnded = false;
	}
}
