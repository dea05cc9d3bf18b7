/*
 * Bridges Glide request callbacks into a coroutine producer of ImageResult. On failure it passes
 * the GlideException to failException and lets Glide continue. On success it sends one Success
 * tagged with where the data came from, then closes the channel.
 */
package imagecomponent

import app.threading.ImageResult
import app.threading.ImageSource
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class ImageLoadListener(
    private val producerScope: ProducerScope<ImageResult>,
    private val failException: (Throwable?) -> Unit
) : RequestListener<Any> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Any>,
        isFirstResource: Boolean
    ): Boolean {
        failException.invoke(e)
        // Returning false lets Glide go on to call the target's own onLoadFailed.
        return false
    }

    override fun onResourceReady(
        resource: Any,
        model: Any,
        target: Target<Any>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val result = ImageResult.Success(
            resource,
            when (dataSource) {
                DataSource.DATA_DISK_CACHE -> ImageSource.DISK
                DataSource.LOCAL -> ImageSource.DISK
                DataSource.REMOTE -> ImageSource.NETWORK
                DataSource.RESOURCE_DISK_CACHE -> ImageSource.DISK
                DataSource.MEMORY_CACHE -> ImageSource.MEMORY
            }
        )

        // trySendBlocking waits for buffer space. Closing afterwards ends the collector's stream
        // after this single result.
        producerScope.trySendBlocking(result)
        producerScope.channel.close()
        // Returning true marks the event handled, so Glide does not call the target's
        // onResourceReady.
        return true
    }

}
