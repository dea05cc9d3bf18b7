/*
 * Inflates an image-and-content layout into this frame, loads a header image into its image view,
 * and clears added content on demand. clearContent removes the children of the content layout plus
 * any views tracked in attachedViews, and both hideLoading and reset call it.
 */
package com.gartedor.fitness.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.ImageLinearBinding
import com.bumptech.glide.Glide
import com.gartedor.fitness.common.api.ImageLoader
import java.net.URL
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.gartedor.fitness.R

class FeatureHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    private val contentIndent by lazy {
        resources.getDimensionPixelSize(R.dimen.toolbar_height) + resources.getDimensionPixelSize(
            R.dimen.grid_4x
        )
    }

    private val binding = ImageLinearBinding.inflate(LayoutInflater.from(this.context), this, true)
    private val attachedViews = ArrayList<View>()

    private val spacing by lazy { resources.getDimensionPixelSize(R.dimen.grid_4x) }
    private val toolbarHeight by lazy { resources.getDimensionPixelSize(R.dimen.toolbar_height) }
    private val imageLoader by lazy {
        ImageLoader(context)
    }

    /**
     * Views in attachedViews are children of this frame, not of the content layout, so each is
     * removed here and the list is emptied; a second call finds nothing left to remove.
     */
    fun clearContent() {
        binding.contentLayout.removeAllViews()
        attachedViews.forEach {
            removeView(it)
        }
        attachedViews.clear()
    }

    /**
     * Content has arrived: whatever was laid over the header while it loaded goes.
     */
    fun hideLoading() = clearContent()

    /**
     * Before a header is bound again: the views an earlier binding laid over it go.
     */
    fun reset() = clearContent()

    fun loadImage(
        imageUrl: URL,
        size: ImageLoader.ImageSize,
        thumbnailSize: ImageLoader.ImageSize?
    ) {
        // Full-size request, center-cropped; it is replaced below when a thumbnail is wanted.
        var request = imageLoader.load(imageUrl.toString(), size).also { it.centerCrop() }
        thumbnailSize?.let {
            val thumbnailRequest = imageLoader
                .load(imageUrl.toString(), it)
                .also { thumbnail -> thumbnail.centerCrop() }
            // Glide shows the thumbnail result until the full image is ready; a null thumbnailSize
            // skips this.
            request = request.thumbnail(thumbnailRequest)
        }
        request
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.imageView)
    }
}
