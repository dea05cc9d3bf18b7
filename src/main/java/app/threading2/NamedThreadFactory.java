/*
 * Creates threads from the JVM default factory that all carry the same given name and first reset
 * their priority through PriorityRunnable before running the task.
 */
package app.threading2;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory
implements ThreadFactory {

    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String threadName;

    public NamedThreadFactory(@NonNull String threadName) {
        this.threadName = threadName;
    }

    @Override
    @NonNull
    public final Thread newThread(@NonNull Runnable runnable) {
        PriorityRunnable priorityRunnable;
        priorityRunnable = new PriorityRunnable(runnable);
        Thread thread;
        thread = this.defaultFactory.newThread(priorityRunnable);
        // setName replaces the default pool-numbered name, so threads from one factory cannot be
        // told apart by name.
        thread.setName(this.threadName);
        return thread;
    }
}
