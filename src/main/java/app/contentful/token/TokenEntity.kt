/*
 * Room row for a stored token. Every instance built with the default id shares one primary key,
 * and both timestamps default to the moment of construction.
 */
package app.contentful.token

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "tokenTable")
data class TokenEntity(
    @PrimaryKey
    @ColumnInfo(name = "tokenId")
    val id: String = "contentful.token",
    @ColumnInfo(name = "createdAt")
    val createdAt: Date? = Date(),
    @ColumnInfo(name = "updatedAt")
    val updatedAt: Date? = Date(),
    val token: String = "",
)
