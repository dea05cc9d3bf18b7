/*
 * Holds a composable lambda that emits nothing, usable as empty sheet content.
 */
package app.compose

import androidx.compose.runtime.Composable

public object ProfileSheetDefaults {
    public val sheetContentLambda: @Composable () -> Unit =
        { }
}
