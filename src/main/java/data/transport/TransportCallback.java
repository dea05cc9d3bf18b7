/*
 * Completes a report's completion source once the transport has accepted or refused the scheduled
 * event. A failure is passed on as the exception, and success yields the original report. For
 * reports flagged at send time, it first starts a ForcedSendRunnable on a new thread. It then
 * blocks the calling thread until that runnable counts down its latch or two seconds pass.
 */
package data.transport;

import tasks.CompletionSource;

import transportapi.ScheduleCallback;

import reporting.BackgroundExecutors;
import reporting.Report;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class TransportCallback implements ScheduleCallback {
    public final CompletionSource callback;
    public final Report event;
    public final RateLimitedSender transportContext;
    /**
     * True when send ran within two seconds of the sender's creation.
     */
    public final boolean waitForSend;

    public TransportCallback(RateLimitedSender rateLimitedSender, CompletionSource taskCompletionSource, boolean z, Report report) {
        this.transportContext = rateLimitedSender;
        this.callback = taskCompletionSource;
        this.waitForSend = z;
        this.event = report;
    }

    @Override
    public final void onScheduled(Exception exc) {
        RateLimitedSender rateLimitedSender = this.transportContext;
        // Throws NullPointerException if no sender was supplied.
        rateLimitedSender.getClass();
        CompletionSource taskCompletionSource = this.callback;
        if (exc != null) {
            taskCompletionSource.setException(exc);
            return;
        }
        if (this.waitForSend) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new ForcedSendRunnable(rateLimitedSender, countDownLatch)).start();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            ExecutorService executorService = BackgroundExecutors.executor;
            // Wait up to two seconds for the forced send, then restore the interrupt flag
            boolean z = false;
            try {
                long nanos = timeUnit.toNanos(2);
                long nanoTime = System.nanoTime() + nanos;
                // Each interrupt recomputes the time left against the fixed deadline and retries,
                // so interrupts neither extend the two-second limit nor get lost. Once the
                // remaining time is zero or less, await returns at once.
                while (true) {
                    try {
                        countDownLatch.await(nanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException unused) {
                        nanos = nanoTime - System.nanoTime();
                        z = true;
                    }
                }
            } finally {
                // Re-sets the interrupt flag that the loop cleared, so code further up can still
                // see it.
                if (z) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // Also reached after a timed-out wait, so the result is set whether or not the forced send
        // finished.
        taskCompletionSource.setResult(this.event);
    }
}
