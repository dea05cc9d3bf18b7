/*
 * Exposes the application as a plain Context, fixed once at construction.
 */
package app.context;

import android.content.Context;

import app.di.BaseApplication;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(BaseApplication application) {
        context = application;
    }
}
