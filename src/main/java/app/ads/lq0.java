/*
 * Read-only view over a list: the six navigation methods forward to one ListIterator made at
 * construction, while remove, set and add always throw UnsupportedOperationException. The list
 * itself is not copied.
 */
package app.ads;

import java.util.List;
import java.util.ListIterator;

/**
 * A list iterator that cannot change its list.
 */
public class lq0<E> implements ListIterator<E> {
    private final ListIterator<E> items;

    public lq0(List<E> list) {
        // listIterator() starts before index 0, so the first next() returns the first element.
        items = list.listIterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public E next() {
        return items.next();
    }

    @Override
    public boolean hasPrevious() {
        return items.hasPrevious();
    }

    @Override
    public E previous() {
        return items.previous();
    }

    @Override
    public int nextIndex() {
        return items.nextIndex();
    }

    @Override
    public int previousIndex() {
        return items.previousIndex();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(E e) {
        throw new UnsupportedOperationException();
    }
}
