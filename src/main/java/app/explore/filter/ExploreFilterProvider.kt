package app.explore.filter

import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilterGroup
import java.io.Serializable

interface ExploreFilterProvider {

    suspend fun fetchFilterGroup(): ExploreFilterGroup

    /**
     * A null result means no image model for that author id.
     */
    suspend fun fetchAuthorImage(authorId: String): AuthorImageDataModel?

    fun getGenderFilters(): ExploreFilterGroup

    fun getSortFilters(): ExploreFilterGroup

    fun getTypeFilters(): ExploreFilterGroup

    fun getPriceFilters(): ExploreFilterGroup

    fun getColourFilters(): ExploreFilterGroup

    fun getSizeFilters(): ExploreFilterGroup

    fun getBrandFilters(): ExploreFilterGroup

    fun getCategoryFilters(): ExploreFilterGroup

    /**
     * Saved filters are typed only as Serializable, so callers need the concrete type to read
     * them.
     */
    suspend fun fetchSavedFilters(): Serializable

    suspend fun saveFilters(filters: List<ExploreFilterGroup>)

    suspend fun deleteFilters(filters: List<ExploreFilterGroup>)
}
