/*
 * Holds the two string arguments a collection results screen needs and rebuilds them from a
 * navigation Bundle. fromBundle checks railId first and railCollectionName second, so a bundle
 * missing both reports railId. Equality, hashing and string output all use exactly these two
 * fields.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs
import app.ui.main.NavArgsHelper

class CollectionResultsArgs(
    val railId: String,
    val railCollectionName: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectionResultsArgs {
            val railId: String
            // Presence of railId is decided by NavArgsHelper.hasArgument, while railCollectionName
            // below uses a plain containsKey check.
            if (NavArgsHelper.hasArgument(bundle, "bundle", CollectionResultsArgs::class.java, "railId")) {
                // A key that exists but maps to null is rejected just like a missing key, only
                // with a different message.
                railId = bundle.getString("railId")
                    ?: throw IllegalArgumentException("Argument \"railId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"railId\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("railCollectionName")) {
                val railCollectionName = bundle.getString("railCollectionName")
                    ?: throw IllegalArgumentException("Argument \"railCollectionName\" is marked as non-null but was passed a null value.")
                return CollectionResultsArgs(railId,
                    railCollectionName)
            } else {
                throw IllegalArgumentException("Required argument \"railCollectionName\" is missing and does not have an android:defaultValue")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of any subclass never equals a plain
        // instance, even with the same fields.
        if (other == null || this::class != other::class) return false

        other as CollectionResultsArgs

        if (railId != other.railId) return false
        if (railCollectionName != other.railCollectionName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = railId.hashCode()
        // Example: railId "a" (hash 97) and name "b" (hash 98) give 31 * 97 + 98 = 3105.
        result = 31 * result + railCollectionName.hashCode()
        return result
    }

    override fun toString(): String {
        // Produces text such as CollectionResultsFragmentArgs(railId=r1, railCollectionName=Core).
        return "CollectionResultsFragmentArgs(" +
                "railId=$railId" +
                ", railCollectionName=$railCollectionName" +
                ")"
    }
}
