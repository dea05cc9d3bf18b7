/*
 * Runs on its own thread to push pending crash reports out at once. It asks the runtime
 * transport's dispatcher to deliver the sender's destination at highest priority, then counts down
 * the latch so a waiting caller can continue. The latch is released when the dispatch runs, when
 * the transport is of another type, and when a SQLException is raised.
 */
package data.transport;

import transportapi.Priority;
import transportapi.Transport;

import transportruntime.DeliveryRuntime;
import transportruntime.PrioritizedTarget;
import transportruntime.RuntimeTransport;

import android.database.SQLException;
import android.util.Log;

import crashmodel.CrashlyticsReport;

import java.util.concurrent.CountDownLatch;

public final class ForcedSendRunnable implements Runnable {
    public final CountDownLatch latch;
    public final RateLimitedSender sender;

    public ForcedSendRunnable(RateLimitedSender rateLimitedSender, CountDownLatch countDownLatch) {
        this.sender = rateLimitedSender;
        this.latch = countDownLatch;
    }

    @Override
    public final void run() {
        RateLimitedSender rateLimitedSender = this.sender;
        // Throws NullPointerException before any work if no sender was given; in that case the
        // latch is not counted down.
        rateLimitedSender.getClass();
        try {
            Transport<CrashlyticsReport> transport = rateLimitedSender.transport;
            Priority priority = Priority.HIGHEST;
            if (transport instanceof RuntimeTransport) {
                // Force an immediate dispatch at the highest priority
                PrioritizedTarget target = ((RuntimeTransport) transport).context.withPriority(priority);
                DeliveryRuntime runtime = DeliveryRuntime.getInstance();
                runtime.dispatcher.dispatch(target, 1);
            } else {
                String str = "ForcedSender";
                String strConcat = "TRuntime.".concat(str);
                // Warns only when level 5 (Log.WARN) is enabled for the tag
                // "TRuntime.ForcedSender".
                if (Log.isLoggable(strConcat, 5)) {
                    Log.w(strConcat, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                }
            }
        } catch (SQLException unused) {
        }
        // Must be reached after the catch, because TransportCallback blocks on this latch for up
        // to two seconds.
        this.latch.countDown();
    }
}
