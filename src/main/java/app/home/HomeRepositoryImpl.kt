/*
 * Answers load by delegating directly to the DAO's getAllHomes query.
 */
package app.home

import app.home.sync.HomeDao

class HomeRepositoryImpl(private val homeDao: HomeDao) : HomeRepository {
    override suspend fun load() = homeDao.getAllHomes()
}
