/*
 * A generic adapter that shows image cards with a title, each wrapping an item of type T. Each row
 * loads its image by URL at one small size, center-cropped with a cross-fade. A tap on the image
 * passes the wrapped item, not the card data, to the listener.
 */
package app.explore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardImageTextBinding
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.ImageLoader

class ExploreImageAdapter<T>(
    private val itemList: List<ExploreImageData<T>>,
    private val listener: (T) -> Unit
) : RecyclerView.Adapter<ExploreImageAdapter<T>.ExploreImageViewHolder>() {
    /**
     * The same size is requested for every row, whatever the card's actual dimensions.
     */
    private val imageSize = ImageLoader.ImageSize.Small

    inner class ExploreImageViewHolder(val binding: CardImageTextBinding) :
        RecyclerView.ViewHolder(binding.cardView)

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CardImageTextBinding.bind(
            inflater.inflate(
                R.layout.card_image_text,
                parent,
                false
            )
        )
        return ExploreImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExploreImageViewHolder, position: Int) {
        val item: ExploreImageData<T> = itemList[position]
        holder.binding.apply {
            // A new ImageLoader is built on each bind from the image view's own context.
            val imageLoader = ImageLoader(image.context)
            imageLoader
                .load(item.imageUrl, imageSize)
                .centerCrop()
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(image)
            label.text = item.title
        }
        // Elevation is set back to zero on each bind, so a recycled view never keeps a changed
        // value.
        holder.itemView.elevation = 0f
        // Only the image takes taps; tapping the label does nothing.
        holder.binding.image.setOnClickListener { view -> listener(item.item) }
    }
}
