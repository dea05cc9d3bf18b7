/*
 * Carries the required plan id and plan name between a typed value and either a Bundle or a
 * SavedStateHandle, using the keys planId and planName both ways. The to- methods write both
 * strings. The from- methods read them back and throw IllegalArgumentException when a key is
 * absent or maps to null, so a built instance never holds a missing value.
 */
package com.gartedor.fitness.ui.progress

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.ui.main.NavArgsHelper
import androidx.navigation.NavArgs

data class PlanProgressFragmentArgs(
  val planId: String,
  val planName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("planId", this.planId)
    result.putString("planName", this.planName)
    return result
  }

  /**
   * Writes the same two keys as toBundle, so fromSavedStateHandle can read the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["planId"] = this.planId
    result["planName"] = this.planName
    return result
  }

  companion object {
    /**
     * planId is checked first, so when both arguments are bad the error names planId.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlanProgressFragmentArgs {
      val __planId : String?
      if (NavArgsHelper.hasArgument(bundle, "bundle", PlanProgressFragmentArgs::class.java, "planId")) {
        __planId = bundle.getString("planId")
        // A key that is present with a null value still fails, because both fields are non-null.
        if (__planId == null) {
          throw IllegalArgumentException("Argument \"planId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"planId\" is missing and does not have an android:defaultValue")
      }
      val __planName : String?
      if (bundle.containsKey("planName")) {
        __planName = bundle.getString("planName")
        if (__planName == null) {
          throw IllegalArgumentException("Argument \"planName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"planName\" is missing and does not have an android:defaultValue")
      }
      return PlanProgressFragmentArgs(__planId, __planName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlanProgressFragmentArgs {
      val __planId : String?
      if (savedStateHandle.contains("planId")) {
        __planId = savedStateHandle.get<String?>("planId")
        if (__planId == null) {
          throw IllegalArgumentException("Argument \"planId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"planId\" is missing and does not have an android:defaultValue")
      }
      val __planName : String?
      if (savedStateHandle.contains("planName")) {
        __planName = savedStateHandle.get<String?>("planName")
        if (__planName == null) {
          throw IllegalArgumentException("Argument \"planName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"planName\" is missing and does not have an android:defaultValue")
      }
      return PlanProgressFragmentArgs(__planId, __planName)
    }
  }
}
