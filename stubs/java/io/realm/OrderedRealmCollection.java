// Stand-in for Realm Java's io.realm.OrderedRealmCollection (the members the app calls).
package io.realm;

import java.util.List;

/**
 * Adds ordered access, sorting and positional deletion to RealmCollection.
 */
public interface OrderedRealmCollection<E> extends List<E>, RealmCollection<E> {
    E first();

    E first(E defaultValue);

    E last();

    E last(E defaultValue);

    RealmResults<E> sort(String fieldName);

    RealmResults<E> sort(String fieldName, Sort sortOrder);

    RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders);

    void deleteFromRealm(int location);

    boolean deleteFirstFromRealm();

    boolean deleteLastFromRealm();
}
