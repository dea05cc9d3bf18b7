/*
 * Pairs a Realm model object with a change set for emission on reactive streams, and gives the
 * pair value equality over both fields. The only constructor sets changeset to null, so instances
 * built through it compare and hash by object alone.
 */
package app.realm.rx;

import io.realm.RealmModel;
import io.realm.ObjectChangeSet;

public final class ObjectChange<E extends RealmModel> {
    public final ObjectChangeSet changeset;
    public final E object;

    public ObjectChange(E object) {
        this.object = object;
        this.changeset = null;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || ObjectChange.class != o.getClass()) {
            return false;
        }
        ObjectChange objectChange = (ObjectChange) o;
        if (!this.object.equals(objectChange.object)) {
            return false;
        }
        ObjectChangeSet changeset = this.changeset;
        ObjectChangeSet otherChangeset = objectChange.changeset;
        // A non-null change set delegates to ObjectChangeSet.equals; a null one matches only
        // another null.
        if (changeset != null) {
            return changeset.equals(otherChangeset);
        }
        if (otherChangeset != null) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Example: an object hash of 5 with a null changeset gives 5 * 31 + 0 = 155.
        int hashCode = this.object.hashCode() * 31;
        ObjectChangeSet changeset = this.changeset;
        return hashCode + (changeset != null ? changeset.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ObjectChange{object=" + this.object + ", changeset=" + this.changeset + '}';
    }
}
