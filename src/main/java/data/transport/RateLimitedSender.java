/*
 * Sends crash reports through a transport and holds the settings that pace them. The rate setting
 * sizes a bounded queue that feeds a single-thread executor. Each SendTask sends one report and
 * then sleeps for a backoff that grows while the queue stays full. send schedules the report on
 * the transport and gives a TransportCallback the completion source. Reports sent within two
 * seconds of construction make that callback force an immediate dispatch and wait for it.
 * currentRate and lastUpdate are changed by computeRate without any locking.
 */
package data.transport;

import tasks.CompletionSource;

import transportapi.Event;
import transportapi.Priority;
import transportapi.Transport;

import transportruntime.RuntimeTransport;

import android.os.SystemClock;
import android.util.Log;

import reporting.Report;
import reporting.SessionCounters;

import crashmodel.CrashlyticsReport;

import settings.RateLimitSettings;

import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RateLimitedSender {
    public final double backoffBase;
    public int currentRate;
    public final ArrayBlockingQueue queue;
    public final SessionCounters failureCounter;
    public final double sendRate;
    public final long startTime;
    public final Transport<CrashlyticsReport> transport;
    public long lastUpdate;
    public final long windowMillis;
    public final int capacity;
    public final ThreadPoolExecutor executor;

    public RateLimitedSender(Transport<CrashlyticsReport> transport, RateLimitSettings rateLimitSettings, SessionCounters sessionCounters) {
        double rate = rateLimitSettings.rate;
        // Converts the window from seconds to milliseconds for comparison with clock differences.
        long windowMillis = rateLimitSettings.windowSeconds * 1000L;
        this.sendRate = rate;
        this.backoffBase = rateLimitSettings.backoffBase;
        this.windowMillis = windowMillis;
        this.transport = transport;
        this.failureCounter = sessionCounters;
        this.startTime = SystemClock.elapsedRealtime();
        // Truncates the rate, so 10.9 gives a capacity of 10. A rate below 1 gives 0, which
        // ArrayBlockingQueue rejects with IllegalArgumentException.
        this.capacity = (int) this.sendRate;
        this.queue = new ArrayBlockingQueue<>(this.capacity);
        // One core and one maximum thread run queued tasks strictly one after another. Once the
        // bounded queue is full, further tasks are refused by the default policy, which throws
        // RejectedExecutionException.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.currentRate = 0;
        this.lastUpdate = 0L;
    }

    /**
     * Moves currentRate one step per whole elapsed window: up toward 100 while the queue is full,
     * and down toward 0 otherwise. Example: windowMillis 60000, currentRate 3 and 130000 ms since
     * lastUpdate give 2 windows, so the result is 5 with a full queue or 1 otherwise.
     */
    public final int computeRate() {
        // On the first call the clock starts now, so no windows have elapsed yet and the rate is
        // unchanged.
        if (this.lastUpdate == 0) {
            this.lastUpdate = System.currentTimeMillis();
        }
        int iCurrentTimeMillis = (int) ((System.currentTimeMillis() - this.lastUpdate) / this.windowMillis);
        int iMin = this.queue.size() == this.capacity ? Math.min(100, this.currentRate + iCurrentTimeMillis) : Math.max(0, this.currentRate - iCurrentTimeMillis);
        // Only a change resets lastUpdate, so partial windows keep adding up while the value
        // holds.
        if (this.currentRate != iMin) {
            this.currentRate = iMin;
            this.lastUpdate = System.currentTimeMillis();
        }
        return iMin;
    }

    /**
     * Schedules the report as a highest-priority event. z is true when this call comes within 2000
     * ms of construction, which makes the callback force a send and wait for it. The transport is
     * cast to RuntimeTransport, so any other Transport type fails with ClassCastException.
     */
    public final void send(Report report, CompletionSource<Report> taskCompletionSource) {
        // Throws NullPointerException early for a null report.
        report.getClass();
        Log.isLoggable("FirebaseCrashlytics", 3);
        boolean z = SystemClock.elapsedRealtime() - this.startTime < 2000;
        Event event = new Event<>(report.getCrashlyticsReport(), Priority.HIGHEST, null);
        TransportCallback transportCallback = new TransportCallback(this, taskCompletionSource, z, report);
        ((RuntimeTransport) this.transport).schedule(event, transportCallback);
    }

    /**
     * Executor job that sends one report, clears the failure counter and then blocks its thread
     * for the backoff, so the next queued task waits.
     */
    public final class SendTask implements Runnable {
        public final CompletionSource<Report> callback;
        public final Report event;

        public SendTask(Report report, CompletionSource taskCompletionSource) {
            this.event = report;
            this.callback = taskCompletionSource;
        }

        @Override
        public final void run() {
            Report report = this.event;
            CompletionSource<Report> taskCompletionSource = this.callback;
            RateLimitedSender rateLimitedSender = RateLimitedSender.this;
            rateLimitedSender.send(report, taskCompletionSource);
            // A send attempt resets the shared failure count to zero.
            rateLimitedSender.failureCounter.counter.set(0);
            // Exponential backoff, capped at one hour
            double baseDelay = 60000.0d / rateLimitedSender.sendRate;
            double rate = rateLimitedSender.computeRate();
            // Backoff is backoffBase raised to the current rate, times the base delay. Example:
            // base 2, rate 3 and 6000 ms give 48000 ms, and any result is clamped to 3600000.
            double backoffMillis = Math.min(3600000.0d, Math.pow(rateLimitedSender.backoffBase, rate) * baseDelay);
            String.format(Locale.US, "%.2f", Double.valueOf(backoffMillis / 1000.0d));
            Log.isLoggable("FirebaseCrashlytics", 3);
            try {
                // Sleeping on the only executor thread is what spaces out queued sends. An
                // interrupt ends the wait early and is swallowed.
                Thread.sleep((long) backoffMillis);
            } catch (InterruptedException unused) {
            }
        }
    }
}
