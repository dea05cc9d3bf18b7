package json2

import android.net.Uri
import com.gartedor.contentful.sync.ContentfulSyncResultJsonAdapter
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.GarneBex
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.common.model.ShareItemType
import com.gartedor.fitness.common.model.ShareItemTypeAdapter
import com.gartedor.fitness.common.model.Workout
import app.contentsync.ContentfulSyncResult
import converter.JsonConverter
import date.DateAdapter
import adapters.BodyAreaAdapter
import adapters.ExerciseTypeAdapter
import adapters.NullSafeFactory
import adapters.TopLiftAdapter
import adapters.UrlAdapter
import adapters.UriAdapter
import adapters.WorkoutAdapter
import java.net.URL
import java.util.Date

object MoshiFactory {

    /**
     * Returns a new converter on every call, with these adapters registered.
     */
    fun createMoshi(): JsonConverter = JsonConverter(
        JsonConverter.Builder()
            .apply {
                add(Date::class.java, DateAdapter())
                add(Uri::class.java, UriAdapter())
                add(URL::class.java, UrlAdapter())
                add(GarneBex::class.java, TopLiftAdapter())
                add(ExerciseType::class.java, ExerciseTypeAdapter())
                add(BodyArea::class.java, BodyAreaAdapter())
                add(ShareItemType::class.java, ShareItemTypeAdapter())
                add(Workout::class.java, WorkoutAdapter())

                // Insert the factory at the current offset of the builder's factory list
                factories.add(factoryOffset++, NullSafeFactory(JsonAdapterSource()))
                // Registered after NullSafeFactory.
                add(ContentfulSyncResult::class.java, ContentfulSyncResultJsonAdapter())
            }
    )
}
