// Stand-in for Realm Java's io.realm.ImportFlag: accepted by copyToRealm; the in-memory store copies every field.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
