/*
 * Declares the Realm schema module made of the entity, asset and sync-info classes.
 */
package com.gartedor.contentful.realm

import io.realm.annotations.RealmModule

@RealmModule(classes = [
  RealmEntity::class,
  RealmAsset::class,
  RealmSyncInfo::class
])
class ContentfulCacheModule
