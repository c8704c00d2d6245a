// Stand-in for androidx.collection's ArraySet; not the real library, which no registry here serves.
package androidx.collection;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;

/** A set kept in a plain list, for few elements: add checks membership by equals. */
public class ArraySet<E> extends AbstractSet<E> {
    /**
     * Elements are kept in insertion order and searched one by one, whereas androidx's ArraySet
     * keeps them sorted by hash code.
     */
    private final ArrayList<E> elements;

    public ArraySet(int capacity) {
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
