/*
 * Shows a list of athlete summaries as profile cards. addSummaries swaps in a new list and redraws
 * every row. onCreateViewHolder inflates one profile card per row, and onBindViewHolder hands the
 * row's image, title and subtitle views to AthleteResultsFragment.EntryViewBinder.bindEntry. A tap
 * on the card sends the summary's id and title to the listener.
 */
package app.explore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileCardBinding
import app.plan4.AuthorType
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explore.AthleteResultsFragment
import java.net.URL

class AthleteAdapter :
    RecyclerView.Adapter<AthleteAdapter.AthleteViewHolder>() {
    /**
     * The list is public and mutable, but changes made to it directly are not shown until
     * something calls a notify method such as the one in addSummaries.
     */
    val summaries = ArrayList<AthleteSummary>()
    var listener: AthleteClickListener? = null

    class AthleteViewHolder(val binding: ProfileCardBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    override fun getItemCount(): Int = summaries.size

    /** Shows [list] in place of the summaries shown so far. */
    fun addSummaries(list: List<AthleteSummary>) {
        summaries.clear()
        summaries.addAll(list)
        // No diff is computed, so every visible row is rebound, even rows whose summary did not
        // change.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AthleteViewHolder, position: Int) {
        val summary = summaries[position]
        // The listener is captured at bind time
        val clickListener = listener
        AthleteResultsFragment.EntryViewBinder.bindEntry(
            summary,
            holder.binding.itemAthleteImageView,
            holder.binding.itemAthleteTitleView,
            holder.binding.itemAthleteSubtitleView
        )
        // If the listener was null at bind time, taps on this row do nothing until the row is
        // bound again.
        holder.binding.card.setOnClickListener { clickListener?.onAthleteClick(summary.id, summary.title) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AthleteViewHolder {
        return AthleteViewHolder(
            ProfileCardBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.profile_card, parent, false)
            )
        )
    }

    interface AthleteClickListener {
        fun onAthleteClick(id: String, title: String)
    }

    data class AthleteSummary(
        val id: String,
        val imageUrl: URL,
        val title: String,
        val authorType: AuthorType,
        val specialism: String?,
    )
}
