/*
 * Builds a saw-only level: corners, border, one player, three coins and sixteen saws. One points
 * Array is reused for every path. Between saws it is rotated (removeIndex(0) then add), reversed
 * or cleared, so each createSaw call gets the Array as it stands at that moment. Six saws share a
 * ring near the edges, four run YOYO along two mirrored zig-zags, and six LOOP around three
 * diamonds, paired so that partners start at opposite corners or ends.
 */
package game.level;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import app.game2.GameConfig;
import game.world.GameWorld;
import game.world.component.Tween;
import app.physics.factory.EntityFactory;

public class SawmillLevel extends GameWorld {
    public SawmillLevel() {
        EntityFactory.createCorners();
        EntityFactory.createBorder();

        // This player is exactly centred at y 61, without the -3 x offset used elsewhere.
        players.add(EntityFactory.createPlayer(GameConfig.unitSize / 2f, 61f));

        EntityFactory.createCoin();
        EntityFactory.createCoin();
        EntityFactory.createCoin();

        Tween.TweenMode yoyo = Tween.TweenMode.YOYO;
        Tween.TweenMode loop = Tween.TweenMode.LOOP;

        // The width is taken from scaledHeight, and all x positions below derive from it.
        float width = GameConfig.scaledHeight;
        // This one Array object is passed to all sixteen createSaw calls below.
        Array<Vector2> points = new Array<Vector2>();

        // six saws around the border, each one starting a point further on
        float middleX = width / 2f;
        // farRight repeats the 80 inset on the far side, so the ring's x values are 80, middleX
        // and width - 80.
        float farRight = width - 80f;
        points.add(new Vector2(80f, 80f));
        points.add(new Vector2(middleX, 80f));
        points.add(new Vector2(farRight, 80f));
        points.add(new Vector2(farRight, 1000f));
        points.add(new Vector2(middleX, 1000f));
        points.add(new Vector2(80f, 1000f));
        // The ring runs along y 80 and then back along y 1000, so the last point (80, 1000) sits
        // directly across from the first, (80, 80).
        EntityFactory.createSaw(1f, 0, loop, points);
        // Moving the first point to the end rotates the ring by one. Each of the six saws
        // therefore starts one point further on, with the second starting at (middleX, 80).
        points.add(points.removeIndex(0));
        EntityFactory.createSaw(1f, 0, loop, points);
        points.add(points.removeIndex(0));
        EntityFactory.createSaw(1f, 0, loop, points);
        points.add(points.removeIndex(0));
        EntityFactory.createSaw(1f, 0, loop, points);
        points.add(points.removeIndex(0));
        EntityFactory.createSaw(1f, 0, loop, points);
        points.add(points.removeIndex(0));
        // After five rotations the sixth saw starts at (80, 1000), the last point of the original
        // list.
        EntityFactory.createSaw(1f, 0, loop, points);

        // The Array is reused for each path, so it must be cleared before new points are added.
        points.clear();
        // The columns sit 300 apart on either side of middleX. With middleX 960 this gives ne=60,
        // nw=360, nc=660, se=1260, sw=1560 and sc=1860, so ne is the leftmost and sc the
        // rightmost.
        float ne = middleX - 900f, nw = middleX - 600f, nc = middleX - 300f;
        // Together with middleX these six values give the seven x positions of each zig-zag, one
        // point per column.
        float se = 300f + middleX, sw = 600f + middleX, sc = 900f + middleX;

        // zig-zags, run forwards and reversed
        points.add(new Vector2(ne, 240f));
        // Across the seven columns the y values go 240, 540, 840, 540, 240, 540, 840, so the path
        // climbs to nc, drops to se and climbs again to sc.
        points.add(new Vector2(nw, 540f));
        points.add(new Vector2(nc, 840f));
        points.add(new Vector2(middleX, 540f));
        points.add(new Vector2(se, 240f));
        points.add(new Vector2(sw, 540f));
        points.add(new Vector2(sc, 840f));
        // YOYO mode with second argument 0, the same argument the ring saws use.
        EntityFactory.createSaw(1f, 0, yoyo, points);
        // reverse() flips the same Array in place, so the second yoyo saw starts from the
        // opposite end (sc, 840).
        points.reverse();
        EntityFactory.createSaw(1f, 0, yoyo, points);

        // the same zig-zags mirrored vertically
        points.clear();
        // This mirrors the path above: y 240 and 840 swap, and 540 stays.
        points.add(new Vector2(ne, 840f));
        points.add(new Vector2(nw, 540f));
        points.add(new Vector2(nc, 240f));
        points.add(new Vector2(middleX, 540f));
        points.add(new Vector2(se, 840f));
        points.add(new Vector2(sw, 540f));
        points.add(new Vector2(sc, 240f));
        // This pair takes 20 as its second argument, where the first zig-zag pair took 0.
        EntityFactory.createSaw(1f, 20, yoyo, points);
        points.reverse();
        // Reversed in place again, so this saw starts at (sc, 240).
        EntityFactory.createSaw(1f, 20, yoyo, points);

        // diamond in the middle
        points.clear();
        // The corners lie 300 either side of middleX horizontally and 300 above and below 540
        // vertically.
        points.add(new Vector2(nc, 540f));
        points.add(new Vector2(middleX, 240f));
        points.add(new Vector2(se, 540f));
        points.add(new Vector2(middleX, 840f));
        EntityFactory.createSaw(1f, 30, loop, points);
        // Two rotations move the start to the opposite corner, from (nc, 540) to (se, 540).
        points.add(points.removeIndex(0));
        points.add(points.removeIndex(0));
        // The middle diamond's pair uses 30 and 40 as second arguments.
        EntityFactory.createSaw(1f, 40, loop, points);

        // diamond on the left
        points.clear();
        // The left diamond is centred on (nw, 540), reaching ne and nc on either side and y 240
        // and 840 above and below.
        points.add(new Vector2(nw, 240f));
        points.add(new Vector2(nc, 540f));
        points.add(new Vector2(nw, 840f));
        points.add(new Vector2(ne, 540f));
        EntityFactory.createSaw(1f, 60, loop, points);
        // After two rotations this saw starts at (nw, 840), opposite the first one's start.
        points.add(points.removeIndex(0));
        points.add(points.removeIndex(0));
        EntityFactory.createSaw(1f, 80, loop, points);

        // diamond on the right
        points.clear();
        // The right diamond is centred on (sw, 540), between se and sc, mirroring the left one.
        points.add(new Vector2(sw, 240f));
        points.add(new Vector2(se, 540f));
        points.add(new Vector2(sw, 840f));
        points.add(new Vector2(sc, 540f));
        // The offsets 80 then 60 are the reverse of the left diamond's 60 then 80.
        EntityFactory.createSaw(1f, 80, loop, points);
        points.add(points.removeIndex(0));
        points.add(points.removeIndex(0));
        // After two rotations this saw starts at (sw, 840).
        EntityFactory.createSaw(1f, 60, loop, points);
    }
}
