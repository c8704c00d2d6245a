package app.game.lasers;

import d.b.a.a.j;
import d.b.a.b.b_2;
import game.world.GameWorld;
import game.world.component.ComponentTypes;
import game.world.component.StatusComponent;
import game.event.EventRecorder;
import game.event.GameEvent;

public class EventSystem extends d.b.a.c.a_2 {

    public boolean triggered;
    public float currentSpeed;
    public GameWorld config;
    public EventRecorder eventQueue;

    @SuppressWarnings("unchecked")
    public EventSystem(GameWorld config, b_2<GameEvent> eventBus) {
        super(j.a(StatusComponent.class).a(), 1);
        this.config = config;
        this.eventQueue = new EventRecorder();
        eventBus.a.b(eventQueue);
    }

    /**
     * Drains all queued events each frame. triggered is rebuilt every time, so a PlayerKill
     * affects only the frame it is read in.
     */
    @Override public void d(float delta) {
        boolean triggered = false;
        while(true) {
            GameEvent event = eventQueue.events.poll();
            if (event != null) {
                switch (event) {
                    case PlayerKill:
                        triggered = true;
                        break;
                }
            } else {
                break;
            }
        }

        this.triggered = triggered;
        // Read once before processing, so every entity gets the same value this frame.
        currentSpeed = config.elapsedTime;
        super.d(delta);
    }

    @Override public void f(d.b.a.a.f e, float delta) {
        StatusComponent status = ComponentTypes.status.a(e);

        // Only ever revives entities; nothing here sets alive to false.
        if(triggered)
            status.alive = true;
        status.elapsed = currentSpeed;
        status.status = config.gameState;
    }
}
