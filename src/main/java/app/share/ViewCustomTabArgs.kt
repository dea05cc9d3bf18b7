/*
 * Navigation directions for one fixed action, carrying an optional initPage argument.
 */
package app.share

import android.os.Bundle
import android.os.Parcelable
import com.gartedor.fitness.ui.custom.home.CustomPage
import java.io.Serializable
import androidx.navigation.NavDirections

data class ViewCustomTabArgs(
    val initPage: CustomPage? = null,
) : NavDirections {
    override val actionId: Int = 2131363460

    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                // The Bundle method is chosen by checking the type of CustomPage at run time. If
                // it is neither Parcelable nor Serializable, initPage is left out of the bundle.
                Parcelable::class.java.isAssignableFrom(CustomPage::class.java) -> putParcelable("initPage", initPage as? Parcelable)
                Serializable::class.java.isAssignableFrom(CustomPage::class.java) -> putSerializable("initPage", initPage as? Serializable)
            }
        }

    override fun toString(): String = "ViewCustomTab(initPage=$initPage)"
}
