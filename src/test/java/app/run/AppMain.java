package app.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** Starts the app from its launcher activity under Robolectric (the README's start command). */
public class AppMain {
    public static void main(String[] args) throws Exception {
        LocalServer.ensureStarted();
        Result result = JUnitCore.runClasses(AppLauncher.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
