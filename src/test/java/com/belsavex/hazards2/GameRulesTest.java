/*
 * Builds GameWorld instances directly to check the core rules. A contact between two physics
 * categories yields its GameEvent, and a hazard's collisions switch on when the score reaches its
 * index. Saws follow tweened paths, and each mode maps to one level class. Each test starts the
 * host at the main menu, then running() disposes any previous world and makes a new one in the
 * RUNNING state.
 */
package com.belsavex.hazards2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.utils.Array;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.achievements2.GameScreen;
import app.achievements2.MainMenuScreen;
import app.achievements2.ModeSelectScreen;
import app.game2.Colors;
import app.game2.GameConfig;
import app.game2.GameConfig.GameState;
import app.physics.factory.EntityFactory;
import game.event.GameEvent;
import game.level.QuadLevel;
import game.level.ClassicLevel;
import game.level.FourWallsLevel;
import game.level.LasersLevel;
import game.level.SlaughterhouseLevel;
import game.level.SplitLevel;
import game.level.ClassicPlusLevel;
import game.level.BulletsLevel;
import game.level.ClassicPlusPlusLevel;
import game.level.RotorLevel;
import game.level.LaserCrossLevel;
import game.level.SawmillLevel;
import game.world.GameWorld;
import game.world.component.BodyComponent;
import game.world.component.ComponentTypes;
import game.world.component.SpeedComponent;
import game.world.component.Tween;
import host.Host;
import host.ShadowGLES20Gdx;

/** The rules a run rests on: contacts per category, unlock by index, path following, level per mode. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGLES20Gdx.class})
public class GameRulesTest {
    Host host;
    GameWorld world;

    @Before
    public void launch() {
        host = new Host().launch();
        assertTrue(host.waitFor(MainMenuScreen.class, 10));
    }

    @After
    public void reset() {
        if (world != null) world.dispose();
        host.finish();
        Host.resetGdx();
    }

    GameWorld running() {
        if (world != null) world.dispose();
        world = new GameWorld();
        // Forced to RUNNING because contacts while READY record no events, as the ghost test
        // checks.
        world.gameState = GameState.RUNNING;
        return world;
    }

    static void moveTo(Entity entity, float x, float y) {
        Body body = ComponentTypes.body.get(entity).body;
        body.setTransform(x, y, body.getAngle());
    }

    /** Steps the physics only, so no system moves the bodies placed by the test. */
    Array<GameEvent> touch() {
        // Box2D finds overlaps only inside a step, so contacts between bodies moved by
        // setTransform are recorded here, over two 1/60 s steps.
        world.physicsWorld.step(1 / 60f, 6, 2);
        world.physicsWorld.step(1 / 60f, 6, 2);
        // The loop below drains the queue, so each call sees only the events of its own steps.
        Array<GameEvent> events = new Array<>();
        GameEvent event;
        while ((event = world.eventRecorder.events.poll()) != null) events.add(event);
        return events;
    }

    // A kinematic circle of radius 2 at (x, y) with category 8 and mask 209, plus a
    // SpeedComponent. Kinematic bodies ignore gravity and forces, so it stays where the test puts
    // it.
    Entity bullet(float x, float y) {
        BodyDef def = new BodyDef();
        def.type = BodyDef.BodyType.KinematicBody;
        def.position.set(x, y);
        BodyComponent body = world.engine.createComponent(BodyComponent.class);
        body.body = world.physicsWorld.createBody(def);
        CircleShape shape = new CircleShape();
        shape.setRadius(2f);
        FixtureDef fixture = new FixtureDef();
        fixture.shape = shape;
        fixture.filter.categoryBits = 8;
        fixture.filter.maskBits = 209;
        body.body.createFixture(fixture);
        // createFixture copies the shape, so its native memory can be freed at once.
        shape.dispose();
        return EntityFactory.addEntity(world.engine.createComponent(SpeedComponent.class), body);
    }

    @Test
    public void contactsTurnIntoTheirEvents() {
        running();
        Entity coin = EntityFactory.createCoin();
        moveTo(EntityFactory.createPlayer(50, 50), 50, 50);
        // Both bodies are moved onto (50, 50) so their fixtures overlap.
        moveTo(coin, 50, 50);
        assertTrue(touch().contains(GameEvent.COIN_COLLISION, true));
        assertTrue("the coin is collected", ComponentTypes.state.get(coin).collected);

        running();
        Entity player = EntityFactory.createPlayer(50, 50);
        moveTo(EntityFactory.createGhost(player, 0), 50, 50);
        assertTrue(touch().contains(GameEvent.DEATH_BY_GHOST, true));

        running();
        Array<Vector2> path = new Array<>(new Vector2[] {new Vector2(500, 500), new Vector2(900, 500)});
        // Index 0 gives live collisions from creation, since touch() never updates the engine. The
        // saw meets the player at (50, 50), which fits the path test, where path point (300, 100)
        // is reached at body position (30, 10).
        EntityFactory.createSaw(1.5f, 0, Tween.TweenMode.LOOP, path);
        EntityFactory.createPlayer(50, 50);
        assertTrue(touch().contains(GameEvent.DEATH_BY_SAW, true));

        running();
        EntityFactory.createRotor(0f, 0);
        // Half a unit across and 54 + 33 up, a spot the rotor's wall covers at start angle 0.
        EntityFactory.createPlayer(GameConfig.unitSize / 2f, 54f + 33f);
        assertTrue(touch().contains(GameEvent.DEATH_BY_WALL, true));

        running();
        EntityFactory.createLaserBeam(Colors.red, 0f);
        // Height 54 without the 33 puts the player in the beam at angle 0.
        EntityFactory.createPlayer(GameConfig.unitSize / 2f, 54f);
        assertTrue(touch().contains(GameEvent.DEATH_BY_LASER, true));

        running();
        bullet(50, 50);
        EntityFactory.createPlayer(50, 50);
        assertTrue(touch().contains(GameEvent.DEATH_BY_BULLET, true));

        running();
        EntityFactory.createBorder();
        EntityFactory.createPlayer(1f, 54f);
        assertTrue(touch().contains(GameEvent.BORDER_COLLISION, true));
    }

    @Test
    public void aBulletShootsAGhostAndNothingKillsBeforeTheStart() {
        running();
        // The player stays at (150, 20), so the bullet meets only the ghost and the event is a
        // shot, not a death.
        Entity player = EntityFactory.createPlayer(150, 20);
        Entity ghost = EntityFactory.createGhost(player, 0);
        moveTo(ghost, 50, 50);
        bullet(50, 50);
        assertTrue(touch().contains(GameEvent.GHOST_SHOT, true));
        assertTrue(ComponentTypes.edgeSpawn.get(ghost).shot);

        // The same ghost overlap in READY yields no event at all.
        running().gameState = GameState.READY;
        moveTo(EntityFactory.createGhost(EntityFactory.createPlayer(50, 50), 0), 50, 50);
        assertEquals(0, touch().size);
    }

    @Test
    public void hazardsUnlockWhenTheScoreReachesTheirIndex() {
        running();
        Array<Vector2> path = new Array<>(new Vector2[] {new Vector2(500, 500), new Vector2(900, 500)});
        Entity saw = EntityFactory.createSaw(1.5f, 5, Tween.TweenMode.LOOP, path);
        short mask = ComponentTypes.index.get(saw).maskBits;
        world.elapsedTime = 3.5f;
        // update(0) runs the systems without adding time, so they see the elapsedTime set above;
        // 3.5 gives index 3.
        world.engine.update(0);
        assertEquals(3, world.index);
        // Below its index the saw's mask is 0, so it collides with nothing.
        assertEquals(0, ComponentTypes.body.get(saw).body.getFixtureList().first().getFilterData().maskBits);
        assertFalse(ComponentTypes.status.get(saw).unlocked);
        world.elapsedTime = 4.2f;
        // 4.2 is within a second of index 5, so the saw is flagged.
        world.engine.update(0);
        assertTrue("a second before it unlocks", ComponentTypes.status.get(saw).aboutToUnlock);
        world.elapsedTime = 5f;
        world.engine.update(0);
        assertTrue(ComponentTypes.status.get(saw).unlocked);
        assertEquals(mask, ComponentTypes.body.get(saw).body.getFixtureList().first().getFilterData().maskBits);

        // A real delta is added to elapsedTime: 5 + 0.5 = 5.5.
        world.engine.update(0.5f);
        assertEquals("the score is the time of the run", 5.5f, world.elapsedTime, 1e-4);
    }

    // Makes a fresh world with a saw on a three-point path and steps it in 1/60 s frames for the
    // given seconds, then returns the saw's Tween.
    Tween pathAfter(Tween.TweenMode mode, float seconds) {
        running();
        Array<Vector2> path = new Array<>(new Vector2[] {new Vector2(100, 100), new Vector2(300, 100), new Vector2(300, 300)});
        Entity saw = EntityFactory.createSaw(1.5f, 0, mode, path);
        for (int i = 0; i < seconds * 60; i++) world.engine.update(1 / 60f);
        return ComponentTypes.tween.get(saw);
    }

    @Test
    public void sawsFollowTheirPathLoopingOrBack() {
        Tween loop = pathAfter(Tween.TweenMode.LOOP, 1.8f);
        assertEquals("reached the second point and waits there", 2, loop.targetIndex);
        // This must be read before the next pathAfter call replaces world; the saw is that world's
        // only Tween entity.
        Body saw = ComponentTypes.body.get(world.engine.getEntitiesFor(Family.all(Tween.class).get()).first()).body;
        assertTrue(saw.getPosition().toString(), saw.getPosition().epsilonEquals(30, 10, 0.01f));
        // By 5 s both saws have passed the last point: LOOP then targets index 0, YOYO index 1.
        assertEquals("after the last point a loop heads for the first", 0, pathAfter(Tween.TweenMode.LOOP, 5f).targetIndex);
        assertEquals("after the last point a yoyo turns back", 1, pathAfter(Tween.TweenMode.YOYO, 5f).targetIndex);
    }

    @Test
    public void eachModeBuildsItsLevel() {
        // Ordered as ModeSelectScreen.modes, since entry i is checked against mode i; PlayTest
        // relies on index 3 being four walls and 11 being Slaughterhouse.
        Class<?>[] levels = {ClassicLevel.class, ClassicPlusLevel.class, ClassicPlusPlusLevel.class, FourWallsLevel.class,
                BulletsLevel.class, SawmillLevel.class, LasersLevel.class, LaserCrossLevel.class, SplitLevel.class,
                QuadLevel.class, RotorLevel.class, SlaughterhouseLevel.class};
        ModeSelectScreen select = new ModeSelectScreen();
        for (int i = 0; i < levels.length; i++) {
            GameScreen game = new GameScreen(select.modes.get(i));
            assertEquals(select.modes.get(i).name, levels[i], game.gameLogic.getClass());
            game.hide();
        }
    }
}
