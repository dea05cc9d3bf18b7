/*
 * Declares suspend lookups for authors: one author model by id, and author-with-image models by a
 * list of ids, for all authors, from a query string, or one by id.
 */
package app.author.repository

import app.plan4.AuthorDataModel
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel

interface AuthorDataRepository {
    suspend fun getAuthor(id: String): AuthorDataModel?
    suspend fun getAuthorsAndImages(ids: List<String>): List<AuthorImageDataModel>
    suspend fun getAllAuthors(): List<AuthorImageDataModel>
    suspend fun getAuthorsAndImagesFromQuery(
       query: String,
    ): List<AuthorImageDataModel>
    suspend fun getAuthorImage(id: String): AuthorImageDataModel?
}
