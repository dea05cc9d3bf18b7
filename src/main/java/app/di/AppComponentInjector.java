/*
 * Injection entry point for the application object, run at most once per instance from
 * BaseApplication.onCreate.
 */
package app.di;

import com.gartedor.fitness.MainApp;

public interface AppComponentInjector {

    void inject(MainApp mainApp);

}
