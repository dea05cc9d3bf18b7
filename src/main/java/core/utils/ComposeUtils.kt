package core.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.delay
import N7.d_2
import q0.S_2

/**
 * Sets the status bar color after a delay of [seed] milliseconds.
 * */
@Composable
fun SetStatusBarColor(
    darkTheme: Boolean,
    seed: Long = 250L
) {
    val confirmationStateHolder = d_2.a()
    // Keyed on Unit, so this runs once per entry into composition; a later change to darkTheme
    // does not rerun it.
    LaunchedEffect(key1 = Unit) {
        // Cancelled with the composition, so leaving before seed elapses skips the call.
        delay(seed)
        confirmationStateHolder.a(
            if (darkTheme) S_2.b else S_2.e,
            !darkTheme
        )
    }
}
