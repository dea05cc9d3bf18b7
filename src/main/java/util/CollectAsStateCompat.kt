package util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData

/** The view state of a LiveData-backed view model as Compose state, starting from [initial]. */
@Composable
fun <T> LiveData<T>.collectAsStateCompat(initial: T): State<T> = observeAsState(initial)
