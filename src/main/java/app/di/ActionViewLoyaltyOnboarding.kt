/*
 * Navigation action that carries a required, non-null LoyaltyOnboardingContent to the destination
 * bound to R.id.action_viewPrivaRia.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartedor.fitness.R
import com.gartedor.loyalty.onboarding.domain.model.LoyaltyOnboardingContent
import java.io.Serializable

public data class ActionViewLoyaltyOnboarding(
  public val content: LoyaltyOnboardingContent
) : NavDirections {
  override val actionId: Int = R.id.action_viewPrivaRia

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check runs against the declared class, not the instance: Parcelable takes precedence
      // over Serializable, and a class with neither makes every read of arguments throw
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(LoyaltyOnboardingContent::class.java)) {
        result.putParcelable("content", this.content as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LoyaltyOnboardingContent::class.java)) {
        result.putSerializable("content", this.content as Serializable)
      } else {
        throw UnsupportedOperationException(LoyaltyOnboardingContent::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
