/*
 * Displays a list of shareable images, one item per entry in data, by loading each entry's
 * imageUrl into an inflated image frame. Callers replace the whole list through updateItems, which
 * also supplies the ImageLoader. Until then, or without a loader, views are bound without loading
 * any image. Loaded images use the large size and fade in.
 */
package com.gartedor.fitness.ui.socialSharing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameImageBinding2 as FrameImageBinding
import com.gartedor.fitness.common.api.ImageLoader
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class SocialImageAdapter<T : SocialImageAdapter.ShareableImage> :
    RecyclerView.Adapter<SocialImageAdapter<T>.ImageViewHolder>() {

    interface ShareableImage {
        val imageUrl: String
    }

    var imageLoader: ImageLoader? = null
    /**
     * Public so callers can read an item by position, as the sharing fragment does for the snapped
     * image.
     */
    val data = ArrayList<T>()

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            FrameImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val shareableImage = data[position]
        imageLoader?.run {
            load(shareableImage.imageUrl, ImageLoader.ImageSize.Large)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.imageView)
        }
    }

    fun updateItems(uris: List<T>, imageLoader: ImageLoader) {
        this.imageLoader = imageLoader
        data.clear()
        data.addAll(uris)
        // The list is replaced wholesale, so every visible item is rebound.
        notifyDataSetChanged()
    }

    inner class ImageViewHolder(
        val binding: FrameImageBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
