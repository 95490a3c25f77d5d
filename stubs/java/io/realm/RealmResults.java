package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Stands in for io.realm.RealmResults: the stored objects a query found, in order. */
public class RealmResults<E> extends AbstractList<E> {

    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Sorts by one field; nulls come first in ascending order, equal values keep their order. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> order = (a, b) -> RealmObjectSchema.compare(
                RealmObjectSchema.read(a, fieldName), RealmObjectSchema.read(b, fieldName));
        List<E> sorted = new ArrayList<>(rows);
        sorted.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        return new RealmResults<>(sorted);
    }
}
