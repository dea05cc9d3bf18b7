/*
 * Implements the author lookups by sending each one to a single AuthorSyncer call and converting
 * what comes back into AuthorDataModel or AuthorImageDataModel values. No state is kept between
 * calls.
 */
package app.author.repository

import app.author.AuthorAndImage
import app.author.AuthorSyncer
import app.plan4.AuthorDataModel
import app.plan4.toAuthorImageDataModel
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel

class AuthorDataRepositoryImpl(
    private val authorDao: AuthorSyncer,
) : AuthorDataRepository {

    /**
     * Yields null when saveHeroImage returns null; otherwise copies each field of the returned
     * object into a new AuthorDataModel.
     */
    override suspend fun getAuthor(id: String): AuthorDataModel? =
        authorDao.saveHeroImage(id)?.run {
            AuthorDataModel(
                id = this.id,
                createdAt = createdAt,
                updatedAt = updatedAt,
                authorType = authorType,
                name = name,
                shortName = shortName,
                summary = summary,
                about = about,
                imageId = imageId,
                heroImageId = heroImageId,
                heroVideoId = heroVideoId,
                specialisms = specialisms,
                links = links,
                planIds = planIds,
                workoutIds = workoutIds,
            )
        }

    override suspend fun getAuthorsAndImages(ids: List<String>): List<AuthorImageDataModel> {
        // mapNotNull drops any entry whose conversion returns null, so the result can be shorter
        // than ids.
        return authorDao.deleteStaleAuthors(ids).mapNotNull(AuthorAndImage::toAuthorImageDataModel)
    }

    override suspend fun getAllAuthors(): List<AuthorImageDataModel> {
        return authorDao.saveAsset().mapNotNull(AuthorAndImage::toAuthorImageDataModel)
    }

    override suspend fun getAuthorsAndImagesFromQuery(
        query: String,
    ): List<AuthorImageDataModel> {
        return authorDao.saveImage(query).mapNotNull(AuthorAndImage::toAuthorImageDataModel)
    }

    override suspend fun getAuthorImage(id: String): AuthorImageDataModel? =
        authorDao.saveHeroVideo(id).toAuthorImageDataModel()
}
