package game.world.component;

public class SpriteComponent extends Component {
	public d.b.b.t.a_2 region;
	public boolean visible = true;

	@Override
	public void a() {
		this.visible = true;
	}
}
