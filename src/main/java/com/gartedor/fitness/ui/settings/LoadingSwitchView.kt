/*
 * A settings row with a title, a description and a switch, plus a progress bar that can take the
 * switch's place. Each child is fetched by id on every access. bind fills the texts and state and
 * forwards switch changes to a callback, and setIsLoading swaps which of the bar and the switch is
 * shown.
 */
package com.gartedor.fitness.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.common.CustomSwitch

class LoadingSwitchView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  val valueView: CustomSwitch
    get() = requireViewById(R.id.switch_view)

  private val titleView: TextView
    get() = requireViewById(R.id.title_loading)

  private val descView: TextView
    get() = requireViewById(R.id.switch_loading)

  private val pbLoading: ProgressBar
    get() = requireViewById(R.id.progress_bar)

  fun bind(
    titleRes: Int,
    descRes: Int,
    checked: Boolean,
    callback: (isChecked: Boolean) -> Unit,
  ) {
    // The state is set before the new listener is attached, so this bind does not pass its own
    // initial value to the new callback.
    valueView.isChecked = checked
    titleView.setText(titleRes)
    descView.setText(descRes)
    valueView.setOnCheckedChangeListener { _, isChecked -> callback(isChecked) }
  }

  fun setIsLoading(isLoading: Boolean) {
    if (isLoading) {
      pbLoading.visibility = View.VISIBLE
      // INVISIBLE, not GONE, keeps the hidden view's space, so the row does not shift when loading
      // toggles.
      valueView.visibility = View.INVISIBLE
    } else {
      pbLoading.visibility = View.INVISIBLE
      valueView.visibility = View.VISIBLE
    }
  }
}
