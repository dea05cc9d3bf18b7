/*
 * Contract for a banner that exposes its view and toggles visibility.
 */
package app.ui.banner

import android.view.View

interface BannerHost {

    fun setVisible(visible: Boolean)
    fun getView(): View
}
