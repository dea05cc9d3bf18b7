// Stand-in for Realm Java's io.realm.mongodb.AppException: a failure of the sign-in service.
package io.realm.mongodb;

public class AppException extends RuntimeException {

    private final ErrorCode error;
    private final String errorMessage;

    public AppException(ErrorCode errorCode, String errorMessage) {
        super(errorMessage);
        this.error = errorCode;
        this.errorMessage = errorMessage;
    }

    public AppException(ErrorCode errorCode, Throwable exception) {
        super(exception);
        this.error = errorCode;
        this.errorMessage = exception.getMessage();
    }

    public ErrorCode getErrorCode() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return error + ": " + errorMessage;
    }
}
