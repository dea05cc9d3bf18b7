/*
 * Carries the one hidePersonalBests navigation argument for the progress home screen and converts
 * it to and from a Bundle or a SavedStateHandle under the key hide_personal_bests. Both readers
 * fall back to false when the key is absent, which matches the constructor default.
 */
package com.gartedor.fitness.ui.progress

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProgressHomeFragmentArgs(
  val hidePersonalBests: Boolean = false
) : NavArgs {

  @Suppress("UNCHECKED_CAST")
  fun toBundle() = Bundle().apply {
    putBoolean("hide_personal_bests", this@ProgressHomeFragmentArgs.hidePersonalBests)
  }

  @Suppress("UNCHECKED_CAST")
  fun toSavedStateHandle() = SavedStateHandle().apply {
    this["hide_personal_bests"] = this@ProgressHomeFragmentArgs.hidePersonalBests
  }

  companion object {
    @JvmStatic
    @Suppress("deprecation")
    fun fromBundle(bundle: Bundle): ProgressHomeFragmentArgs {
      // Setting this class's loader before any read lets the bundle unparcel class-typed values.
      bundle.setClassLoader(ProgressHomeFragmentArgs::class.java.classLoader)
      return ProgressHomeFragmentArgs(
        if (bundle.containsKey("hide_personal_bests")) {
          bundle.getBoolean("hide_personal_bests")
        } else {
          false
        }
      )
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) =
        ProgressHomeFragmentArgs(
          if (savedStateHandle.contains("hide_personal_bests")) {
            // A key that is present but holds null is rejected rather than read as false.
            savedStateHandle["hide_personal_bests"] ?: throw IllegalArgumentException("Argument \"hide_personal_bests\" of type boolean does not support null values")
          } else {
            false
          }
        )
  }
}
