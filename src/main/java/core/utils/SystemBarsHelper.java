/*
 * Sets only the light status bar appearance bit, since mask 8 leaves all other appearance bits
 * unchanged.
 */
package core.utils;

import android.view.WindowInsetsController;

public final class SystemBarsHelper {
    public static void setLightSystemBars(WindowInsetsController windowInsetsController) {
        // 8 is APPEARANCE_LIGHT_STATUS_BARS
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }
}
