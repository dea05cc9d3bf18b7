/*
 * Queues another credentials attempt with one fewer retry. When run, it passes the same executor,
 * repository, callback and query to a new CredentialsCallback and submits it to that executor.
 */
package app.auth2;

import tasks.TaskExecutor;

/**
 * Schedules another credentials attempt with one retry less.
 *
 */
public final class RetryTask implements Runnable {

    public final AuthenticationRepository listener;
    public final TaskExecutor executor;
    public final LoginCallback callback;
    public final String query;
    public final int retries;

    public RetryTask(int retries, TaskExecutor executor, AuthenticationRepository listener,
              LoginCallback callback, String query) {

        this.listener = listener;
        this.executor = executor;
        this.callback = callback;
        this.query = query;
        this.retries = retries;
    }

    @Override
    public final void run() {
        // The count drops by one per hop, for example 3 becomes 2; this class has no lower bound
        // check, so it relies on CredentialsCallback to stop retrying.
        final CredentialsCallback task = new CredentialsCallback(retries - 1,
                executor, listener, callback, query);

        executor.execute(task);
    }
}
