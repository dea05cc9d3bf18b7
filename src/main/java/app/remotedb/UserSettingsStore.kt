/*
 * Per-user settings store backed by a realm opened at construction and a SharedPreferences file
 * named after the user id. On a looper thread it keeps a live query over all known setting keys,
 * whose changes go to a RealmChangeNotifier. close detaches that listener, clears the registered
 * auth listeners and closes the realm.
 */
package app.remotedb

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import app.auth.AuthStateRegistry
import usersettings.UserSettingKey as UserSettingType
import com.gartedor.fitness.MainApp
import com.gartedor.fitness.data.storageModule.UserSettingRealmModel
import io.realm.Case
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults

@SuppressLint("SimpleDateFormat")
class UserSettingsStore constructor(config: RealmConfiguration, userId: String) : AuthStateRegistry {

  private val realm: Realm = Realm.getInstance(config)

  val listeners = ArrayList<AuthStateRegistry.AuthStateListener>()

  private var settingsResults: RealmResults<UserSettingRealmModel>? = null
  private val prefs: SharedPreferences

  private val realmListener = RealmChangeNotifier(this)

  init {
    val context = MainApp.currentApplication
    prefs = context.getSharedPreferences("$userId-pref", Context.MODE_PRIVATE)
    setupRealms()
  }


  private fun setupRealms() {
    // Realm change listeners need a looper, so on a thread without one no live results are kept.
    val hasLooper = Looper.myLooper() != null
    if (hasLooper) {
      val whereCount = UserSettingType.values()

      val query = this.realm.where(UserSettingRealmModel::class.java)

      // Builds key == k1 OR key == k2 and so on, with or() placed before every term but the first;
      // for example, three keys give a OR b OR c.
      for ((count, setting) in whereCount.withIndex()) {
        if (count > 0) query.or()
        query.equalTo("key", setting.key, Case.SENSITIVE)
      }

      this.settingsResults = query.findAll().also {
        it.addChangeListener(realmListener)
      }
    } else {
      settingsResults = null
    }
  }

  override fun removeListener(listener: AuthStateRegistry.AuthStateListener) {
    listeners.remove(listener)
  }

  fun isFirstLaunch(): Boolean {
    return prefs.getBoolean("firstLaunch", true)
  }

  override fun close() {
    this.settingsResults?.removeChangeListener(realmListener)
    this.listeners.clear()
    this.realm.close()
  }

  fun markLaunched() {
    prefs.edit().putBoolean("firstLaunch", false).apply()
  }


  override fun addListener(listener: AuthStateRegistry.AuthStateListener) {
    listeners.add(listener)
  }
}
