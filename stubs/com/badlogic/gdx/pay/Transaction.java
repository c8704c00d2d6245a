// Stand-in for gdx-pay's Transaction (the code's shrunk d.b.b.x.l); not the real gdx-pay library.
package com.badlogic.gdx.pay;

/**
 * This stub holds only the item id, whereas gdx-pay's Transaction also carries an order id and
 * dates.
 */
public class Transaction {
    private String identifier;

    /**
     * Kept under the code's shrunk name, since which gdx-pay field it stands for is not certain:
     * the project ignores a transaction that has it set. The stand-in purchase manager never sets it.
     */
    public Object h;

    /** The id of the item bought, e.g. "ads". */
    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String toString() {
        return "Transaction[" + identifier + "]";
    }
}
