/*
 * Common RecyclerView holder type that the name field adapter binds.
 */
package app.share

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class AdapterViewHolder(view: View) : RecyclerView.ViewHolder(view)
