package game.world.component;

/**
 * Base a() does nothing. Subclasses that don't override it keep all field values through a().
 */
public class Component implements d.b.a.a.a_2, d.b.b.a0.a0.a_2 {
	@Override
	public void a() {}

}
