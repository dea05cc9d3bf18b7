/*
 * Sends app events to the AppsFlyer SDK and turns its app-open attribution data into deep-link
 * intents. The init block sets up the shared AppsFlyerLib instance with a conversion listener and
 * then starts it, so `init` must come before `start`. Only the app-open callback acts: it posts an
 * Intent, wrapped in Event, to MainApp's intentLiveData. Each overridden tracking call logs a
 * fixed event name, a few with a small parameter map. Calls with empty bodies do nothing.
 */
package analytics

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.gartedor.fitness.MainApp
import formatting.Event

class AppsFlyerTracker(private val application: Application): NoOpAnalyticsTracker() {

    private val appsFlyer = AppsFlyerLib.getInstance()

    init {
        // Of the four listener callbacks, only onAppOpenAttribution does any work; conversion data
        // and failures are ignored.
        appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
            }

            override fun onConversionDataFail(errorMessage: String?) {
            }

            override fun onAppOpenAttribution(conversionData: Map<String, String>) {
                if (conversionData["af_dp"]?.isNotEmpty() == true) {
                    val deepLink = Uri.parse(conversionData["af_dp"])
                    // postValue can be called from any thread, unlike setValue. The cast throws if
                    // MainApp.instance is not a MainApp.
                    deepLink?.let { (MainApp.instance as MainApp).intentLiveData.postValue(Event(Intent().setData(it))) }
                } else if (conversionData["af_web_dp"]?.isNotEmpty() == true) {
                    val deepLink = Uri.parse(conversionData["af_web_dp"])
                    deepLink?.let { (MainApp.instance as MainApp).intentLiveData.postValue(Event(Intent().setData(it))) }
                }
            }

            override fun onAttributionFailure(errorMessage: String?) {

            }
        }, application)
        // start runs after init has registered the listener, so attribution callbacks reach it.
        appsFlyer.start(application)
    }

    override fun trackBannerClick(workoutName: String) {
        appsFlyer.logEvent(application, "Custom Workout Created", mapOf())
    }

    override fun trackCategoryView(token: String) {
        // The Source parameter is always the literal "-"; only Token varies.
        appsFlyer.logEvent(application, "Custom Workout Shared", mapOf("Source" to "-", "Token" to token))
    }

    override fun trackVideoPlay(workoutName: String) {

    }

    override fun trackOrder(
        screenName: String,
        category: String?,
        elementName: String,
        productName: String?,
        productId: String?,
        price: String?,
        currency: String?,
        quantity: String?,
        variant: String?,
        brand: String?,
        success: Boolean?
    ) {
    }

    override fun trackNotificationOpen(deeplinkValue: String) {
    }

    override fun trackCartView() {
        appsFlyer.logEvent(application, "Sign Up", mapOf())
    }

    override fun trackFormSubmit(planName: String) {
    }

    override fun trackCheckoutStart() {
        appsFlyer.logEvent(application, "Login", mapOf())
    }

    override fun trackVariant(athleteName: String, planName: String) {
        // planName is not sent; only the athlete name goes into the parameters.
        appsFlyer.logEvent(application, "Athlete Plan Completed",
            mapOf("Athlete Name" to athleteName))
    }

    override fun trackInboxOpen(token: String) {
        appsFlyer.logEvent(application, "Custom Plan Received", mapOf("Source" to token))
    }

    override fun trackOnboarding(planName: String) {
        appsFlyer.logEvent(application, "Custom Plan Created", mapOf())
    }

    override fun trackCardTap(token: String) {
        appsFlyer.logEvent(application, "Custom Plan Shared", mapOf())
    }

    override fun trackCheckoutComplete() {
        appsFlyer.logEvent(application, "Custom Plan Completed", mapOf())
    }

    override fun trackTimerStart(token: String) {
        appsFlyer.logEvent(application, "Custom Workout Received", mapOf("Source" to token))
    }

    override fun trackFullProduct(
        gartedorId: String, phone: String?, dateOfBirth: String?, gender: String?,
        name: String, email: String?, firstName: String?, lastName: String?, authId: String
    ) {

        // Of all the profile fields, only gartedorId reaches AppsFlyer, set as the customer user
        // id on the shared instance.
        appsFlyer.setCustomerUserId(gartedorId)
    }
}
