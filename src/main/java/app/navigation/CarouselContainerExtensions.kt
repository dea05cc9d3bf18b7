package app.navigation

import android.view.View

/**
 * The preview's carousel container opens to show the product carousel and closes when it has
 * nothing to show.
 */
internal fun View.expand() {
    visibility = View.VISIBLE
}

internal fun View.collapse() {
    visibility = View.GONE
}
