package app.game.lasers;

import d.b.a.a.j;
import d.b.b.a0.h;
import d.b.b.t.a_2;
import d.b.b.t.i;
import d.b.b.t.t.r;
import app.game2.ArcRenderer;
import game.world.component.ComponentTypes;
import game.world.component.FadeComponent;
import game.world.component.OffsetComponent;
import game.world.component.WanderComponent;

/**
 * Draws a 1.5-radius dot at the offset of each WanderComponent entity, only while its fade.count
 * is 1.
 */
public class GlowRenderSystem extends d.b.a.c.a_2 implements h {

    public ArcRenderer renderer;

    @SuppressWarnings("unchecked")
    public GlowRenderSystem(i dependencies) {
        super(j.a(WanderComponent.class).a(), 18);

        renderer = new ArcRenderer();
        renderer.o(dependencies.f);
        renderer.autoFlush = true;
    }

    @Override public void f(d.b.a.a.f e, float delta) {
        OffsetComponent offset = ComponentTypes.offsets.a(e);

        FadeComponent fade = ComponentTypes.fades.a(e);
        if(fade.count == 1) {
            renderer.i.g(a_2.i);
            renderer.drawCircle(offset.offset.c,
                                offset.offset.d_5,
                                1.5f);
        }
    }

    /**
     * As in BodyOutlineSystem, all draws from f fall between renderer.b and renderer.h.
     */
    @Override
    public void d(float delta) {
        renderer.b();
        renderer.n(r.a_2.Filled);
        super.d(delta);
        renderer.h();
    }

    @Override
    public void a() {
        renderer.a();
    }
}
