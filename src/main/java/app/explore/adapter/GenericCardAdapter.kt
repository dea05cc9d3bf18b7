/*
 * Shows each CategoryData as a card pair, with its drawable and title string resource. A tap on
 * the second card passes that category to the callback, and the callback's return value is
 * ignored.
 */
package app.explore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MaterialCardPairBinding
import com.gartedor.fitness.R

class GenericCardAdapter(
    private val items: List<CategoryData>,
    private val genericCardClickListener: (category: CategoryData) -> Any?
) : RecyclerView.Adapter<GenericCardAdapter.GenericCardViewHolder>() {
    /**
     * The holder's root is firstCard, so RecyclerView handles firstCard as the row view, while
     * clicks are set on secondCard.
     */
    inner class GenericCardViewHolder(val binding: MaterialCardPairBinding) :
        RecyclerView.ViewHolder(binding.firstCard)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MaterialCardPairBinding.bind(
            inflater.inflate(
                R.layout.material_card_pair,
                parent,
                false
            )
        )
        return GenericCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GenericCardViewHolder, position: Int) {
        val item: CategoryData = items[position]
        holder.binding.image.setImageResource(item.image)
        holder.binding.title.setText(item.title)
        // Only secondCard is clickable; the item is captured per bind, so recycled rows report
        // their current category.
        holder.binding.secondCard.setOnClickListener { view -> genericCardClickListener(item) }
    }
}
