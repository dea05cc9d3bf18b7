/*
 * Navigation arguments for the plan screen, holding the required plan id. fromBundle throws
 * IllegalArgumentException when the bundle check reports no planId, and also when planId is
 * present but null. A built instance therefore always has a non-null id.
 */
package app.customplan2

import android.os.Bundle
import androidx.navigation.NavArgs
import app.ui.main.NavArgsHelper

data class ViewCustomPlanFragmentArgs(val planId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewCustomPlanFragmentArgs {
            return ViewCustomPlanFragmentArgs(
                if (NavArgsHelper.hasArgument(bundle, "bundle", ViewCustomPlanFragmentArgs::class.java, "planId")) {
                    bundle.getString("planId") ?: throw IllegalArgumentException("Argument \"planId\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"planId\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
