/*
 * Launches the launcher activity fully, then repeatedly idles the main looper and builds whichever
 * activity the current one started, stopping when none was started or after five hops. The final
 * window's decor view is walked recursively for visible non-empty text. That view is drawn into an
 * ARGB bitmap only when it has been laid out with a width.
 */
package app.run;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Launches the launcher intent, follows the activities it starts, prints the text of the last screen and saves
 * it as a PNG (system property app.screenshot). Not named *Test: surefire leaves it to AppMain.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // The key store has to exist before any activity opens the encrypted preferences.
        FakeAndroidKeyStore.INSTANCE.install();
        android.content.Context context = ApplicationProvider.getApplicationContext();
        // What androidx.startup does on a device when the app starts (Robolectric runs no manifest providers).
        androidx.work.WorkManager.initialize(context, new androidx.work.Configuration.Builder().build());
        System.out.println("Application: " + context.getClass().getName());
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup drives the activity through create, start and resume so its views are laid out.
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        // Capping the hops at five keeps a chain of activities that keep starting each other from
        // running forever.
        for (int hop = 0; hop < 5; hop++) {
            // Idling for up to 3 s lets work posted by the new activity run before the next
            // started intent is read.
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) break;
            // An intent with no component names no class that could be built, so it is reported
            // and the chain ends there.
            if (next.getComponent() == null) { System.out.println(activity.getClass().getSimpleName() + " started " + next); break; }
            System.out.println(activity.getClass().getSimpleName() + " started " + next.getComponent().getClassName());
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
        // One more second of idling lets the last screen finish loading its content before it is
        // printed.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getSimpleName() + " (" + root.getWidth() + "x" + root.getHeight() + "):");
        print(root);
        String png = System.getProperty("app.screenshot");
        // A width of zero means the window was never laid out, and a bitmap cannot be created with
        // zero size.
        if (png != null && root.getWidth() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; Class.forName throws if that class cannot be loaded.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only text views with non-empty text are printed, indented under the screen heading.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
