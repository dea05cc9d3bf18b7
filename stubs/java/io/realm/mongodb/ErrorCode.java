// Stand-in for Realm Java's io.realm.mongodb.ErrorCode (the codes the stand-in sign-in service reports).
package io.realm.mongodb;

public enum ErrorCode {
    UNKNOWN,
    INVALID_SESSION,
    CLIENT_USER_NOT_FOUND
}
