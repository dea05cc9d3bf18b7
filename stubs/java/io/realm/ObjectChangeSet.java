// Stand-in for Realm Java's io.realm.ObjectChangeSet: the fields of one object that changed in a commit.
package io.realm;

public interface ObjectChangeSet {
    boolean isDeleted();

    String[] getChangedFields();

    boolean isFieldChanged(String fieldName);
}
