package com.gartedor.fitness.common.db.model

import io.realm.RealmObject

interface CascadingDeletable {
    val cascadingDeletions: List<RealmObject>
}

/**
 * Children are deleted first, depth-first, because a deleted object's relationships can no longer
 * be read.
 */
fun RealmObject.deleteFromRealmWithRelationships() {
    (this as? CascadingDeletable)?.cascadingDeletions?.forEach { it.deleteFromRealmWithRelationships() }
    deleteFromRealm()
}

/** The same deletion, with the object passed as an argument. */
@JvmName("deleteWithRelationships")
fun deleteFromRealmWithRelationships(obj: RealmObject) = obj.deleteFromRealmWithRelationships()
