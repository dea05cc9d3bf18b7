/*
 * Exception whose getCause returns the public cause field, null until assigned.
 */
package app.errors;

public final class WrappedException extends RuntimeException {
    public Throwable cause;

    public WrappedException(String str) {
        super(str);
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
