/*
 * Preloads author images into the image loader's cache. Each author yields a large hero image and
 * a small image. These become url and size pairs, and each pair is passed to the loader in turn.
 */
package workout.session

import android.app.Application

import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel
import com.gartedor.fitness.common.api.ImageLoader

object AuthorImageCacher {

    /**
     * Two entries are equal when both url and size match, so one url at two sizes gives two
     * distinct entries.
     */
    class ImageCacheEntry(
        val imageUrl: String,
        val size: ImageLoader.ImageSize
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageCacheEntry) return false

            if (imageUrl != other.imageUrl) return false
            if (size != other.size) return false

            return true
        }

        /**
         * Hashes url and size together, so entries that compare equal always share a hash.
         */
        override fun hashCode(): Int {
            var result = imageUrl.hashCode()
            result = 31 * result + size.hashCode()
            return result
        }

        override fun toString(): String {
            return "ImageData(imageUrl=$imageUrl, size=$size)"
        }
    }

    /**
     * A new loader is made on every call. Two authors give four cacheImage calls in list order:
     * hero Large, image Small, hero Large, image Small.
     */
    fun cacheAuthorImages(context: Application, athletes: List<AuthorImageDataModel>) {
        val imageLoader = ImageLoader(context)
        athletes
            .flatMap { authorImage ->
                listOf(
                    ImageCacheEntry(
                        authorImage.heroImage.toString(),
                        ImageLoader.ImageSize.Large
                    ),
                    ImageCacheEntry(
                        authorImage.image.toString(),
                        ImageLoader.ImageSize.Small
                    )
                )
            }
            .forEach { imageLoader.cacheImage(it.imageUrl, it.size) }
    }
}
