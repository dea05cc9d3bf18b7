/*
 * Realm record holding a sync token with creation and update timestamps.
 */
package com.gartedor.contentful.realm

import io.realm.RealmObject
import java.util.Date

open class RealmSyncInfo(
    var syncToken: String? = null,
    var createdAt: Date? = null,
    var updatedAt: Date? = null
) : RealmObject()
