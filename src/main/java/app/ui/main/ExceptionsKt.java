package app.ui.main;

public final class ExceptionsKt {
    public static Uk.F_2 createDefaultLimiter() {
        Uk.F_2 limiter = new Uk.F_2(8);
        return limiter;
    }

    /**
     * Throws a copy of the given exception when one can be made, otherwise the exception itself.
     */
    public static final void rethrowCause(Throwable th) {
        try {
            Throwable copy = null;
            try {
                // If making the copy fails, that failure is dropped and the original is thrown
                // instead.
                copy = io.ktor.utils.io.H_2.b(th, th);
            } catch (Throwable ignored) {
            }
            throw copy != null ? copy : th;
        } catch (Throwable thrown) {
            // The outer catch lets a checked throwable escape without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
