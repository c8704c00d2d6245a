/*
 * Gives the rest of the code one static ComponentMapper per component class, each built by
 * ComponentMapper.getFor when this class first loads. Systems and components reach an entity's
 * components through these fields, such as ComponentTypes.bodyGroup.get(entity), and get null when
 * the entity lacks that component. The mappers are keyed by component class, not by engine, so the
 * same instances work after GameWorld builds a new engine.
 */
package game.world.component;

import com.badlogic.ashley.core.ComponentMapper;

/**
 * One shared ComponentMapper per component class, created when this class loads. The fields are not
 * final, so reassigning one changes it for every user.
 */
public class ComponentTypes {
	/**
	 * body maps BodyComponent, which holds a single Box2D body, while bodyGroup below maps the
	 * multi-body groups.
	 */
	public static ComponentMapper<BodyComponent> body = ComponentMapper.getFor(BodyComponent.class);
	public static ComponentMapper<TagComponent> tag = ComponentMapper.getFor(TagComponent.class);
	public static ComponentMapper<StateComponent> state = ComponentMapper.getFor(StateComponent.class);
	public static ComponentMapper<SpriteComponent> sprite = ComponentMapper.getFor(SpriteComponent.class);
    public static ComponentMapper<EdgeSpawnComponent> edgeSpawn = ComponentMapper.getFor(EdgeSpawnComponent.class);
	public static ComponentMapper<DirectionalMover> directional = ComponentMapper.getFor(DirectionalMover.class);
	public static ComponentMapper<WanderComponent> wander = ComponentMapper.getFor(WanderComponent.class);
	public static ComponentMapper<SpeedComponent> speed = ComponentMapper.getFor(SpeedComponent.class);
	public static ComponentMapper<ScaleComponent> scale = ComponentMapper.getFor(ScaleComponent.class);
    public static ComponentMapper<PatrolComponent> patrol = ComponentMapper.getFor(PatrolComponent.class);
	public static ComponentMapper<LaserBeamComponent> laserBeam = ComponentMapper.getFor(LaserBeamComponent.class);
	public static ComponentMapper<RotorComponent> rotor = ComponentMapper.getFor(RotorComponent.class);
	/**
	 * The mapper is typed to Tween, whose class name has no Component suffix, unlike most of its
	 * neighbours.
	 */
	public static ComponentMapper<Tween> tween = ComponentMapper.getFor(Tween.class);
	public static ComponentMapper<IndexComponent> index = ComponentMapper.getFor(IndexComponent.class);

	public static ComponentMapper<TargetComponent> target = ComponentMapper.getFor(TargetComponent.class);
	/**
	 * StatusComponent is the component BodyFactory pairs with each body group.
	 */
	public static ComponentMapper<StatusComponent> status = ComponentMapper.getFor(StatusComponent.class);
	public static ComponentMapper<AnimationComponent> animation = ComponentMapper.getFor(AnimationComponent.class);
	public static ComponentMapper<FadeComponent> fade = ComponentMapper.getFor(FadeComponent.class);
	public static ComponentMapper<EntityQueueComponent> entityQueue = ComponentMapper.getFor(EntityQueueComponent.class);
	public static ComponentMapper<EntityListComponent> entityList = ComponentMapper.getFor(EntityListComponent.class);

    public static ComponentMapper<OffsetComponent> offset = ComponentMapper.getFor(OffsetComponent.class);
	public static ComponentMapper<VelocityComponent> velocity = ComponentMapper.getFor(VelocityComponent.class);
    /**
     * It reads the parallel bodies, colors and scales arrays that BodyFactory.launchBodies fills.
     */
    public static ComponentMapper<BodyGroupComponent> bodyGroup = ComponentMapper.getFor(BodyGroupComponent.class);
	public static ComponentMapper<EffectComponent> effect = ComponentMapper.getFor(EffectComponent.class);
    public static ComponentMapper<LightComponent> light = ComponentMapper.getFor(LightComponent.class);
}
