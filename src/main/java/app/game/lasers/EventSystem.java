package app.game.lasers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.signals.Signal;
import com.badlogic.ashley.systems.IteratingSystem;
import app.game2.GameConfig;
import game.world.GameWorld;
import game.world.component.ComponentTypes;
import game.world.component.StatusComponent;
import game.event.EventRecorder;
import game.event.GameEvent;

public class EventSystem extends IteratingSystem {

    public boolean triggered;
    public float elapsed;
    public GameWorld world;
    public EventRecorder eventQueue;

    @SuppressWarnings("unchecked")
    public EventSystem(GameWorld world, Signal<GameEvent> eventBus) {
        super(Family.all(StatusComponent.class).get(), 1);
        this.world = world;
        this.eventQueue = new EventRecorder();
        eventBus.add(eventQueue);
    }

    /**
     * Drains all queued events each frame. triggered is rebuilt every time, so a RESET
     * affects only the frame it is read in.
     */
    @Override public void update(float delta) {
        boolean triggered = false;
        while(true) {
            GameEvent event = eventQueue.events.poll();
            if (event != null) {
                switch (event) {
                    case RESET:
                        triggered = true;
                        break;
                }
            } else {
                break;
            }
        }

        this.triggered = triggered;
        // The score is the time survived while the run is on; hazards unlock as its whole seconds
        // reach their index.
        if (world.gameState == GameConfig.GameState.RUNNING) {
            world.elapsedTime += delta;
        }
        world.index = (int) world.elapsedTime;
        // Read once before processing, so every entity gets the same value this frame.
        elapsed = world.elapsedTime;
        super.update(delta);
    }

    @Override public void processEntity(Entity e, float delta) {
        StatusComponent status = ComponentTypes.status.get(e);

        // Only ever revives entities; nothing here sets resetting to false.
        if(triggered)
            status.resetting = true;
        status.elapsed = elapsed;
        status.status = world.gameState;
    }
}
