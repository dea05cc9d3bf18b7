package app.events3

import android.view.ViewGroup
import app.loading.LoadingOverlay

/**
 * Shows or removes the loading spinner over this screen root.
 */
fun ViewGroup.performAppButtonHabit(show: Boolean) = LoadingOverlay.setLoading(this, this, show)
