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
import com.badlogic.gdx.utils.Array;
import game.world.component.AnimationComponent;
import game.world.component.BodyComponent;
import game.world.component.EffectComponent;
import game.world.component.EntityQueueComponent;
import game.world.component.FadeComponent;
import game.world.component.IndexComponent;
import com.studio.game.ecs.components.Mappers;
import game.world.component.OffsetComponent;
import game.world.component.OriginComponent;
import game.world.component.SpeedComponent;
import game.world.component.StatusComponent;
import game.world.component.WanderComponent;
import app.physics.factory.EntityFactory;
import app.physics.factory.SharedAssets;
import app.game2.Colors;
import app.game2.GameConfig;

/**
 * Runs each wandering emitter through a repeating cycle keyed by fadeComponent.count: 0 waits, 1
 * aims, 2 fires a shot and returns to 0. fadeComponent.alpha holds the timer for the current step.
 * In Ashley, lower priority values update earlier, so this system, at 10, runs before systems with
 * higher numbers.
 */
public class LaserAttackSystem extends IteratingSystem {
    /**
     * Scratch vectors reused every frame so that aiming allocates nothing.
     */
    public Vector2 startVector = new Vector2();
    public Vector2 tempVector = new Vector2();

    public LaserAttackSystem() {
        super(Family.a(WanderComponent.class).a(), 10);
    }

    @Override
    public void processEntity(Entity entity, float dt) {
        OffsetComponent offsetComponent = Mappers.offsets.a(entity);
        FadeComponent fadeComponent = Mappers.fades.a(entity);
        StatusComponent statusComponent = Mappers.statuses.a(entity);
        EntityQueueComponent queue = Mappers.entityQueues.a(entity);
        // The aim target is the body of queue.entity, not of the processed entity, so queue.entity
        // must hold a body before the first update.
        BodyComponent bodyComponent = Mappers.bodies.a(queue.entity);
        Body b = bodyComponent.body;
        WanderComponent wa = Mappers.wanderers.a(entity);

        Light quad = Mappers.quads.a(entity).quad;
        quad.j(offsetComponent.offset.x, offsetComponent.offset.y);

        // The hit branch comes before the alive check, so a hit resets the emitter even when alive
        // is already false.
        if (statusComponent.hit) {
            quad.b(false);
            statusComponent.alive = false;
            float delay = MathUtils.j(1f, 4f);  // random respawn delay

            fadeComponent.count = 0;
            // alpha now holds the wait before step 0 ends.
            fadeComponent.alpha = delay;
            wa.pickTarget();
            // The emitter moves to a fresh wander target before its next cycle.
            offsetComponent.offset.f(wa.target);

            Array se = queue.queue;
            // The target advances only when the queue has entries; an empty queue keeps the
            // current target.
            if (se.size > 0) queue.entity = (Entity) se.r();
            return;
        }
        if (!statusComponent.alive) return;

        // On GAMEOVER the cycle is pinned at step 0 with a new delay every frame, so it never
        // reaches firing.
        if (statusComponent.status == GameConfig.Status.GAMEOVER) {
            float delay = MathUtils.j(1f, 4f);  // random respawn delay

            fadeComponent.count = 0;
            fadeComponent.alpha = delay;
            return;
        }
        switch (fadeComponent.count) {
            case 0: {
                // waiting; afterwards the light is switched on with no reach
                if (fadeComponent.isExpired()) {
                    fadeComponent.count = 1;
                    fadeComponent.alpha = 1f;

                    quad.b(true);
                    quad.h(0f);
                }
                break;
            }
            case 1: {
                // the light grows and turns towards the body of the queued entity
                if (fadeComponent.isExpired()) {
                    fadeComponent.count = 2;
                    fadeComponent.alpha = 1f;
                }
                // Reach grows as alpha falls: alpha 1 gives 0, alpha 0.4 gives 3, alpha 0 gives 5.
                quad.h((1f - fadeComponent.alpha) * 5f);

                tempVector.f(b.e());
                tempVector.g(offsetComponent.offset);
                tempVector.e();
                startVector.f(tempVector);
                // Rotation is kept in degrees; the firing step converts it.
                offsetComponent.rotation = startVector.a();
                break;
            }
            case 2: {
                // fire: spawn the shot entity and restart the cycle
                quad.b(false);
                // Captured before queue.entity is advanced at the end of this step.
                Entity blaster = queue.entity;
                float x = offsetComponent.offset.x, y = offsetComponent.offset.y;
                // Degrees to radians: 90 becomes about 1.5708.
                float rot = offsetComponent.rotation * 0.017453292F;

                SpeedComponent.SpeedMode speedMode = wa.mode;
                SpeedComponent speedComponent = EntityFactory.engine.b(SpeedComponent.class);
                speedComponent.mode = speedMode;
                speedComponent.timer = 1f;

                OffsetComponent offset = EntityFactory.engine.b(OffsetComponent.class);
                offset.offset.x = x;
                offset.offset.y = y;
                offset.rotation = rot;

                IndexComponent indexComponent = EntityFactory.engine.b(IndexComponent.class);
                indexComponent.index = 0;
                // count is applied as the shot's mask bits by CollisionFilterSystem once the world
                // index reaches index 0. It matches the fixture mask set below.
                indexComponent.count = 209;

                // Shared definitions are created once and reused, so every field read by the body
                // and fixture is reassigned before each shot.
                if (SharedAssets.trailEffect == null)
                    SharedAssets.trailEffect = new FixtureDef();
                if (SharedAssets.circleShape == null)
                    SharedAssets.circleShape = new CircleShape();
                if (SharedAssets.sprite == null)
                    SharedAssets.sprite = new BodyDef();

                SharedAssets.sprite.type = BodyDef.BodyType.KinematicBody;
                SharedAssets.sprite.position.x = x;
                SharedAssets.sprite.position.y = y;
                SharedAssets.sprite.angle = rot;
                // b is reused for the new shot body; the target body is not needed after aiming.
                b = EntityFactory.world.b(SharedAssets.sprite);
                SharedAssets.circleShape.setRadius(2f);

                SharedAssets.trailEffect.shape = SharedAssets.circleShape;
                SharedAssets.trailEffect.filter.categoryBits = 8;
                SharedAssets.trailEffect.filter.maskBits = 209;
                b.createFixture(SharedAssets.trailEffect);

                BodyComponent newBodyComponent = EntityFactory.engine.b(BodyComponent.class);
                newBodyComponent.body = b;

                EntityQueueComponent blasterQueue = EntityFactory.engine.b(EntityQueueComponent.class);
                blasterQueue.entity = blaster;

                OriginComponent originComponent = EntityFactory.engine.b(OriginComponent.class);
                originComponent.origin.x = 0;
                originComponent.origin.y = 0;
                AnimationComponent animationComponent = EntityFactory.engine.b(AnimationComponent.class);
                animationComponent.animation = new Sprite(SharedAssets.particleEffect);
                animationComponent.stateTime = 1 / 30f;
                // Enum ordinal 1 gives materialRed and any other mode gives yellow, so reordering
                // SpeedMode changes the colours.
                animationComponent.colour = speedMode.ordinal() != 1 ? Colors.yellow : Colors.materialRed;

                EffectComponent effectComponent = EntityFactory.engine.b(EffectComponent.class);
                effectComponent.effect = EntityFactory.boxTextures.d();
                effectComponent.effect.f(true);
                effectComponent.effect.c.first().n.c = new float[]{animationComponent.colour.r, animationComponent.colour.g, animationComponent.colour.b};
                effectComponent.effect.h(0.5f, 0.5f, 0.5f);

                // From here on, statusComponent is the shot's own status; the emitter's status is
                // not touched again.
                statusComponent = EntityFactory.engine.b(StatusComponent.class);
                EntityFactory.addActions(speedComponent, offset, animationComponent, indexComponent,
                        newBodyComponent, originComponent, blasterQueue, statusComponent, effectComponent);

                // The wait after firing uses 4 and 7, against 1 and 4 after a hit.
                float delay = MathUtils.j(4f, 7f);  // random respawn delay
                fadeComponent.count = 0;
                fadeComponent.alpha = delay;
                wa.pickTarget();
                offsetComponent.offset.f(wa.target);

                Array se = queue.queue;
                if (se.size > 0) queue.entity = (Entity) se.r();
                break;
            }
        }
    }
}
