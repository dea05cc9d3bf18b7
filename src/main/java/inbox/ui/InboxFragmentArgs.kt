/*
 * Rebuilds the fragment's navigation arguments from a Bundle, reading an optional InboxKind stored
 * under "inbox_kind".
 */
package inbox.ui

import android.os.Bundle
import android.os.Parcelable
import com.gartedor.inbox.ui.view.model.InboxKind
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * Navigation arguments carrying the optional [InboxKind].
 */
data class InboxFragmentArgs(
    val inboxKind: InboxKind? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InboxFragmentArgs {
            // The class loader is set before reading so that a Parcelable or Serializable value
            // can be restored.
            bundle.classLoader = InboxFragmentArgs::class.java.classLoader
            val __inboxKind: InboxKind?
            if (bundle.containsKey("inbox_kind")) {
                // Throws UnsupportedOperationException if InboxKind is neither Parcelable nor
                // Serializable, and a stored null comes back as null.
                if (Parcelable::class.java.isAssignableFrom(InboxKind::class.java)
                    || Serializable::class.java.isAssignableFrom(InboxKind::class.java)
                ) {
                    __inboxKind = bundle.get("inbox_kind") as InboxKind?
                } else {
                    throw UnsupportedOperationException(
                        InboxKind::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            } else {
                // A missing key gives the same null as the constructor default.
                __inboxKind = null
            }
            return InboxFragmentArgs(__inboxKind)
        }
    }
}
