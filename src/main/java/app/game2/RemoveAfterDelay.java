package app.game2;

import app.game.HazardsGame;
import d.b.b.o;
import d.b.b.z.a.a_2;

public class RemoveAfterDelay extends a_2 {
    public float remaining;
    public o target;

    public RemoveAfterDelay(float delay, o target) {
        this.remaining = delay;
        this.target = target;
    }

    @Override
    public boolean b(float delta) {
        this.remaining -= delta;

        // Delays of zero or less switch screens on the first call.
        if (this.remaining <= 0) {
            HazardsGame.getInstance().setScreen(target);
            return true;
        }
        return false;
    }
}
