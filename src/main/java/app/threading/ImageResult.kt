package app.threading

import android.graphics.drawable.Drawable

/** State of one image load, as the Glide target and request listener send it into their channel. */
sealed class ImageResult {
    object Loading : ImageResult()

    object Cleared : ImageResult()

    data class Success(val data: Any?, val source: ImageSource) : ImageResult()

    data class Failure(val drawable: Drawable?, val reason: Throwable?) : ImageResult()
}

/** Where a loaded image came from. */
enum class ImageSource {
    DISK,
    NETWORK,
    MEMORY,
}
