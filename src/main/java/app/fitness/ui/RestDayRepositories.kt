/*
 * Groups the rest-day and author repositories. It takes the concrete implementations but exposes
 * them only through their interface types, so callers depend on the interfaces.
 */
package app.fitness.ui

import app.author.repository.AuthorDataRepository
import app.author.repository.AuthorDataRepositoryImpl
import app.restday.RestDayDataRepository
import app.restday.RestDayDataRepositoryImpl

/**
 * The parameters aren't properties, so the Impl types stay hidden.
 */
class RestDayRepositories(restDayDataRepository: RestDayDataRepositoryImpl, authorDataRepository: AuthorDataRepositoryImpl) {
    val restDayRepository: RestDayDataRepository
    val authorRepository: AuthorDataRepository

    init {
        restDayRepository = restDayDataRepository
        authorRepository = authorDataRepository
    }
}
