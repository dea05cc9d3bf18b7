package app.services;

import com.gartedor.train.services.RestTimerForegroundService;

/**
 * Injects the rest timer service; its Hilt base calls this once from onCreate.
 */
public interface ServiceInjector {
    void injectRestTimerForegroundService(RestTimerForegroundService service);
}
