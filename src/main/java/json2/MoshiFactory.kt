/*
 * Builds a Moshi JSON converter that understands the app's own types. createMoshi registers an
 * adapter for each of dates, URIs, URLs and several fitness model types, then a factory typed for
 * ArrayList and a Contentful sync result adapter. Every call returns a new instance.
 */
package json2

import android.net.Uri
import com.gartedor.contentful.sync.ContentfulSyncResultJsonAdapter
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.common.model.ShareItemType
import com.gartedor.fitness.common.model.ShareItemTypeAdapter
import com.gartedor.fitness.common.model.Workout
import app.contentsync.ContentfulSyncResult
import com.squareup.moshi.Moshi as JsonConverter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter as DateAdapter
import app.json.BodyAreaAdapter
import app.json.ExerciseTypeAdapter
import app.json.NullSafeFactory
import app.json.TopLiftAdapter
import app.json.UrlAdapter
import app.json.UriAdapter
import app.json.WorkoutAdapter
import java.net.URL
import java.util.Date

object MoshiFactory {

    /**
     * Moshi asks adapters in the order they were added, so these take precedence over its built-in
     * handling of the same types.
     */
    fun createMoshi(): JsonConverter =
        JsonConverter.Builder()
            .apply {
                // The aliased RFC 3339 adapter reads and writes dates as timestamp strings.
                add(Date::class.java, DateAdapter())
                add(Uri::class.java, UriAdapter())
                add(URL::class.java, UrlAdapter())
                add(TopLift::class.java, TopLiftAdapter())
                add(ExerciseType::class.java, ExerciseTypeAdapter())
                add(BodyArea::class.java, BodyAreaAdapter())
                add(ShareItemType::class.java, ShareItemTypeAdapter())
                add(Workout::class.java, WorkoutAdapter())

                // Insert the factory at the current offset of the builder's factory list
                add(NullSafeFactory<ArrayList<*>>(JsonAdapterSource()))
                // Added after the factory, so for any type both could serve, the factory is asked
                // first.
                add(ContentfulSyncResult::class.java, ContentfulSyncResultJsonAdapter())
            }.build()
}
