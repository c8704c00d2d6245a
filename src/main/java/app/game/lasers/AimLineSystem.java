package app.game.lasers;

import game.world.component.AnimationComponent;
import game.world.component.ComponentTypes;
import game.world.component.OffsetComponent;
import d.b.a.a.f;
import d.b.a.a.j;
import d.b.b.a0.h;
import d.b.b.t.r.n;

public class AimLineSystem extends d.b.a.c.a_2 implements h {

    public n renderer;

    @SuppressWarnings("unchecked")
    public AimLineSystem(d.b.b.t.i camera) {
        super(j.a(AnimationComponent.class, OffsetComponent.class).a(), 21);
        renderer = new n();
        renderer.z(camera.f);
    }

    @Override
    public void f(f entity, float delta) {
        AnimationComponent anim = ComponentTypes.animationMapper.a(entity);
        OffsetComponent offset = ComponentTypes.offsetMapper.a(entity);

        // Only looping animations with a positive speed are drawn. The speed doubles as the
        // sprite's alpha.
        if (anim.looping && (anim.speed > 0)) {
            anim.animation.u(anim.stateTime);
            // set the sprite's alpha and write the packed color into its four vertices
            anim.animation.i.d_5 = anim.speed;
            float packedColor = anim.animation.i.h();
            float[] vertices = anim.animation.h;
            // The indices step by 5 from offset 2 (2, 7, 12, 17), one per vertex. Any other vertex
            // layout needs other indices.
            vertices[2] = packedColor;
            vertices[7] = packedColor;
            vertices[12] = packedColor;
            vertices[17] = packedColor;
            anim.animation.n(offset.offset.c, offset.offset.d_5);
            // Offsets the rotation by -90 degrees before it is applied to the sprite.
            anim.animation.t(offset.rotation - 90);
            if (anim.region != null) {
                anim.animation.p(anim.region);
            }
            anim.animation.e(renderer);
        }
    }

    @Override
    public void a() {
        renderer.a();
    }

    @Override
    public void d(float delta) {
        // super.d runs f for every entity, so all sprites are drawn between renderer.b() and
        // renderer.n().
        renderer.b();
        super.d(delta);
        renderer.n();
    }

}
