package app.home.sync

import app.contentsync.DoubleBuffer

/**
 * Room access to the Home table; HomeDaoImpl supplies the queries.
 */
abstract class HomeDao {
    abstract suspend fun deleteByIds(list: ArrayList<String>)

    abstract suspend fun getAllHomes(): Home?

    abstract suspend fun insertAll(list: ArrayList<Home>)

    /**
     * Runs inside one transaction in HomeDaoImpl: the primary ids are deleted before the secondary
     * rows are written.
     */
    open suspend fun upsert(request: DoubleBuffer<Home>) = upsertHomes(this, request)

    suspend fun sync(request: DoubleBuffer<Home>) {
        if (request.primary.isEmpty() && request.secondary.isEmpty()) return
        upsert(request)
    }

    companion object {
        @JvmStatic
        suspend fun upsertHomes(dao: HomeDao, request: DoubleBuffer<Home>) {
            dao.deleteByIds(request.primary)
            dao.insertAll(request.secondary)
        }
    }
}
