/*
 * Registers a Realm schema module that contains only the Setting model class.
 */
package com.gartedor.fitness.common.db

import com.gartedor.fitness.common.db.model.Setting
import io.realm.annotations.RealmModule

@RealmModule(classes = [Setting::class])
class PreferencesRealmModule
