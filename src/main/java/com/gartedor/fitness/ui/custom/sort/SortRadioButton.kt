package com.gartedor.fitness.ui.custom.sort

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartedor.fitness.R

/**
 * Shows a sort option title with a radio button, as used by a
 * {@link SortOptionsAdapter}.
 *
 */
class SortRadioButton : ConstraintLayout {
    /// Root holder view for SortItem
    private val clSport: View

    private val rbSelectSport: RadioButton

    private val sortingOptionTitle: TextView

    /**
     * Assigned only in bind. Clicks are also wired in bind, so notifySelected never reads this
     * before it is set.
     */
    private lateinit var listener: OnSortOptionListener

    /**
     * Binds a sort option title and its selected state to this {@link SortRadioButton}.
     */
    fun bind(sortOptionTitle: String, isSelected: Boolean, listener: OnSortOptionListener) {
        this.listener = listener
        sortingOptionTitle.text = sortOptionTitle
        rbSelectSport.isChecked = isSelected
        setTextColor(isSelected)
        // Replaced on every bind, so a reused row reports to the listener from its latest bind.
        clSport.setOnClickListener {
            notifySelected(this)
        }
    }

    /**
     * Interface definition for a callback to be invoked when a sort option is clicked.
     */
    interface OnSortOptionListener {
        /**
         * Called with the title of the clicked sort option.
         */
        fun onSortOptionSelected(title: String)
    }

    /**
     * Generates the (context, attrs) constructor that layout inflation calls.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        // Inflating with this as root attaches the layout's children directly to this view.
        val view = View.inflate(getContext(), R.layout.sort_radio_button, this)
        clSport = view.findViewById(R.id.cl_sport_item)
        rbSelectSport = view.findViewById(R.id.rb_select)
        sortingOptionTitle = view.findViewById(R.id.sort_title)
    }

    private fun setTextColor(isChecked: Boolean) {
        if (isChecked) {
            sortingOptionTitle.setTextColor(resources.getColor(R.color.baby_blue, context.theme))
        } else {
            sortingOptionTitle.setTextColor(
                resources.getColor(
                    R.color.white,
                    context.theme
                )
            )
        }
    }

    companion object {
        /**
         * The clicked title turns blue before the listener runs. Other rows keep their colour
         * until they are bound again.
         */
        private fun notifySelected(view: SortRadioButton) {
            view.setTextColor(true)
            view.listener.onSortOptionSelected(view.sortingOptionTitle.text.toString())
        }
    }
}
