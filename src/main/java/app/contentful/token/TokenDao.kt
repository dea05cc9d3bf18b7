/*
 * Keeps one token in a Room table under the fixed key 'contentful.token'. Callers use the public
 * getToken and saveToken methods, which wrap the protected query and insert.
 */
package app.contentful.token

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@androidx.room.Dao
abstract class TokenDao {
    @Query("SELECT * FROM tokenTable where tokenId = 'contentful.token'")
    protected abstract suspend fun queryToken() : TokenEntity?

    @Query("UPDATE tokenTable SET token = :token where tokenId = 'contentful.token'")
    protected abstract suspend fun setToken(token: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insertEntity(tokenEntity: TokenEntity)

    @Query("DELETE FROM tokenTable WHERE tokenId = :tokenId")
    abstract suspend fun delete(tokenId: String)

    /**
     * Returns null when no row with the fixed key exists.
     */
    suspend fun getToken(): String? {
        return queryToken()?.token
    }

    suspend fun saveToken(token: String) {
        // The default id always targets the same row. REPLACE overwrites that row and resets both
        // timestamps to the current time.
        insertEntity(TokenEntity(token = token))
    }
}
