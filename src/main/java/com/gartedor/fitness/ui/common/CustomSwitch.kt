/*
 * A switch that keeps its own reference to the checked-change listener so it can detach it
 * temporarily. Restoring saved state and setCheckedSilent both change the checked value without
 * notifying the listener, and then reattach it.
 */
package com.gartedor.fitness.ui.common

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

class CustomSwitch(context: Context, attrs: AttributeSet) : SwitchCompat(context, attrs) {
    private var checkedChangeListener: OnCheckedChangeListener? = null

    override fun onRestoreInstanceState(state: Parcelable) {
        super.setOnCheckedChangeListener(null)
        super.onRestoreInstanceState(state)
        super.setOnCheckedChangeListener(checkedChangeListener)
    }

    fun setCheckedSilent(checked: Boolean) {
        super.setOnCheckedChangeListener(null)
        isChecked = checked
        super.setOnCheckedChangeListener(checkedChangeListener)
    }

    /**
     * Storing the listener here lets the silent paths put it back afterward.
     */
    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        checkedChangeListener = listener
        super.setOnCheckedChangeListener(listener)
    }
}
