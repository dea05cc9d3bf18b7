/*
 * Zero-argument function that returns the same ThemeDefaults.lightColors reference on every call.
 */
package app.compose.wrappers;

import app.theme.ThemeDefaults;

import kotlin.jvm.functions.Function0;

public final class ConstantSupplier implements Function0 {
    public Object invoke() {
        return ThemeDefaults.lightColors;
    }
}
