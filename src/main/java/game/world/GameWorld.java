/*
 * Sets up and owns one play session: the Ashley engine, a Box2D world with zero gravity, the ray
 * handler, the event bus, the camera and the player list. The constructor points the static fields
 * of EntityFactory and SharedAssets at this world's objects and assets, so every later factory
 * call builds into the newest GameWorld. The order of addSystem calls sets the update order among
 * systems of equal priority, with the physics step first and destruction, body removal and the
 * shape and particle renderers last. ContactHelper reports collisions on the same event bus the
 * systems use. dispose() frees the physics world and the ray handler, then removes every system.
 * onDeath moves the session to GAMEOVER.
 */
package game.world;

import box2dLight.RayHandler;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.EntitySystem;
import com.badlogic.ashley.core.PooledEngine;
import com.badlogic.ashley.signals.Signal;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.physics.box2d.World;
import app.game.HazardsGame;
import app.game2.GameConfig;
import game.event.EventRecorder;
import game.event.GameEvent;
import app.physics.factory.EntityFactory;
import app.physics.factory.SharedAssets;
import game.sound.ContactHelper;
import game.sound.SoundEffectPlayer;
import app.game.lasers.SpriteRenderSystem;
import app.game.lasers.ArcRenderSystem;
import app.game.lasers.BodyOutlineSystem;
import app.game.lasers.BodyRemovalSystem;
import app.game.lasers.BodyResetSystem;
import app.game.lasers.TrailFollowSystem;
import app.game.lasers.CollisionFilterSystem;
import app.game.lasers.CountdownSystem;
import app.game.lasers.DestroySystem;
import app.game.lasers.EventSystem;
import app.game.lasers.GhostSystem;
import app.game.lasers.PlayerSystem;
import app.game.lasers.GlowRenderSystem;
import app.game.lasers.TurretSystem;
import app.game.lasers.LaserRenderSystem;
import app.game.lasers.LaserSystem;
import app.game.lasers.LightRenderSystem;
import app.game.lasers.ParticleRenderSystem;
import app.game.lasers.PathFollowSystem;
import app.game.lasers.PhysicsStepSystem;
import app.game.lasers.DebugRenderSystem;
import app.game.lasers.WallSystem;
import app.game.lasers.ResetFlagSystem;
import app.game.lasers.RespawnSystem;
import app.game.lasers.ShapeRenderSystem;
import app.game.lasers.BulletSystem;
import app.game.lasers.RotorSystem;
import app.game.lasers.PathRenderSystem;
import app.game.lasers.VelocitySystem;
import app.game.lasers.WallRenderSystem;
import app.game.lasers.LaserBeamSystem;

import java.util.Arrays;
import java.util.Iterator;

public class GameWorld implements Disposable {

    public float elapsedTime = 0;
    /** How many hazard tiers are unlocked; IndexComponent.index is compared with it. */
    public int index = 0;
    /**
     * Starts READY; onDeath is the only shown code that changes it, to GAMEOVER.
     */
    public GameConfig.GameState gameState = GameConfig.GameState.READY;

    public PooledEngine engine;
    public World physicsWorld;

    public RayHandler rayHandler;

    public Signal<GameEvent> eventBus;
    public EventRecorder eventRecorder;
    public OrthographicCamera camera;

    public Array<Entity> players;

    /**
     * Stays null until onDeath stores the event that ended the run.
     */
    public GameEvent deathInfo;

    public GameWorld() {

        this.engine = new PooledEngine();

        // A zero vector means no gravity, and true lets resting bodies go to sleep.
        this.physicsWorld = new World(new Vector2(), true);
        // The ray handler is tied to this world's bodies, so it must be created after physicsWorld
        // and disposed with it.
        this.rayHandler = new RayHandler(this.physicsWorld);

        // These must be assigned before any entity is built, because factory methods such as
        // BodyFactory.launchBodies read them.
        EntityFactory.world = this.physicsWorld;
        EntityFactory.engine = this.engine;
        EntityFactory.rayHandler = this.rayHandler;
        // Each pool starts with room for 10 effects and keeps at most 50 free ones.
        // AssetManager.get throws if the particle file has not finished loading.
        EntityFactory.trailEffectPool = new ParticleEffectPool(HazardsGame.getInstance().menus.assetManager.get("particles/trail.particle", ParticleEffect.class), 10, 50);
        EntityFactory.laserEffectPool = new ParticleEffectPool(HazardsGame.getInstance().menus.assetManager.get("particles/laser.particle", ParticleEffect.class), 10, 50);
        // Each sprite is a new Sprite built from the named image, so it can be tinted or moved on
        // its own.
        EntityFactory.ghostSprite = new Sprite(HazardsGame.getInstance().menus.images.getSprite("ghost"));
        EntityFactory.ghostTrailSprite = new Sprite(HazardsGame.getInstance().menus.images.getSprite("ghosttrail"));
        EntityFactory.sawSprite = new Sprite(HazardsGame.getInstance().menus.images.getSprite("saw"));
        SharedAssets.bulletSprite = new Sprite(HazardsGame.getInstance().menus.images.getSprite("bullet"));

        this.eventBus = new Signal<>();

        this.eventRecorder = new EventRecorder();
        // eventRecorder is the first listener added. SoundEffectPlayer is added last, after the contact
        // helper is set.
        this.eventBus.add(this.eventRecorder);

        this.camera = new OrthographicCamera();
        // The y axis points up, with a visible area of unitSize wide and 108 high whose origin is
        // at the bottom left.
        this.camera.setToOrtho(false, GameConfig.unitSize, 108);

        this.players = new Array<>();

        // Stepping the physics first means the later systems in this frame read positions after
        // the step.
        this.engine.addSystem(new PhysicsStepSystem(this.physicsWorld));
        this.engine.addSystem(new DebugRenderSystem(this.physicsWorld, this.camera));
        this.engine.addSystem(new VelocitySystem());
        this.engine.addSystem(new SpriteRenderSystem(this.camera));
        this.engine.addSystem(new BodyOutlineSystem(this.camera));
        this.engine.addSystem(new PlayerSystem());
        this.engine.addSystem(new RespawnSystem());
        this.engine.addSystem(new CollisionFilterSystem(this));
        this.engine.addSystem(new RotorSystem());
        this.engine.addSystem(new GhostSystem());
        this.engine.addSystem(new WallSystem());
        this.engine.addSystem(new WallRenderSystem(this.camera));
        this.engine.addSystem(new TurretSystem());
        this.engine.addSystem(new GlowRenderSystem(this.camera));
        this.engine.addSystem(new BodyResetSystem());
        this.engine.addSystem(new PathRenderSystem(this.camera));
        this.engine.addSystem(new LaserSystem(this.eventBus));
        this.engine.addSystem(new LaserBeamSystem());
        this.engine.addSystem(new ArcRenderSystem(this.camera));
        this.engine.addSystem(new LaserRenderSystem(this.camera));
        this.engine.addSystem(new PathFollowSystem());
        this.engine.addSystem(new BulletSystem(this.eventBus));
        this.engine.addSystem(new TrailFollowSystem());
        this.engine.addSystem(new CountdownSystem());
        this.engine.addSystem(new EventSystem(this, this.eventBus));
        this.engine.addSystem(new ResetFlagSystem());
        this.engine.addSystem(new LightRenderSystem(this.rayHandler, this.camera));
        // DestroySystem and BodyRemovalSystem both take the Box2D world and are added after the
        // game-logic systems, so they run after them in the frame.
        this.engine.addSystem(new DestroySystem(this.physicsWorld));
        this.engine.addSystem(new BodyRemovalSystem(this.physicsWorld));
        this.engine.addSystem(new ShapeRenderSystem(this.camera));
        this.engine.addSystem(new ParticleRenderSystem(this.camera));

        // The contact listener is set only after every system exists, so no contact is reported
        // into a half-built engine.
        this.physicsWorld.setContactListener(new ContactHelper(this, this.eventBus));

        // Being added after the recorder, the sound player hears each event after EventRecorder.
        this.eventBus.add(new SoundEffectPlayer());
    }

    @Override
    public void dispose() {
        // The Box2D world and the ray handler are released before any system, so a system's own
        // dispose() runs after the world it was given is gone.
        this.physicsWorld.dispose();
        this.rayHandler.dispose();

        // remove every system from the engine, disposing those that hold resources
        Iterator<EntitySystem> iter = Arrays.asList(this.engine.getSystems().toArray(EntitySystem.class)).iterator();
        while (iter.hasNext()) {
            EntitySystem system = iter.next();
            this.engine.removeSystem(system);
            // Only systems that implement Disposable get dispose(); the rest are just removed.
            if (system instanceof Disposable) {
                ((Disposable) system).dispose();
            }
        }
    }

    /**
     * Adds one to "deaths" and keeps the cause in deathInfo. GameScreen calls it for the first
     * death event of a run only: it takes no death once gameState is GAMEOVER.
     */
    public void onDeath(GameEvent event) {
        HazardsGame.getInstance().preferences.addInt("deaths", 1);

        this.deathInfo = event;

        // Once set, onDeath takes no further death events, so deathInfo keeps the first cause.
        gameState = GameConfig.GameState.GAMEOVER;
    }
}
