package app.threading2;

/**
 * A {@link Runnable} which wraps another {@link Runnable} that will be executed with the
 * "nice" priority set to {@link android.os.Process#THREAD_PRIORITY_DEFAULT}.
 */
public final class PriorityRunnable implements Runnable {
    public final Runnable delegate;

    public PriorityRunnable(Runnable delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
        this.delegate.run();
    }
}
