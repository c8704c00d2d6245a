package game.world;

import app.shapes.f;
import com.badlogic.gdx.physics.box2d.World;
import app.game.HazardsGame;
import app.game2.GameConfig;
import game.event.EventRecorder;
import game.event.GameEvent;
import app.physics.factory.EntityFactory;
import app.physics.factory.SharedAssets;
import game.sound.ContactHelper;
import game.sound.SoundEffectPlayer;
import app.game.lasers.AimLineSystem;
import app.game.lasers.ArcRenderSystem;
import app.game.lasers.BodyOutlineSystem;
import app.game.lasers.BodyRemovalSystem;
import app.game.lasers.BodyResetSystem;
import app.game.lasers.ChainFollowSystem;
import app.game.lasers.CollisionFilterSystem;
import app.game.lasers.CountdownSystem;
import app.game.lasers.DestroySystem;
import app.game.lasers.EventSystem;
import app.game.lasers.ExplosionSystem;
import app.game.lasers.ExplosionSystem2;
import app.game.lasers.GlowRenderSystem;
import app.game.lasers.LaserAttackSystem;
import app.game.lasers.LaserRenderSystem;
import app.game.lasers.LaserSystem;
import app.game.lasers.LightRenderSystem;
import app.game.lasers.ParticleRenderSystem;
import app.game.lasers.PathFollowSystem;
import app.game.lasers.PhysicsStepSystem;
import app.game.lasers.PlaceholderSystem;
import app.game.lasers.PlatformSystem;
import app.game.lasers.ResetFlagSystem;
import app.game.lasers.RespawnSystem;
import app.game.lasers.ShapeRenderSystem;
import app.game.lasers.ShooterSystem;
import app.game.lasers.SwingSystem;
import app.game.lasers.TrailRenderSystem;
import app.game.lasers.VelocitySystem;
import app.game.lasers.WallRenderSystem;
import app.game.lasers.WobbleSystem;
import d.b.a.a.l;
import d.b.b.t.i;
import d.b.b.t.r.g;
import d.b.b.v.m;

import java.util.Iterator;

/**
 * Holds the engine, the Box2D world and the event bus for one run. The constructor writes static
 * EntityFactory and SharedAssets fields, so building a second GameWorld repoints them for every
 * reader.
 */
public class GameWorld implements d.b.b.a0.h {

    public float elapsedTime = 0;
    public GameConfig.GameState gameState = GameConfig.GameState.READY;

    public l engine;
    public World physicsWorld;

    public f collisions;

    public d.b.a.b.b_2<GameEvent> eventBus;
    public EventRecorder hud;
    public i boundary;

    public d.b.b.a0.a_2<d.b.a.a.f> tweens;

    public GameEvent deathInfo;

    public GameWorld() {

        this.engine = new l();

        // Per Box2D's World constructor, the second argument lets resting bodies sleep.
        this.physicsWorld = new World(new m(), true);
        this.collisions = new f(this.physicsWorld);

        // Must come before any code that creates entities through EntityFactory, because it reads
        // these statics.
        EntityFactory.world = this.physicsWorld;
        EntityFactory.engine = this.engine;
        EntityFactory.collisions = this.collisions;
        // Needs HazardsGame's instance and its assets ready, with these names present in them.
        EntityFactory.trailEffectPool = new g(HazardsGame.getInstance().assets.loader.manager.f("particles/trail.particle", d.b.b.t.r.f.class), 10, 50);
        EntityFactory.laserEffectPool = new g(HazardsGame.getInstance().assets.loader.manager.f("particles/laser.particle", d.b.b.t.r.f.class), 10, 50);
        EntityFactory.ghostSprite = new d.b.b.t.r.m(HazardsGame.getInstance().assets.atlas.a("ghost"));
        EntityFactory.ghostTrailSprite = new d.b.b.t.r.m(HazardsGame.getInstance().assets.atlas.a("ghosttrail"));
        EntityFactory.sawSprite = new d.b.b.t.r.m(HazardsGame.getInstance().assets.atlas.a("saw"));
        SharedAssets.trailEffect = new d.b.b.t.r.m(HazardsGame.getInstance().assets.atlas.a("bullet"));

        this.eventBus = new d.b.a.b.b_2<>();

        this.hud = new EventRecorder();
        // hud is the first listener added. SoundEffectPlayer is added last, after the contact
        // helper is set.
        this.eventBus.a.b(this.hud);

        this.boundary = new i();
        // 108 is the bound the components also use: 118 and -10 lie 10 outside 0 and 108, and 54
        // is half of 108.
        this.boundary.b(false, GameConfig.unitSize, 108);

        this.tweens = new d.b.b.a0.a_2<>();

        // Systems are added in this sequence. CollisionFilterSystem and EventSystem receive this
        // GameWorld while its constructor is still running.
        this.engine.a(new PhysicsStepSystem(this.physicsWorld));
        this.engine.a(new PlaceholderSystem(this.physicsWorld, this.boundary));
        this.engine.a(new VelocitySystem());
        this.engine.a(new AimLineSystem(this.boundary));
        this.engine.a(new BodyOutlineSystem(this.boundary));
        this.engine.a(new ExplosionSystem2());
        this.engine.a(new RespawnSystem());
        this.engine.a(new CollisionFilterSystem(this));
        this.engine.a(new SwingSystem());
        this.engine.a(new ExplosionSystem());
        this.engine.a(new PlatformSystem());
        this.engine.a(new WallRenderSystem(this.boundary));
        this.engine.a(new LaserAttackSystem());
        this.engine.a(new GlowRenderSystem(this.boundary));
        this.engine.a(new BodyResetSystem());
        this.engine.a(new TrailRenderSystem(this.boundary));
        this.engine.a(new LaserSystem(this.eventBus));
        this.engine.a(new WobbleSystem());
        this.engine.a(new ArcRenderSystem(this.boundary));
        this.engine.a(new LaserRenderSystem(this.boundary));
        this.engine.a(new PathFollowSystem());
        this.engine.a(new ShooterSystem(this.eventBus));
        this.engine.a(new ChainFollowSystem());
        this.engine.a(new CountdownSystem());
        this.engine.a(new EventSystem(this, this.eventBus));
        this.engine.a(new ResetFlagSystem());
        this.engine.a(new LightRenderSystem(this.collisions, this.boundary));
        this.engine.a(new DestroySystem(this.physicsWorld));
        this.engine.a(new BodyRemovalSystem(this.physicsWorld));
        this.engine.a(new ShapeRenderSystem(this.boundary));
        this.engine.a(new ParticleRenderSystem(this.boundary));

        // Set only after every system has been added.
        this.physicsWorld.j = new ContactHelper(this, this.eventBus);

        this.eventBus.a.b(new SoundEffectPlayer());
    }

    @Override
    public void a() {
        // Frees the native Box2D world, so physicsWorld must not be stepped or queried after this.
        this.physicsWorld.jniDispose(this.physicsWorld.e);
        this.collisions.a();

        // remove every system from the engine, disposing those that hold resources
        Iterator<d.b.a.a.i> iter = this.engine.c.c.iterator();
        while (iter.hasNext()) {
            d.b.a.a.i system = iter.next();
            this.engine.c.a(system);
            if (system instanceof d.b.b.a0.h) {
                ((d.b.b.a0.h) system).a();
            }
        }
    }

    /**
     * Each call adds one to "deaths" and overwrites deathInfo. Nothing here skips that when
     * gameState is already GAMEOVER.
     */
    public void onDeath(GameEvent event) {
        HazardsGame.getInstance().stats.increment("deaths", 1);

        this.deathInfo = event;

        // This is the only place in this class that moves gameState off READY.
        gameState = GameConfig.GameState.GAMEOVER;
    }
}
