/*
 * Shows entries as image cards with three text lines in a RecyclerView and reports taps on a card
 * to a listener. Callers replace the whole list through setSections or submitList, and each bind
 * fills one card from its Entry and wires the tap to that Entry's item.
 */
package app.explore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardTextTripleBinding
import com.gartedor.fitness.common.api.ImageLoader
import java.net.URL

class SectionAdapter<T> : RecyclerView.Adapter<SectionAdapter<T>.SectionViewHolder>() {
  private val sections = ArrayList<Entry<T>>()

  var onItemClickListener: OnSectionClickListener<T>? = null

  @Suppress("NotifyDataSetChanged")
  fun setSections(sections: List<Entry<T>>) {
    // The entries are copied into the adapter's own list, so later changes to the caller's list
    // have no effect until the next call; notifyDataSetChanged then rebinds every row.
    this.sections.clear()
    this.sections.addAll(sections)
    this.notifyDataSetChanged()
  }

  /** The results screens' name for setSections. */
  fun submitList(sections: List<Entry<T>>) = setSections(sections)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
    val binding = CardTextTripleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return SectionViewHolder(binding)
  }

  override fun getItemCount() = sections.size

  override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
    val section = sections[position]

    holder.binding.apply {
      ImageLoader(image.context)
        .load(section.imageUrl, ImageLoader.ImageSize.Small)
        .centerCrop()
        .into(image)

      footerView.text = section.title
      titleView.text = section.subtitleOne
      subtitleView.text = section.subtitleTwo

      // The listener is read when the tap happens, so one set after binding still gets it;
      // rebinding a recycled holder replaces this lambda with the new section's item.
      secondCard.setOnClickListener {
        onItemClickListener?.onSectionClick(section.item)
      }
    }
  }

  data class Entry<T>(
    val item: T,
    val imageUrl: URL,
    val title: String,
    val subtitleOne: String,
    val subtitleTwo: String
  )

  inner class SectionViewHolder(val binding: CardTextTripleBinding) :
    RecyclerView.ViewHolder(binding.root)

  fun interface OnSectionClickListener<T> {
    fun onSectionClick(item: T)
  }
}
