/*
 * Collects GameEvent values sent through an Ashley signal into a public priority queue, keeping
 * duplicates.
 */
package game.event;

import com.badlogic.ashley.signals.Listener;
import com.badlogic.ashley.signals.Signal;

import java.util.PriorityQueue;

/**
 * Queues the game events it receives from a signal
 */
public class EventRecorder implements Listener {
    /**
     * Ordering follows enum declaration order, not arrival order, so COIN_COLLISION is polled
     * before GAMEOVER whichever arrived first.
     */
    public PriorityQueue<GameEvent> events;

    public EventRecorder() {
        events = new PriorityQueue<GameEvent>();
    }

    @Override
    public void receive(Signal type, Object event) {
        // The cast throws ClassCastException if a signal carries anything but a GameEvent.
        GameEvent gameEvent = (GameEvent) event;
        events.add(gameEvent);
    }
}
