/*
 * Maps an author image model to a string by returning its id unchanged.
 */
package app.explore.filter

import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel

class AuthorImageUrlMapper : (AuthorImageDataModel) -> String {

    override fun invoke(model: AuthorImageDataModel): String {
        return model.id
    }
}
