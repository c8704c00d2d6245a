// Stand-in for androidx.collection's ArraySet (shrunk name b.e.c_2); not the real library.
package b.e;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;

/** A set kept in a plain list, for few elements: add checks membership by equals. */
public class c_2<E> extends AbstractSet<E> {
    private final ArrayList<E> elements;

    public c_2(int capacity) {
        this.elements = new ArrayList<>(capacity);
    }

    @Override
    public boolean add(E element) {
        if (elements.contains(element)) {
            return false;
        }
        return elements.add(element);
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
