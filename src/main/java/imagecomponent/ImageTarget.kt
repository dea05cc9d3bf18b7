/*
 * Acts as a Glide Target whose size comes from Compose layout constraints and whose load events go
 * to a coroutine producer. Size callbacks that arrive before onSizeReady are queued under lock and
 * released once a size is set. The channel must be assigned before loading, or Loading, Failure
 * and Cleared results are dropped. Failure and Cleared also close the channel, and error supplies
 * the throwable attached to a Failure.
 */
package imagecomponent

import android.graphics.drawable.Drawable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import app.threading.ImageOptions
import app.threading.ImageResult
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.manager.LifecycleListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class ImageTarget(
    private val imageOptions: ImageOptions,
) : Target<Any>, LifecycleListener {

    private var request: Request? = null
    private val sizeCallbacks: MutableList<SizeReadyCallback> = mutableListOf()
    private val lock: Any = Any()
    var error: Throwable? = null

    override fun getRequest(): Request? =
        request

    override fun getSize(cb: SizeReadyCallback) {
        // This is an unlocked fast path. The re-check under lock catches a size set concurrently,
        // so the callback is never queued after the queue was drained.
        val localSize: IntSize? = this.size
        if (localSize != null) {
            cb.onSizeReady(localSize.width, localSize.height)
        } else {
            synchronized(lock) {
                val d: IntSize? = size
                if (d == null) {
                    sizeCallbacks.add(cb)
                } else {
                    cb.onSizeReady(d.width, d.height)
                }
            }
        }
    }

    override fun onStart() {}

    override fun onDestroy() {}

    override fun onStop() {}

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {}

    override fun setRequest(request: Request?) {
        this.request = request
    }

    fun onSizeReady(constraints: Constraints) {
        // Falls back to the bounded constraints when no explicit size is requested
        val a: IntSize =
            when {
                // An explicit imageSize wins only when both sides are positive. Otherwise each
                // side uses its bounded max, or Int.MIN_VALUE, Glide's Target.SIZE_ORIGINAL. For
                // example, 0x0 with bounded maxWidth 300 and unbounded height gives 300 x
                // Int.MIN_VALUE.
                imageOptions.imageSize.width > 0 &&
                    imageOptions.imageSize.height > 0 -> imageOptions.imageSize
                else ->
                    IntSize(
                        width = if (constraints.hasBoundedWidth &&
                            (constraints.maxWidth > 0 || constraints.maxWidth == Int.MIN_VALUE)
                        ) constraints.maxWidth else Int.MIN_VALUE,
                        height = if (constraints.hasBoundedHeight &&
                            (constraints.maxHeight > 0 || constraints.maxHeight == Int.MIN_VALUE)
                        ) constraints.maxHeight else Int.MIN_VALUE,
                    )
            }
        // The size is published and the queue copied and cleared in one locked step. Each callback
        // then runs once, outside the lock.
        val list: MutableList<SizeReadyCallback> = synchronized(lock) {
            size = a
            ArrayList(sizeCallbacks).also { sizeCallbacks.clear() }
        }
        for (sizeReadyCallback: SizeReadyCallback in list) {
            sizeReadyCallback.onSizeReady(a.width, a.height)
        }
    }

    override fun onLoadStarted(drawable: Drawable?) {
        channel?.trySendBlocking(ImageResult.Loading)
    }

    override fun onLoadFailed(drawable: Drawable?) {
        // Uses whatever error was last assigned to this target, which may be null.
        channel?.trySendBlocking(ImageResult.Failure(drawable, error))
        channel?.channel?.close()
    }

    override fun onLoadCleared(drawable: Drawable?) {
        channel?.trySendBlocking(ImageResult.Cleared)
        channel?.channel?.close()
    }

    override fun removeCallback(cb: SizeReadyCallback) {
        synchronized(lock) {
            sizeCallbacks.remove(cb)
        }
    }

    var channel: ProducerScope<ImageResult>? = null
    private var size: IntSize? = null
}
