package app.ui.collapse

import androidx.recyclerview.widget.RecyclerView
import io.realm.OrderedRealmCollection
import io.realm.RealmModel

/**
 * Base class for RecyclerView adapters backed by a Realm collection.
 */
abstract class RealmAdapterBase<RO : RealmModel?, VH : RecyclerView.ViewHolder?> : RecyclerView.Adapter<VH?>() {
    /**
     *
     * The results backing this adapter. Note: this is not necessarily the same as the data shown in
     * the RecyclerView. To get the displayed data use [RecyclerView.Adapter.getItemCount] and
     * [RecyclerView.Adapter.getItemViewType].
     */
    @JvmField var results: OrderedRealmCollection<RO?>? = null
}
