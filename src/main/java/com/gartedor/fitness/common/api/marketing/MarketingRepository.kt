/*
 * Holds the user's email marketing consent in a LiveData, taking it from a per-user preference
 * cache or from the consent API, and sends changes back to that API. refresh chooses between the
 * cache and the network, while loads and updates run in coroutineScope and post their results.
 * Only a successful update writes the cache, storing the flag and the write time under keys built
 * from the user's email. refresh later compares that time against a 20-second lifetime. Failed
 * calls post a general error message to networkTaskError.
 */
package com.gartedor.fitness.common.api.marketing

import app.provider.StringProvider as RequiredAnalyticsIdProvider
import com.gartedor.fitness.R
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gartedor.fitness.common.api.marketing.repo.TrainConsentRepository
import app.consent3.AttributionLocation
import app.consent3.ConsentCategory
import app.consent3.ConsentCategory.EMAIL
import app.consent3.ConsentChannel.TRAIN
import app.consent3.ConsentStatusRequest
import app.events3.ViewEventsLiveData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging3.Logger2
import app.result.Result
import app.resources.StringProvider
import app.secureprefs.PreferenceAccessor
import loyalty.onboarding.usecase.StoreCodeProvider
import loyalty.onboarding.usecase.UserEmailProvider
import user.UserDataRepository

class MarketingRepository(
  private val consentApiRepo: TrainConsentRepository,
  private val gsRemoteLogger: Logger2,
  private val resourceHelper: StringProvider,
  private val keyValueStore: PreferenceAccessor,
  private val userDataRepository: UserDataRepository,
  private val coroutineScope: CoroutineScope,
  private val getStoreCode: StoreCodeProvider,
  private val getUserEmail: UserEmailProvider,
  private val getRequiredAnalyticsId: RequiredAnalyticsIdProvider
) {

  // null while the preference is being loaded
  private val _marketingEmailPreference = MutableLiveData<Boolean?>()
  /**
   * One-shot error messages for the view, posted from coroutines whenever a consent call fails.
   */
  private val _networkTaskError = ViewEventsLiveData<String>()

  val marketingEmailPreference: LiveData<Boolean?> = _marketingEmailPreference
  val networkTaskError: ViewEventsLiveData<String> = _networkTaskError

  /**
   * Keys are per user and category, for example "<email>_EMAIL_MarketingConsent", so another
   * signed-in email never reads this user's cached flag.
   */
  private fun getMarketingConsentCacheKey(consentType: ConsentCategory): String {
    return "${userDataRepository.getEmail()}_${consentType.name}_MarketingConsent"
  }

  private fun getMarketingConsentFetchedAtCacheKey(consentType: ConsentCategory): String {
    return "${userDataRepository.getEmail()}_${consentType.name}_MarketingConsentFetchedAt"
  }

  /**
   * A successful load only posts the flag and does not write the cache, so the next refresh still
   * goes to the network.
   */
  private fun getUserMarketingPreferences() {
    coroutineScope.launch {
      when (val result = consentApiRepo.getEmailConsentState(getRequiredAnalyticsId())) {
        is Result.Success -> _marketingEmailPreference.postValue(result.data.enabled)
        is Result.Error -> handlerGeneralNetworkError()
      }
    }
  }

  /**
   * 20 seconds, which is 20000 ms.
   */
  private val cacheLifeTime = TimeUnit.SECONDS.toMillis(20)

  fun refresh() {
    val cacheKey = getMarketingConsentCacheKey(EMAIL)
    val cachedAtKey = getMarketingConsentFetchedAtCacheKey(EMAIL)
    // Use the cached value while it is younger than cacheLifeTime, otherwise reload it
    val cacheAge = System.currentTimeMillis().toInt() - keyValueStore.getInt(cachedAtKey)
    // With the time stored as 1000 and the current time 16000, the age is 15000, which is below
    // 20000, so the cached flag is used. A negative age or one of 20000 or more reloads it.
    if (cacheAge >= 0 && cacheAge < cacheLifeTime) {
      // The flag is set with value rather than postValue, so refresh must run on the main thread.
      _marketingEmailPreference.value = keyValueStore.getBoolean(cacheKey, false)
    } else {
      // Null signals loading to observers until the coroutine posts a result.
      _marketingEmailPreference.value = null
      getUserMarketingPreferences()
    }
  }

  private fun handlerGeneralNetworkError() {
    val errorMessage = resourceHelper.getString(R.string.general_error_general_message)
    _networkTaskError.postValue(errorMessage)
  }

  /**
   * Defaults the attribution to account settings when callers give no location.
   */
  fun updateUserMarketingPreference(isOn: Boolean, location: AttributionLocation = AttributionLocation.ACCOUNT_SETTINGS) {
    updateUserEmailPreference(isOn, location)
  }

  private fun updateUserEmailPreference(value: Boolean, location: AttributionLocation) {
    coroutineScope.launch {
      when (
        val result = consentApiRepo.setConsentStatus(
          ConsentStatusRequest(
            category = EMAIL,
            enabled = value,
            attributionLocation = location,
            storeCode = getStoreCode(),
            platformType = TRAIN,
            userEmail = getUserEmail(),
            analyticsId = getRequiredAnalyticsId()
          )
        )
      ) {
        is Result.Success -> {
          // Reads the EMAIL entry from the returned result and falls back to false if it has no
          // such entry.
          val email = UserCommunicationPreferences(listOf(result.data)).isSubscribed(EMAIL, false)
          notifyLiveDataByType(EMAIL, email)
          val cacheKey = getMarketingConsentCacheKey(EMAIL)
          val cachedAtKey = getMarketingConsentFetchedAtCacheKey(EMAIL)
          // The stored time is what refresh later subtracts from the current time to get the cache
          // age.
          keyValueStore.putInt(System.currentTimeMillis().toInt(), cachedAtKey)
          keyValueStore.putBoolean(cacheKey, email)
          // Commits both cache writes together.
          keyValueStore.apply()
        }
        is Result.Error -> {
          // Re-posts the value currently held so observers, such as a toggle, are given it again.
          restoreLastValue(EMAIL)
          handlerGeneralNetworkError()
        }
      }
    }
  }

  private fun restoreLastValue(type: ConsentCategory) {
    when (type) {
      EMAIL -> _marketingEmailPreference.postValue(marketingEmailPreference.value)
      else -> {}
    }
  }

  private fun notifyLiveDataByType(type: ConsentCategory, isOn: Boolean) {
    when (type) {
      EMAIL -> _marketingEmailPreference.postValue(isOn)
      else -> {}
    }
  }
}
