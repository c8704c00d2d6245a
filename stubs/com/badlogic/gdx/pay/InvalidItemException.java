// Stand-in for gdx-pay's InvalidItemException (the code's shrunk d.b.b.x.e_2); not the real gdx-pay
// library. Raised when an item is asked for that the store has not answered about.
package com.badlogic.gdx.pay;

public class InvalidItemException extends RuntimeException {
    public InvalidItemException(String itemIdentifier) {
        super("Invalid item: " + itemIdentifier);
    }
}
