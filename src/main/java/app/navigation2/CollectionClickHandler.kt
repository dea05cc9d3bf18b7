/*
 * One click listener whose kind picks the action. Kind 0 opens the view-all screen for a
 * collection rail. Any other kind forwards an athlete item's id and name to an item click
 * listener. The meaning of first and second depends on kind.
 */
package app.navigation2

import android.view.View
import androidx.navigation.fragment.findNavController
import app.collections.CollectionRailDomainModel
import app.explore.adapter.AthleteAdapter
import com.gartedor.fitness.ui.collection.view.CollectionFragment

/**
 * Click listener shared by several screens; [kind] selects which one runs.
 */
class CollectionClickHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : View.OnClickListener {
    override fun onClick(it: android.view.View) {
        // first and second must have the types the chosen branch casts to, or the click throws a
        // ClassCastException.
        when (kind) {
            0 -> {
                val fragment = first as CollectionFragment
                val rail = second as CollectionRailDomainModel
                // Navigates with the fragment's own nav controller, passing the rail's title as
                // the collection name.
                fragment.findNavController().navigate(
                    ActionViewAllCollection(
                        railId = rail.id,
                        railCollectionName = rail.title,
                    ),
                )
            }

            else -> {
                // A null listener is allowed; the click is then ignored.
                val listener = first as AthleteAdapter.ItemClickListener?
                val item = second as AthleteAdapter.Item
                listener?.onItemClick(item.id, item.name)
            }
        }
    }
}
