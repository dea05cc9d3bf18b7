/*
 * Lazily supplies SharedPreferences: each invoke asks the captured context for the file called
 * name.
 */
package app.prefs;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class PreferencesProvider implements Function0 {
    public final Context context;
    public final String name;

    public PreferencesProvider(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(name, 0);
    }
}
