/*
 * Orders author image models by name. compareValues puts a null name before any non-null one.
 */
package app.creators

import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel
import java.util.Comparator

internal class AuthorImageComparator : Comparator<AuthorImageDataModel> {
    override fun compare(o: AuthorImageDataModel, o1: AuthorImageDataModel): Int {
        val name: String? = o.name
        return compareValues(name, o1.name)
    }
}
