/*
 * A vertical LinearLayout that inflates a rail with a title, subtitle, "view all" button and a
 * horizontal RecyclerView driven by a RailAdapter. Callers supply data through bind, which gives
 * the listener to both this view and the adapter and replaces the adapter's items wholesale. Only
 * the title text is saved and restored, inside a Bundle that wraps the superclass state, so the
 * subtitle and items have to be bound again after a restore.
 */
package com.gartedor.fitness.ui.custom.rails

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.premiumdropset.R
import app.resume.ResumePlanViewHolderItem
import app.ui.collapse.SpacingItemDecoration
import ui.helpers.setOnClickAction

class ResumePlanRailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    var listener: ResumePlanListener? = null
    val recyclerView: RecyclerView
    private val adapter = RailAdapter()
    private val titleView: TextView
    private val subtitleView: TextView

    val currentPlanTitle: String?
        get() = titleView.text?.toString()

    init {
        // Passing this as root attaches the inflated layout to this view, which is why the
        // findViewById calls below find its children.
        val view = inflate(context, R.layout.view_rail_resume_plans, this)

        titleView = view.findViewById(app.premiumdropset.R.id.rail_collapse_title)
        subtitleView = view.findViewById(app.premiumdropset.R.id.rail_collapse_subtitle)
        val viewAllButton = view.findViewById<TextView>(app.premiumdropset.R.id.rail_view_all_button)
        recyclerView = view.findViewById(app.premiumdropset.R.id.rail_recycler)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        val largeSpacing = resources.getDimensionPixelSize(app.premiumdropset.R.dimen.spacing_normal)
        // Integer division, so a spacing_normal of 18px gives 4px here.
        val smallSpacing = largeSpacing / 4
        recyclerView.addItemDecoration(SpacingItemDecoration(largeSpacing, smallSpacing))

        // The listener is read when the click happens, so a listener set later by bind is used;
        // with no listener the click does nothing.
        viewAllButton.setOnClickAction {
            listener?.onViewAllClicked()
        }
    }

    /** Shows a plan's workouts; the subtitle gives its weeks when known. */
    fun bind(
        title: String,
        numberOfPlanDays: Int?,
        numberOfWeeks: Int?,
        items: List<ResumePlanViewHolderItem>,
        listener: ResumePlanListener,
    ) {
        this.listener = listener
        adapter.listener = listener
        titleView.text = title
        // A null week count sets null text, which blanks the subtitle.
        subtitleView.text = numberOfWeeks?.let { resources.getString(R.string.resume_plans_week, it) }
        adapter.items = items
        // A full refresh is required because the adapter's items setter does not notify
        // RecyclerView on its own.
        adapter.notifyDataSetChanged()
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        // The "SuperState" and "Title" keys must match the ones read in onRestoreInstanceState.
        bundle.putParcelable("SuperState", super.onSaveInstanceState())
        bundle.putString("Title", titleView.text?.toString())
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state that is not a Bundle goes straight to the superclass, and the title is left
        // unchanged.
        val parcelable: Parcelable? = if (state is Bundle) {
            titleView.text = state.getString("Title")
            state.getParcelable("SuperState")
        } else {
            state
        }
        super.onRestoreInstanceState(parcelable)
    }

    /**
     * Extending ItemListener lets one object handle both the card clicks and the "view all"
     * button.
     */
    interface ResumePlanListener: RailAdapter.ItemListener {
        fun onViewAllClicked()
    }
}
