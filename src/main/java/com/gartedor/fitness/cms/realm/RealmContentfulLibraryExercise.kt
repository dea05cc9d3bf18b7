/*
 * Stores a library exercise from the CMS as a Realm object and converts it into a
 * PredefinedExercise. updateWithItem flattens richer values into plain strings: body areas become
 * one underscore-wrapped string, the exercise type becomes its identifier and the top lift becomes
 * its dbName. Getters parse these strings back when appModel runs. Image and video ids are turned
 * into URLs only at read time by createMedia, using the object's Realm. Explanation video ids are
 * always null here, so the media built by appModel never carries an explanation video.
 */
package com.gartedor.fitness.cms.realm

import app.common.data.cms.realm.RealmDataMarshaller
import app.common.data.cms.realm.RealmExercise
import app.common.data.cms.realm.RealmLinkResolver
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.contentful.realm.RealmAsset
import com.gartedor.contentful.sync.model.ContentfulMetaSys
import com.gartedor.fitness.cms.contentful.model.ContentfulLibraryExercise
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.ExerciseMedia
import com.gartedor.fitness.common.api.fitness.model.PredefinedExercise
import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.squareup.moshi.Moshi

import g.i.a.f.c.q.e

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.net.URL
import java.util.Date

open class RealmContentfulLibraryExercise(
  @PrimaryKey
  override var id: String = ""
) : RealmObject(),
    RealmDataMarshaller<ContentfulLibraryExercise>,
    RealmLinkResolver<PredefinedExercise>,
    RealmExercise {

  override var name: String = ""
  override var transcript: String = ""
  /**
   * Defaults to the Reps identifier until updateWithItem sets the item's type.
   */
  override var rawExerciseType: String = ExerciseType.Reps.identifier

  /**
   * Each id is wrapped in underscores and the pieces are joined, so ["a", "b"] is stored as
   * "_a__b_".
   */
  var internalBodyAreaIds: String = ""

  override var rawGarneBex: String? = null

  override var maleImageId: String = ""
  override val maleExplanationVideoId: String?
    get() = null
  override var maleMotionVideoId: String = ""

  override var femaleImageId: String = ""
  override val femaleExplanationVideoId: String?
    get() = null
  override var femaleMotionVideoId: String = ""

  override var updatedAt: Date? = null
  override var createdAt: Date? = null

  /**
   * For "_a__b_", split gives ["", "a", "", "b", ""] and the filter leaves ["a", "b"]; an empty
   * string gives an empty list.
   */
  val bodyAreaIds: List<String>
    get() = internalBodyAreaIds.split("_").filter { it.isNotEmpty() }

  /**
   * Yields null when no top lift is stored; otherwise returns whatever TopLift.parse gives for the
   * stored name.
   */
  override val topLift: TopLift?
    get() = rawGarneBex?.let { TopLift.parse(it) }

  override val type: ExerciseType
    get() = e.F(this)

  override fun appModel(): PredefinedExercise {
    // Ids for which BodyArea.parse returns null are dropped, not failed on.
    val bas = bodyAreaIds.mapNotNull { BodyArea.parse(it) }
    return PredefinedExercise(
        id = id,
        name = name,
        bodyAreas = bas,
        topLift = topLift,
        type = type,
        transcript = transcript,
        maleMedia = createMedia(maleImageId, maleMotionVideoId, null, realm),
        femaleMedia = createMedia(femaleImageId, femaleMotionVideoId, null, realm)
    )
  }

  override fun updateWithItem(item: ContentfulLibraryExercise, moshi: Moshi) {
    name = item.name.value
    transcript = item.transcript.value
    rawExerciseType = item.type.value.identifier

    // A null bodyAreas or a null value stores "", which bodyAreaIds reads back as an empty list.
    internalBodyAreaIds = item.bodyAreas?.value?.map { it.json }?.fold("") { acc, s ->
      acc + "_" + s + "_"
    } ?: ""

    // A missing top lift clears any value stored earlier.
    rawGarneBex = item.topLift?.value?.dbName

    maleImageId = item.maleImage.value.sys.id
    maleMotionVideoId = item.motionVideoMale.value.sys.id

    femaleImageId = item.femaleImage.value.sys.id
    femaleMotionVideoId = item.motionVideoFemale.value.sys.id
  }

  override fun updateWithMeta(meta: ContentfulMetaSys) {
    e.x0(this, meta)
  }

  companion object {
    /**
     * The image always resolves through AssetLookup. The motion video id is resolved as a linked
     * RealmContentfulVideo, and if that lookup gives null, RealmAsset.notFoundImage is used
     * instead. The explanation video is looked up only for a non-null id and otherwise stays null.
     */
    fun createMedia(
    imageId: String,
    motionVideo: String,
    exerciseExplanationVideoId: String?,
    realm: Realm
    ) = ExerciseMedia(
      large = RealmAsset.AssetLookup.resolveUrl(imageId, realm),
      video = (RealmLinkResolver.resolveLinkedRealmObject(motionVideo, RealmContentfulVideo::class.java, realm) as String?)?.let {
        // java.net.URL throws MalformedURLException if the resolved string is not a valid URL.
        URL(it)
      } ?: RealmAsset.notFoundImage,
      explanationVideo = exerciseExplanationVideoId?.let {
        (RealmLinkResolver.resolveLinkedRealmObject(it, RealmContentfulVideo::class.java, realm) as String?)?.let { videoUrl ->
          URL(videoUrl)
        }
      }
    )
  }
}
