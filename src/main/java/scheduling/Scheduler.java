package scheduling;

import java.util.concurrent.Callable;

/** Runs tasks in order off the caller's thread. */
public interface Scheduler {
    /** Queues the task to run after the tasks already queued. */
    void schedule(Callable<?> task);

    /** Queues the task, like schedule. */
    void submit(Callable<?> task);
}
