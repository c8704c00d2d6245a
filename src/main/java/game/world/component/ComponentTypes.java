package game.world.component;

/**
 * One shared d.b.a.a.b_2 per component class, created when this class loads. The fields are not
 * final, so reassigning one changes it for every user.
 */
public class ComponentTypes {
	/**
	 * Each field's type argument must match the class passed to it. A new component type needs its
	 * own line here.
	 */
	public static d.b.a.a.b_2<BodyComponent> body = new d.b.a.a.b_2<>(BodyComponent.class);
	public static d.b.a.a.b_2<TagComponent> tag = new d.b.a.a.b_2<>(TagComponent.class);
	public static d.b.a.a.b_2<StateComponent> state = new d.b.a.a.b_2<>(StateComponent.class);
	public static d.b.a.a.b_2<SpriteComponent> sprite = new d.b.a.a.b_2<>(SpriteComponent.class);
    public static d.b.a.a.b_2<EdgeSpawnComponent> edgeSpawn = new d.b.a.a.b_2<>(EdgeSpawnComponent.class);
	public static d.b.a.a.b_2<DirectionalMover> directional = new d.b.a.a.b_2<>(DirectionalMover.class);
	public static d.b.a.a.b_2<WanderComponent> wander = new d.b.a.a.b_2<>(WanderComponent.class);
	public static d.b.a.a.b_2<SpeedComponent> speed = new d.b.a.a.b_2<>(SpeedComponent.class);
	public static d.b.a.a.b_2<ScaleComponent> scale = new d.b.a.a.b_2<>(ScaleComponent.class);
    public static d.b.a.a.b_2<PatrolComponent> patrol = new d.b.a.a.b_2<>(PatrolComponent.class);
	public static d.b.a.a.b_2<TrailComponent> trail = new d.b.a.a.b_2<>(TrailComponent.class);
	public static d.b.a.a.b_2<DelayComponent> delay = new d.b.a.a.b_2<>(DelayComponent.class);
	public static d.b.a.a.b_2<Tween> tween = new d.b.a.a.b_2<>(Tween.class);
	public static d.b.a.a.b_2<IndexComponent> index = new d.b.a.a.b_2<>(IndexComponent.class);

	public static d.b.a.a.b_2<TargetComponent> target = new d.b.a.a.b_2<>(TargetComponent.class);
	public static d.b.a.a.b_2<StatusComponent> status = new d.b.a.a.b_2<>(StatusComponent.class);
	public static d.b.a.a.b_2<AnimationComponent> animation = new d.b.a.a.b_2<>(AnimationComponent.class);
	public static d.b.a.a.b_2<FadeComponent> fade = new d.b.a.a.b_2<>(FadeComponent.class);
	public static d.b.a.a.b_2<EntityQueueComponent> entityQueue = new d.b.a.a.b_2<>(EntityQueueComponent.class);
	public static d.b.a.a.b_2<EntityListComponent> entityList = new d.b.a.a.b_2<>(EntityListComponent.class);

    public static d.b.a.a.b_2<OffsetComponent> offset = new d.b.a.a.b_2<>(OffsetComponent.class);
	public static d.b.a.a.b_2<OriginComponent> origin = new d.b.a.a.b_2<>(OriginComponent.class);
    public static d.b.a.a.b_2<BodyGroupComponent> bodyGroup = new d.b.a.a.b_2<>(BodyGroupComponent.class);
	public static d.b.a.a.b_2<EffectComponent> effect = new d.b.a.a.b_2<>(EffectComponent.class);
    public static d.b.a.a.b_2<SoundComponent> sound = new d.b.a.a.b_2<>(SoundComponent.class);
}
