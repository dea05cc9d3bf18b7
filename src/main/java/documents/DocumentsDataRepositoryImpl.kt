/*
 * Reads the document entity by slug through the DAO and copies its slug, version and html into a
 * DocumentDataModel.
 */
package documents

import app.plan4.DocumentDataModel
import documentcache.DocumentDao

class DocumentsDataRepositoryImpl(private val documentDao: DocumentDao) :
    DocumentsDataRepository {
    override suspend fun getDocument(slug: String): DocumentDataModel? {
        val documentEntity = documentDao.getBySlug(slug)

        // If no entity is stored, the result is null rather than an empty model.
        return documentEntity?.let {
            DocumentDataModel(
                slug = it.slug,
                version = it.version,
                html = it.html
            )
        }
    }
}
