/*
 * Conditions and sort only check that the field exists on the model class, so a dotted link path,
 * which Realm accepts, throws here; findAll returns a fixed list, not Realm's live, auto-updating
 * results.
 */
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

/** Stands in for io.realm.RealmQuery: equality filters joined by AND, groups, and a sort. */
public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    /** The open groups, innermost first; each holds its conditions. */
    private final Deque<List<Predicate<Object>>> groups = new ArrayDeque<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(new ArrayList<>());
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Subqueries must start with beginGroup()");
        }
        List<Predicate<Object>> group = groups.pop();
        groups.peek().add(row -> group.stream().allMatch(condition -> condition.test(row)));
        return this;
    }

    /** Conditions are joined by AND already. */
    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        RealmObjectSchema.field(clazz, fieldName);
        groups.peek().add(row -> RealmObjectSchema.same(RealmObjectSchema.read(row, fieldName), value));
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        RealmObjectSchema.field(clazz, fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmResults<E> findAll() {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
        List<Predicate<Object>> conditions = groups.peek();
        List<E> matches = new ArrayList<>();
        for (E row : realm.rows(clazz)) {
            if (conditions.stream().allMatch(condition -> condition.test(row))) {
                matches.add(row);
            }
        }
        RealmResults<E> results = new RealmResults<>(matches);
        return sortField == null ? results : results.sort(sortField, sortOrder);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
