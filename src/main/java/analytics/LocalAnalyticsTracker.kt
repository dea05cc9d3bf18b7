/*
 * Records app events through the client returned by n_2.c(context), and queues several tasks on
 * executors. Most overrides pass a fixed event name to client.b. trackVariant instead calls
 * client.a.c with a parameter map. trackFullProduct and trackDeepLink submit work to p_2.c, first
 * calling p_2.a() whenever p_2.c is still null.
 */
package analytics

import A1.d_2
import android.app.Application
import android.os.Bundle
import android.util.Log
import g7.c_2
import g7.g_2
import g7.i_2
import g7.n_2
import g7.p_2
import g7.q_2
import g7.w_2
import g7.x_2
import g7.y_2
import j7.e_2

class LocalAnalyticsTracker(context: Application) : NoOpAnalyticsTracker() {
  private val client = n_2.c(context)

  override fun trackCartView() {
    client.b("Sign Up")
  }

  override fun trackFormSubmit(planName: String) {

  }

  override fun trackCheckoutStart() {
    client.b("Login")
  }

  override fun trackVariant(athleteName: String, planName: String) {
    // Unlike the other events, this one sends both athleteName and planName as parameters.
    client.a.c(
        "Athlete Plan Completed",
        null,
        d_2.a(Pair("Athlete Name", athleteName),
           Pair("planName", planName)),
        false,
        e_2.b()
    )
  }

  override fun clearSession() {
    client.b("Onboarding Begin")
  }

  override fun trackLogout() {
    client.b("Onboarding Complete")
  }

  override fun trackOnboarding(planName: String) {
    client.b("Custom Plan Created")
  }

  override fun trackCheckoutComplete() {
    client.b("Custom Plan Completed")
  }

  override fun trackFullProduct(
    gartedorId: String,
    phone: String?,
    dateOfBirth: String?,
    gender: String?,
    name: String,
    email: String?,
    firstName: String?,
    lastName: String?,
    authId: String
  ) {
      // touches y_2 so it is initialized before the queued work runs
      y_2.a
      // Only non-null email, firstName and lastName go into the bundle, under em, fn and ln. With
      // only lastName given, the bundle holds just ln.
      val bundle = Bundle()
      if (email != null) {
        bundle.putString("em", email)
      }
      if (firstName != null) {
        bundle.putString("fn", firstName)
      }
      if (lastName != null) {
        bundle.putString("ln", lastName)
      }
      // p_2.c is created lazily here, so the first call to either queueing method does the setup.
      if (p_2.c == null) {
        p_2.a()
      }
      p_2.c.execute(w_2(bundle))
  }

  override fun trackDeepLink(reason: String) {
    // Queues three tasks in order: i_2 on g_2.b, then x_2 and c_2 on p_2.c.
    g_2.b.execute(i_2(q_2.EXPLICIT))

    // touches y_2 so it is initialized before the queued work runs
    y_2.a
    if (p_2.c == null) {
      p_2.a()
    }
    p_2.c.execute(x_2())

    // When the g7.d_2.c flag is false, the method logs a warning and calls g7.d_2.a() before c_2
    // is queued.
    if (!g7.d_2.c) {
      Log.w("d", "initStore should have been called before calling setUserID")
      g7.d_2.a()
    }
    if (p_2.c == null) {
      p_2.a()
    }
    p_2.c.execute(c_2())
  }

  override fun trackSocialLogin(habits: String, day: String) {
  }

  override fun trackRecommendation(habits: String) {
   }

    override fun trackReset() {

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

    override fun trackLinkOpen(habits: String) {

    }

}
