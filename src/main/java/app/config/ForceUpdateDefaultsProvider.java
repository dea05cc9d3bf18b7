/*
 * Supplier returning a new ForceUpdateDefaults on every invoke, taking no arguments.
 */
package app.config;

import app.ui.ForceUpdateDefaults;

import kotlin.jvm.functions.Function0;

public final class ForceUpdateDefaultsProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new ForceUpdateDefaults();
    }
}
