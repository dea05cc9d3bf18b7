/*
 * Shows a list of numbers as card pairs. Each number appears as the subtitle, and a plural string
 * picked by that number appears as the title. A tap on the second card passes the number back to
 * the callback. The subtitle text size comes from a dimension resource and is set once per created
 * view, not per bind.
 */
package app.explore.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.PluralsRes
import androidx.recyclerview.widget.RecyclerView
import app.binding.MaterialCardPairTextBinding
import com.gartedor.fitness.R

class PlanDayAdapter(
    private val items: List<Int>,
    @PluralsRes
    private val pluralsResId: Int,
    private val planDayClickListener: (num: Int) -> Any?,
    @DimenRes
    private val textSizeResId: Int
) : RecyclerView.Adapter<PlanDayAdapter.PlanDayViewHolder>() {
    inner class PlanDayViewHolder(val binding: MaterialCardPairTextBinding) :
        RecyclerView.ViewHolder(binding.firstCard)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanDayViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            R.layout.material_card_pair_text,
            parent,
            false
        )
        val binding = MaterialCardPairTextBinding.bind(view)

        // getDimensionPixelOffset returns whole pixels. Passing them with COMPLEX_UNIT_PX stops
        // the size from being scaled a second time by the font scale.
        parent.resources.getDimensionPixelOffset(textSizeResId).apply {
            binding.subtitleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.toFloat()
            )
        }
        return PlanDayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlanDayViewHolder, position: Int) {
        val item = items[position]
        holder.binding.subtitleView.text = item.toString()
        holder.binding.secondCard.apply {
            holder.binding.titleView.text =
                this.resources.getQuantityString(pluralsResId, item)
            this.setOnClickListener { view -> planDayClickListener(item) }
        }
    }
}
