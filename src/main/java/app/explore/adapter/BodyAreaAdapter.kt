/*
 * Binds a fixed list of body areas to text cards. Each card's label is the area's json value. A
 * tap on a card passes that area to the ExploreFilterDispatcher.
 */
package app.explore.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardTextBinding
import app.data.workout.ExploreFilterDispatcher
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.fitness.model.BodyArea

// Adapter for the list of body areas
class BodyAreaAdapter(
    private val items: List<BodyArea>,
    private val clickListener: ExploreFilterDispatcher
) :
    RecyclerView.Adapter<BodyAreaAdapter.BodyAreaViewHolder>() {

    inner class BodyAreaViewHolder(val binding: CardTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BodyAreaViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.card_text, parent, false)
        return BodyAreaViewHolder(CardTextBinding.bind(view))
    }

    override fun onBindViewHolder(holder: BodyAreaViewHolder, position: Int) {
        // The list is fixed when the adapter is built, so showing other areas needs a new adapter.
        val model = items[position]
        holder.binding.label.text = model.json
        // The dispatcher is invoked like a function, with the tapped BodyArea as its only
        // argument.
        holder.binding.card.setOnClickListener { clickListener(model) }
    }
}
