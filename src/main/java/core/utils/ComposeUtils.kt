/*
 * Colors the status bar black or white to match the theme, once, after a short delay.
 */
package core.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.delay
import androidx.compose.ui.graphics.Color as S_2
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Sets the status bar color after a delay of [seed] milliseconds.
 * */
@Composable
fun SetStatusBarColor(
    darkTheme: Boolean,
    seed: Long = 250L
) {
    val confirmationStateHolder = rememberSystemUiController()
    // Keyed on Unit, the effect runs once when this enters composition, so a later change of
    // darkTheme does not rerun it.
    LaunchedEffect(key1 = Unit) {
        delay(seed)
        // The second argument asks for dark icons on the white bar and light icons on the black
        // one.
        confirmationStateHolder.setStatusBarColor(
            if (darkTheme) S_2.Black else S_2.White,
            !darkTheme
        )
    }
}
