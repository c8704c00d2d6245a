/*
 * An empty marker component; only its presence on an entity carries meaning.
 */
package game.world.component;

public class DestroyComponent extends Component {}
