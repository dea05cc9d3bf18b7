/*
 * Declares a suspending lookup of a document by its slug, with a nullable result.
 */
package documents

import app.plan4.DocumentDataModel

interface DocumentsDataRepository {
    suspend fun getDocument(slug: String): DocumentDataModel?
}
