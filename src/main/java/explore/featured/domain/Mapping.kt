/*
 * Turns plan and workout previews into ExploreItem cards: each mapper looks up the author, picks a
 * tag, then applies the tagged item's overrides.
 */
package explore.featured.domain

import app.author.repository.AuthorDataRepository
import app.plan4.PlanPreviewDataModel
import app.plan4.TaggedItemDataModel
import app.plan4.WorkoutOverviewDataModel
import java.net.URL
import java.util.Date

/**
 * A null override, or null fields in it, keep the card's values; an image override is parsed with
 * URL, which throws on a malformed string. contentId is untouched, so it keeps the source id.
 */
public fun ExploreItem.withOverrides(override: TaggedItemDataModel?): ExploreItem =
  copy(
    id = override?.id ?: id,
    name = override?.titleOverride ?: name,
    imageUrl = override?.imageOverride?.let { URL(it) } ?: imageUrl,
  )

public suspend fun PlanPreviewDataModel.toExploreItem(
  authorDataRepository: AuthorDataRepository,
  tagOverride: TaggedItemDataModel?,
  isBookmarked: Boolean,
): ExploreItem {
  val author = authorDataRepository.getAuthor(this.authorId)
  // A missing author shows as "-", and isNew puts "IS NEW" ahead of any override tag.
  return ExploreItem(
      id = this.id,
      contentId = this.id,
      name = this.name,
      imageUrl = this.image,
      author = author?.name ?: "-",
      contentType = "plan",
      duration = this.numberOfDays,
      level = this.level,
      tag = if (this.isNew) "IS NEW" else tagOverride?.tag,
      showCtaButton = true,
      isBookmarked = isBookmarked,
    )
    .withOverrides(tagOverride)
}

public suspend fun WorkoutOverviewDataModel.toExploreItem(
  authorDataRepository: AuthorDataRepository,
  tagOverride: TaggedItemDataModel?,
  isBookmarked: Boolean,
): ExploreItem {
  val author = this.authorId?.let { authorDataRepository.getAuthor(it) }
  return ExploreItem(
      id = this.id,
      contentId = this.id,
      name = this.name,
      imageUrl = URL(this.imageUrl),
      author = author?.name,
      contentType = this.contentType ?: "",
      duration = this.duration,
      level = this.level,
      tag = when {
        // A non-empty override tag wins; otherwise a future newUntil gives "IS NEW", else the
        // override tag, possibly "" or null, is used.
        !tagOverride?.tag.isNullOrEmpty() -> tagOverride?.tag
        this.newUntil?.let { it > Date() } == true -> "IS NEW"
        else -> tagOverride?.tag
      },
      showCtaButton = true,
      isBookmarked = isBookmarked,
    )
    .withOverrides(tagOverride)
}
