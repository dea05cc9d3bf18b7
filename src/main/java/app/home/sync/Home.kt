package app.home.sync

import java.util.Date

/**
 * One row of the Home table; the Room code of HomeDaoImpl reads and binds these fields directly.
 */
class Home(
    @JvmField val id: String,
    @JvmField val createdAt: Date?,
    @JvmField val updatedAt: Date?,
    @JvmField val slug: String,
    @JvmField val featuredGoalIds: List<String>,
    @JvmField val featuredAuthorIds: List<String>,
)
