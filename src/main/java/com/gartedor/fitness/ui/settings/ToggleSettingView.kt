/*
 * A settings row with a label, an icon and a switch, whose binding is attached when the view
 * finishes inflating. bind sets the switch state first and only then installs the change listener,
 * so the initial state is not reported to the callback. A tap anywhere on the row is routed to the
 * switch.
 */
package com.gartedor.fitness.ui.settings

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ToggleSettingBinding
import app.settings2.ToggleSettingListener

internal class ToggleSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var _binding: ToggleSettingBinding? = null
    val binding: ToggleSettingBinding
        get() = _binding!!

    override fun onFinishInflate() {
        super.onFinishInflate()
        _binding = ToggleSettingBinding.bind(this)
    }

    fun bind(
        @StringRes labelRes: Int,
        @DrawableRes iconRes: Int,
        checked: Boolean,
        callback: (Boolean) -> Unit,
    ) {
        with(binding) {
            toggleSwitch.setCheckedSilent(checked)
            labelText.setText(labelRes)
            iconView.setImageResource(iconRes)
            // Replaces any earlier listener, so rebinding the row to a new callback leaves only
            // that callback active.
            toggleSwitch.setOnCheckedChangeListener(ToggleSettingListener { enabled -> callback(enabled as Boolean) })
            // Tapping anywhere on the row toggles the switch
            this@ToggleSettingView.setOnClickListener {
                // performClick toggles the switch, which fires the listener above and passes the
                // new state to the callback.
                toggleSwitch.performClick()
            }
        }
    }

    companion object {
        const val STABLE = 0
    }
}
