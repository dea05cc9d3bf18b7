/*
 * A settings row laid out as a ConstraintLayout with iconView, titleView and valueView children;
 * bind fills all three, while setValue changes only the value text.
 */
package com.gartedor.fitness.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartedor.fitness.R

class TextSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

        /**
         * Each getter looks up its child on every access with requireViewById, which throws if the
         * id is missing from the row's layout.
         */
        private val iconView: ImageView
        get() = requireViewById(R.id.iconView)

        private val titleView: TextView
        get() = requireViewById(R.id.titleView)

        private val valueView: TextView
        get() = requireViewById(R.id.valueView)

        fun bind(@StringRes title: Int, @DrawableRes icon: Int, value: String) {
            titleView.setText(title)
            iconView.setImageResource(icon)
            setValue(value)
        }

    fun setValue(value: String) {
        valueView.text = value
    }
}
