/*
 * Fetches a gender-tagged "must-have" product list from an Algolia index and exposes it as a
 * carousel flow. The index name is built from the configured environment and the device country.
 * One single-page query is sent through the client from searchGraphClientProvider. Hit JSON is
 * parsed with the analytics mapper's Moshi instance, mapped to Product with empty or zero
 * fallbacks, filtered, and emitted once as one list.
 */
package com.gartedor.fitness.data.product

import app.carousel.PlpCarouselProvider
import com.algolia.search.dsl.facetFilters
import com.algolia.search.dsl.query
import com.algolia.search.model.IndexName
import com.algolia.search.model.insights.UserToken
import com.algolia.search.model.multipleindex.IndexQuery
import com.algolia.search.model.response.ResponseSearch
import com.gartedor.fitness.common.api.AppConfiguration
import app.auth2.AppEnvironment as Environment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import data.mapper.AnalyticsMappers
import app.product.MediaImage
import app.product.Product
import app.goal.Gender
import user.UserDataRepository
import core.utils.capitalizeWords
import java.util.Locale
import kotlin.math.roundToInt

class ProductRepositoryImpl(
    private val searchGraphClientProvider: DefaultSearchGraphClientProvider,
    private val defaultProductResultsMapper: AnalyticsMappers,
    private val userDataRepository: UserDataRepository,
) : PlpCarouselProvider {

    companion object {
        const val MAX_PRODUCTS_PER_PAGE = 20
        const val LIVE = "live"
        const val QA = "qa"
        const val STAGING = "staging"
        const val PRODUCTION = "production"
    }

    /**
     * Yields environment_code_products_v2, for example production_<code>_products_v2 in production
     * builds.
     */
    private fun buildAlgoliaIndex(): String {
        val environment = getEnvironmentFromBuildVariant()

        val localeCodeName = getLocaleCodeFromSystem(environment)

        return "${environment}_${localeCodeName}_products_v2"
    }

    /**
     * Exhaustive over the two configured environments, so every build resolves to the production
     * or the staging string.
     */
    private fun getEnvironmentFromBuildVariant() = when (AppConfiguration.environment) {
        Environment.Production -> {
            PRODUCTION
        }

        Environment.Staging -> {
            STAGING
        }
    }

    /**
     * The lowercased device country maps to a pair; production uses the first entry's code and any
     * other environment uses the second.
     */
    private fun getLocaleCodeFromSystem(environment: String): String =
        Locale.getDefault().country.lowercase().let { country ->
            GartedorEnvironment.mapLocaleToSharkEnvironment(country).let { sharkEnvironment ->
                when (environment) {
                    PRODUCTION ->
                        sharkEnvironment.first.code
                    else ->
                        sharkEnvironment.second.code
                }
            }
        }

    /**
     * Each read builds a new cold flow: gender is read when the getter runs, and the user id only
     * when the flow is collected.
     */
    override val plpCarouselItems: Flow<List<Product>> get() {

        val userGender: Gender = userDataRepository.getGender()

        return flow {

            val userId: String = userDataRepository.getUserId()

            val query = query {
                query = ""
                page = 0
                hitsPerPage = MAX_PRODUCTS_PER_PAGE
                userToken = UserToken(userId)
                facetFilters {
                    and {
                        tag(
                            when (userGender) {
                                Gender.Male -> "m_must-have"
                                Gender.Female -> "f_must-have"
                                else -> "m_must-have"
                            },
                            null,
                            false,
                        )
                    }
                }
            }

            // Only one IndexQuery is sent, so results holds one response; flatten still merges
            // however many arrive.
            val results = searchGraphClientProvider
                .getClient()
                .multipleQueries(
                    listOf(
                        IndexQuery(
                            indexName = IndexName(buildAlgoliaIndex()),
                            query = query,
                        ),
                    ),
                ).results.map { searchResult ->
                    val moshi = defaultProductResultsMapper.productDtoParser.moshi
                    // Hits are re-serialised to text and parsed; a null parse becomes an empty
                    // ProductDto, which the final filter drops because its title and SKU are
                    // empty.
                    searchResult.hits.map { hit: ResponseSearch.Hit ->
                        moshi.adapter(ProductDto::class.java).fromJson(hit.json.toString()) ?: ProductDto()
                    }
                }.mapNotNull { searchResult ->
                    searchResult.map { product ->
                        Product(
                            id = product.id ?: 0,
                            title = product.title ?: "",
                            description = product.description ?: "",
                            fit = product.fit?.capitalizeWords() ?: "",
                            canonicalColour = product.canonicalColour ?: "",
                            colour = product.colour ?: "",
                            sku = product.sku ?: "",
                            mediaImages = product.media?.let {
                                // Keeps media with a non-negative id, positive size and non-empty
                                // src; null media gives an empty list.
                                it.filter { media -> media.id > -1 && media.height > 0 && media.width > 0 && !media.src.isNullOrEmpty() }
                                    .map { media -> MediaImage(url = media.src ?: "") }
                            } ?: emptyList(),
                            featuredMediaImage = product.featuredMedia?.let {
                                // Missing featured media gives an empty URL; the rating below
                                // rounds to one decimal, e.g. 4.36 becomes 43.6, rounds to 44, and
                                // ends as 4.4.
                                MediaImage(url = it.src ?: "")
                            } ?: MediaImage(url = ""),
                            label = "",
                            objectID = product.objectID ?: "",
                            rating = product.rating?.average?.let {
                                ((it * 10).roundToInt()).toFloat() / 10
                            },
                            handle = product.handle,
                        )
                    }.filter { it.id > -1 && it.title.isNotEmpty() && it.sku.isNotEmpty() }
                }
                .flatten()

            // Kept rows need an id above -1 (a missing id maps to 0 and passes) plus a non-empty
            // title and SKU; the flow emits once and completes, and search failures reach the
            // collector.
            emit(results)
        }
    }
}
