package game.world.component;

import app.game2.GameConfig;
import d.b.b.v.m;

public class EdgeSpawnComponent extends Component {
    public final m position;
    public boolean spawned = false;

    /**
     * position keeps new m()'s value until a() or placeAtEdge() runs.
     */
    public EdgeSpawnComponent() {
        this.position = new m();
    }

    /**
     * Puts position 10 units outside the 0..unitSize by 0..108 area on one of four sides. For
     * example, left gives x = -10 and y between -10 and 118.
     */
    public void placeAtEdge() {
        // The switch handles side values 0 to 3. Any other value leaves position unchanged.
        int side = d.b.b.v.f.a.nextInt(4);
        switch (side) {
            case 0: // Top
                this.position.c = d.b.b.v.f.j(-10, GameConfig.unitSize + 10);
                this.position.d_5 = 118;
                break;
            case 1: // Bottom
                this.position.c = d.b.b.v.f.j(-10, GameConfig.unitSize + 10);
                this.position.d_5 = -10;
                break;
            case 2: // Left
                this.position.c = -10;
                this.position.d_5 = d.b.b.v.f.j(-10, 118);
                break;
            case 3: // Right
                this.position.c = GameConfig.unitSize + 10;
                this.position.d_5 = d.b.b.v.f.j(-10, 118);
                break;
        }
    }

    @Override
    public void a() {
        this.spawned = false;

        this.placeAtEdge();
    }
}
