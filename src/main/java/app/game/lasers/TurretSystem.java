/*
 * Drives light-bearing emitters through three steps: they wait, aim at a target entity's body, and
 * fire a kinematic shot entity. After each shot an emitter moves to a new wander position and
 * draws a new target from its queue. Besides WanderComponent, each entity needs Offset, Fade,
 * Status, EntityQueue and light components. Steps advance when fadeComponent.isExpired() reports
 * true, and this system only ever sets timer, never lowers it. A shot is built from engine-created
 * components and shared Box2D definitions, then added through EntityFactory.addEntity.
 */
package app.game.lasers;

import box2dLight.Light;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import game.world.component.AnimationComponent;
import game.world.component.BodyComponent;
import game.world.component.EffectComponent;
import game.world.component.EntityQueueComponent;
import game.world.component.FadeComponent;
import game.world.component.IndexComponent;
import game.world.component.ComponentTypes;
import game.world.component.OffsetComponent;
import game.world.component.VelocityComponent;
import game.world.component.SpeedComponent;
import game.world.component.StatusComponent;
import game.world.component.WanderComponent;
import app.physics.factory.EntityFactory;
import app.physics.factory.SharedAssets;
import app.game2.Colors;
import app.game2.GameConfig;

/**
 * Runs each wandering emitter through a repeating cycle keyed by fadeComponent.phase: 0 waits, 1
 * aims, 2 fires a shot and returns to 0. fadeComponent.timer times the current step.
 * In Ashley, lower priority values update earlier, so this system, at 10, runs before systems with
 * higher numbers.
 */
public class TurretSystem extends IteratingSystem {
    /**
     * Scratch vectors reused every frame so that aiming allocates nothing.
     */
    public Vector2 startVector = new Vector2();
    /**
     * tempVector receives the raw difference and is normalized in place, and startVector then
     * keeps the unit direction.
     */
    public Vector2 tempVector = new Vector2();

    public TurretSystem() {
        super(Family.all(WanderComponent.class).get(), 10);
    }

    @Override
    public void processEntity(Entity entity, float dt) {
        OffsetComponent offsetComponent = ComponentTypes.offset.get(entity);
        FadeComponent fadeComponent = ComponentTypes.fade.get(entity);
        StatusComponent statusComponent = ComponentTypes.status.get(entity);
        // queue.entity is the current target, and queue.queue is the pool it is redrawn from after
        // each reset and each shot.
        EntityQueueComponent queue = ComponentTypes.entityQueue.get(entity);
        // The aim target is the body of queue.entity, not of the processed entity, so queue.entity
        // must hold a body before the first update.
        BodyComponent bodyComponent = ComponentTypes.body.get(queue.entity);
        Body body = bodyComponent.body;
        WanderComponent wander = ComponentTypes.wander.get(entity);

        Light light = ComponentTypes.light.get(entity).light;
        // The light follows the emitter every frame, before any early return, so it moves even
        // while the emitter is locked or in GAMEOVER.
        light.setPosition(offsetComponent.position.x, offsetComponent.position.y);

        // A reset clears unlocked and restarts the cycle; an emitter that is not unlocked does
        // nothing else.
        if (statusComponent.resetting) {
            light.setActive(false);
            statusComponent.unlocked = false;
            // MathUtils.random(1f, 4f) gives a float of at least 1 and below 4.
            float delay = MathUtils.random(1f, 4f);  // random respawn delay

            fadeComponent.phase = 0;
            // timer now holds the wait before step 0 ends.
            fadeComponent.timer = delay;
            // pickTarget must run before the copy below, because position takes wander.target as
            // it stands after the call.
            wander.pickTarget();
            // The emitter moves to a fresh wander target before its next cycle.
            offsetComponent.position.set(wander.target);

            // The target advances only when the queue has entries; an empty queue keeps the
            // current target.
            if (queue.queue.size > 0) queue.entity = queue.queue.random();
            return;
        }
        // A locked emitter skips everything below and keeps the phase and timer the reset set.
        // Only the light position above is updated.
        if (!statusComponent.unlocked) return;

        // On GAMEOVER the cycle is pinned at step 0 with a new delay every frame, so it never
        // reaches firing.
        if (statusComponent.status == GameConfig.GameState.GAMEOVER) {
            float delay = MathUtils.random(1f, 4f);  // random respawn delay

            fadeComponent.phase = 0;
            fadeComponent.timer = delay;
            return;
        }
        switch (fadeComponent.phase) {
            case 0: {
                // waiting; afterwards the light is switched on with no reach
                if (fadeComponent.isExpired()) {
                    fadeComponent.phase = 1;
                    // The light starts with distance 0, so it is lit but reaches nothing until
                    // step 1 starts growing it.
                    fadeComponent.timer = 1f;

                    light.setActive(true);
                    light.setDistance(0f);
                }
                break;
            }
            case 1: {
                // the light grows and turns towards the body of the queued entity
                if (fadeComponent.isExpired()) {
                    fadeComponent.phase = 2;
                    // On the frame this step ends, timer is already set back to 1 when the line
                    // below runs, so the reach drops to 0 for that frame.
                    fadeComponent.timer = 1f;
                }
                // Reach grows as timer falls: timer 1 gives 0, timer 0.4 gives 3, timer 0 gives 5.
                light.setDistance((1f - fadeComponent.timer) * 5f);

                tempVector.set(body.getPosition());
                tempVector.sub(offsetComponent.position);
                tempVector.nor();
                // A target straight above the emitter gives tempVector (0, 1) and angleDeg 90, and
                // one straight to the left gives 180. angleDeg returns values from 0 up to below
                // 360.
                startVector.set(tempVector);
                // Rotation is kept in degrees; the firing step converts it.
                offsetComponent.rotation = startVector.angleDeg();
                break;
            }
            case 2: {
                // fire: spawn the shot entity and restart the cycle
                light.setActive(false);
                // Captured before queue.entity is advanced at the end of this step.
                Entity target = queue.entity;
                // The shot starts at the emitter's current position, before the emitter moves to
                // its new wander target further down.
                float x = offsetComponent.position.x, y = offsetComponent.position.y;
                // Degrees to radians: 90 becomes about 1.5708.
                float rot = offsetComponent.rotation * MathUtils.degreesToRadians;

                SpeedComponent.SpeedMode speedMode = wander.mode;
                // Each shot gets fresh components from EntityFactory.engine. Its speed mode is
                // copied from the emitter's wander.mode.
                SpeedComponent speedComponent = EntityFactory.engine.createComponent(SpeedComponent.class);
                speedComponent.mode = speedMode;
                speedComponent.timer = 1f;

                OffsetComponent offset = EntityFactory.engine.createComponent(OffsetComponent.class);
                offset.position.x = x;
                offset.position.y = y;
                // This rotation is in radians, unlike the emitter's own rotation, which is in
                // degrees.
                offset.rotation = rot;

                IndexComponent indexComponent = EntityFactory.engine.createComponent(IndexComponent.class);
                indexComponent.index = 0;
                // maskBits is applied to the shot's fixtures by CollisionFilterSystem once the world
                // index reaches index 0. It matches the fixture mask set below.
                indexComponent.maskBits = 209;

                // Shared definitions are created once and reused, so every field read by the body
                // and fixture is reassigned before each shot.
                if (SharedAssets.bulletFixtureDef == null)
                    SharedAssets.bulletFixtureDef = new FixtureDef();
                if (SharedAssets.circleShape == null)
                    SharedAssets.circleShape = new CircleShape();
                if (SharedAssets.bulletBodyDef == null)
                    SharedAssets.bulletBodyDef = new BodyDef();

                SharedAssets.bulletBodyDef.type = BodyDef.BodyType.KinematicBody;
                SharedAssets.bulletBodyDef.position.x = x;
                SharedAssets.bulletBodyDef.position.y = y;
                SharedAssets.bulletBodyDef.angle = rot;
                // body is reused for the new shot body; the target body is not needed after aiming.
                body = EntityFactory.world.createBody(SharedAssets.bulletBodyDef);
                SharedAssets.circleShape.setRadius(2f);

                SharedAssets.bulletFixtureDef.shape = SharedAssets.circleShape;
                SharedAssets.bulletFixtureDef.filter.categoryBits = 8;
                SharedAssets.bulletFixtureDef.filter.maskBits = 209;
                // createFixture copies the circle into the fixture, so the shared CircleShape
                // stays in place for the next shot instead of being disposed.
                body.createFixture(SharedAssets.bulletFixtureDef);

                BodyComponent newBodyComponent = EntityFactory.engine.createComponent(BodyComponent.class);
                newBodyComponent.body = body;

                EntityQueueComponent targetQueue = EntityFactory.engine.createComponent(EntityQueueComponent.class);
                // The shot keeps the entity the emitter aimed at, captured before queue.entity is
                // redrawn.
                targetQueue.entity = target;

                VelocityComponent velocityComponent = EntityFactory.engine.createComponent(VelocityComponent.class);
                velocityComponent.velocity.x = 0;
                velocityComponent.velocity.y = 0;
                AnimationComponent animationComponent = EntityFactory.engine.createComponent(AnimationComponent.class);
                // Each shot gets its own Sprite copied from the shared bulletSprite, so changes to
                // one shot's scale, color or rotation stay on that shot.
                animationComponent.sprite = new Sprite(SharedAssets.bulletSprite);
                animationComponent.scale = 1 / 30f;
                // Enum ordinal 1 gives materialRed and any other mode gives yellow, so reordering
                // SpeedMode changes the colours.
                animationComponent.color = speedMode.ordinal() != 1 ? Colors.yellow : Colors.materialRed;

                EffectComponent effectComponent = EntityFactory.engine.createComponent(EffectComponent.class);
                effectComponent.effect = EntityFactory.trailEffectPool.obtain();
                // reset(true) also puts a pooled effect's scaling back to 1 before scaleEffect
                // halves it. Without it, an effect reused from the pool would shrink again with
                // every shot.
                effectComponent.effect.reset(true);
                // The tint gets a single RGB triple, so the trail shows the shot's colour.
                effectComponent.effect.getEmitters().first().getTint().setColors(new float[]{animationComponent.color.r, animationComponent.color.g, animationComponent.color.b});
                effectComponent.effect.scaleEffect(0.5f, 0.5f, 0.5f);

                // From here on, statusComponent is the shot's own status; the emitter's status is
                // not touched again.
                statusComponent = EntityFactory.engine.createComponent(StatusComponent.class);
                // Every component handed to addEntity was created above, so the shot shares none
                // of the emitter's components.
                EntityFactory.addEntity(speedComponent, offset, animationComponent, indexComponent,
                        newBodyComponent, velocityComponent, targetQueue, statusComponent, effectComponent);

                // The wait after firing uses 4 and 7, against 1 and 4 after a reset.
                float delay = MathUtils.random(4f, 7f);  // random respawn delay
                fadeComponent.phase = 0;
                fadeComponent.timer = delay;
                wander.pickTarget();
                // As after a reset, the emitter jumps to a new wander position for its next cycle,
                // while the shot keeps the old position.
                offsetComponent.position.set(wander.target);

                if (queue.queue.size > 0) queue.entity = queue.queue.random();
                break;
            }
        }
    }
}
