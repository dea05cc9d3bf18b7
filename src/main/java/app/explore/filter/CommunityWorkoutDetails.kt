package app.explore.filter

import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel

/**
 * Key selector for filterByIds over author models: the author's id.
 */
class CommunityWorkoutDetails : (AuthorImageDataModel) -> String {
    override fun invoke(author: AuthorImageDataModel): String = author.id
}
