/*
 * RecyclerView adapter that shows custom plans as cards and picks a layout from each plan's
 * enabled flag. Enabled plans get a progress card with a progress bar and a sort control; other
 * plans get a status card with a pace or date line. Both holder types expose their views through a
 * shared interface, so one binding path fills the title, subtitle, progress text and menu. Card
 * actions go to an optional PlanActionListener, which also supplies and stores the sort order;
 * with no listener, clicks do nothing and Alpha is shown.
 */
package app.customdays

import com.gartedor.fitness.R

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardExtStatusBinding
import app.binding.MaterialCardBinding
import app.customplan.CustomPlanEntity
import app.goal.SortOrder
import com.google.android.material.card.MaterialCardView
import com.gartedor.fitness.common.model.getResString
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt

class PlanListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a list calls notifyDataSetChanged, so every row rebinds without a diff or
     * animations.
     */
    var items: List<CustomPlanEntity> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    @JvmField var listener: PlanActionListener? = null

    override fun getItemCount(): Int = items.size

    /**
     * onCreateViewHolder only checks for TYPE_ACTIVE_PLAN, so any other type becomes a status
     * card.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].enabled) {
            TYPE_ACTIVE_PLAN
        } else {
            TYPE_COMPLETED_PLAN
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ACTIVE_PLAN) {
            ProgressCardViewHolder(MaterialCardBinding.inflate(parent))
        } else {
            StatusCardViewHolder(CardExtStatusBinding.inflate(parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder classes implement PlanCardViewHolder, so this cast holds for every holder
        // this adapter creates.
        holder as PlanCardViewHolder
        val plan = items[position]
        val res = holder.rootView.resources
        val context = holder.rootView.context
        val planState = PlanState(plan)

        holder.titleView.text = plan.name
        holder.subtitleView.text = res.getString(R.string.custom_days_card_title, plan.weekCount)
        // weekCount chooses the plural form and is also the second format argument, after the
        // status count from PlanState.
        holder.progressView.text = res.getQuantityString(R.plurals.custom_days_progress, plan.weekCount, planState.getStatus(), plan.weekCount)

        if (holder is StatusCardViewHolder) {
            // A new formatter is built on every bind, with the fixed MM/dd/yy pattern.
            val dateFormat: DateFormat = SimpleDateFormat("MM/dd/yy", Locale.getDefault())
            // Branch order matters. Zero days per week with no end date shows the custom-pace
            // text. Otherwise a missing start date, or a weekCount that differs from daysPerWeek,
            // shows the completion date, or empty text when endDate is null. The start date is
            // shown only in the last branch, where it is non-null because the branch before caught
            // null.
            holder.binding.progressStatus.text = when {
                plan.daysPerWeek == 0 && plan.endDate == null -> {
                    res.getString(R.string.custom_days_custom_pace)
                }
                plan.startDate == null || plan.weekCount != plan.daysPerWeek -> {
                    plan.endDate?.let {
                        res.getString(R.string.result_plan_completion_date, dateFormat.format(it))
                    } ?: ""
                }
                else -> {
                    res.getString(R.string.result_plan_start_date, dateFormat.format(plan.startDate))
                }
            }
        }

        if (holder is ProgressCardViewHolder) {
            val binding = holder.binding
            // The fraction of weeks done, with zero weeks treated as 0 to avoid dividing by zero.
            // For example, status 3 of 4 weeks gives 0.75, which sets the bar to 75.
            val progress = if (plan.weekCount == 0) 0.0 else planState.getStatus().toDouble() / plan.weekCount
            binding.progressBar.progress = (progress * 100).roundToInt()

            (listener?.getSortOrder() ?: SortOrder.Alpha).let { sortOrder ->
                with(binding.includedBinding) {
                    message.text = sortOrder.getResString(context)
                    // The button passes the order after the one captured at bind time, so the
                    // label changes only when the card is bound again.
                    actionButton.setOnClickListener { listener?.setSortOrder(sortOrder.next()) }
                }
            }

            // The sort control is shown only when the list holds at least one disabled plan. This
            // is rechecked over all items on every bind.
            if (items.filter { !it.enabled }.isEmpty()) {
                binding.includedBinding.root.visibility = View.GONE
            } else {
                binding.includedBinding.root.visibility = View.VISIBLE
            }
        }

        // Listeners are set again on every bind because holders are recycled. Each lambda captures
        // the id of the plan at this position.
        holder.cardView.setOnClickListener { listener?.openPlan(plan.id) }
        // Returning true marks the menu item as handled. Unknown ids return false so other
        // handlers can take them.
        holder.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_plan_export -> {
                    listener?.exportPlan(plan.id)
                    true
                }
                R.id.menu_plan_edit -> {
                    listener?.editPlan(plan.id)
                    true
                }
                R.id.menu_plan_delete -> {
                    listener?.confirmDelete(plan.id)
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * Callbacks the adapter sends for card actions. The delete menu item goes to confirmDelete,
     * and this adapter never calls deletePlan itself.
     */
    interface PlanActionListener {

        fun openPlan(planId: String)

        fun editPlan(planId: String)

        fun exportPlan(planId: String)

        fun confirmDelete(planId: String)

        fun deletePlan(planId: String)

        fun getSortOrder(): SortOrder

        fun setSortOrder(sortOrder: SortOrder)

    }

    inner class StatusCardViewHolder(
        val binding: CardExtStatusBinding
    ) : RecyclerView.ViewHolder(binding.root), PlanCardViewHolder {
        override val titleView: TextView
            get() = binding.titleText
        override val subtitleView: TextView
            get() = binding.subtitleText
        override val cardView: MaterialCardView
            get() = binding.cardView
        override val rootView: View
            get() = binding.root
        override val progressView: TextView
            get() = binding.progressText
        override val toolbar: Toolbar
            get() = binding.toolbar
    }

    /**
     * In this layout the plan name goes into captionText and the progress text into titleText.
     * containerLayout is both the item view and rootView.
     */
    inner class ProgressCardViewHolder(
        val binding: MaterialCardBinding
    ) : RecyclerView.ViewHolder(binding.containerLayout), PlanCardViewHolder {
        override val titleView: TextView
            get() = binding.captionText
        override val subtitleView: TextView
            get() = binding.subtitleText
        override val cardView: MaterialCardView
            get() = binding.cardView
        override val rootView: View
            get() = binding.containerLayout
        override val progressView: TextView
            get() = binding.titleText
        override val toolbar: Toolbar
            get() = binding.toolbar
    }

    /**
     * Common view accessors, so onBindViewHolder can fill either card layout without knowing which
     * one it has.
     */
    interface PlanCardViewHolder {

        val titleView: TextView

        val subtitleView: TextView

        val progressView: TextView

        val cardView: MaterialCardView

        val toolbar: Toolbar

        val rootView: View

    }

    /**
     * Only equality with TYPE_ACTIVE_PLAN is checked, so these values only need to be distinct.
     */
    companion object {
        private const val TYPE_ACTIVE_PLAN = 1
        private const val TYPE_COMPLETED_PLAN = 3
    }
}
