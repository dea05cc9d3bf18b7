/*
 * Holds the view binding of one day card for CustomDayAdapter.
 */
package app.customdays

import androidx.recyclerview.widget.RecyclerView
import app.errors.ItemBinding

class DayViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)
