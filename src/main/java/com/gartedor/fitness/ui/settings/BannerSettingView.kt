/*
 * A ConstraintLayout for a settings banner whose icon is looked up by id on each access;
 * requireViewById throws if the layout lacks it.
 */
package com.gartedor.fitness.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartedor.fitness.R

class BannerSettingView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val iconView: ImageView
    get() = requireViewById(R.id.ivIcon)
}
