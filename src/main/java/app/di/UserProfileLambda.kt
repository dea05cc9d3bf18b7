/*
 * A single function object whose behaviour is chosen by kind, with first and second as its
 * captured values. Kind 0 watches the authenticated user: it holds the last profile in a shared
 * reference and sends the app back to the intro screen on sign-out. Any other kind hands a list to
 * the notes fragment's visibility update.
 */
package app.di

import android.content.Intent
import app.auth.AuthenticatedUserDetails
import app.binding.CoordinatorRecyclerBinding
import com.gartedor.authentication.user.UserProfile
import com.gartedor.fitness.MainApp
import com.gartedor.fitness.ui.intro.AppIntroActivity
import com.gartedor.fitness.ui.perform.PreviousWorkoutNotesFragment
import kotlin.jvm.internal.Ref

class UserProfileLambda(val kind: Int, val first: Any, val second: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val userProfile = first as Ref.ObjectRef<UserProfile?>
                val it = second as MainApp
                val user = p1 as AuthenticatedUserDetails?
                val currentApp = MainApp.currentApplication
                // The user signed out: restart from the intro screen with the last known e-mail
                if (userProfile.element?.gartedorId != user?.gartedorId && user == null) {
                    val Email = userProfile.element?.email
                    it.startActivity(Intent(it, AppIntroActivity::class.java).apply {
                        // NEW_TASK lets the activity start from the application context, and
                        // CLEAR_TASK drops the existing back stack.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        putExtra("email", Email);
                    })
                }
                // Updated after the check, so the next call compares against this user.
                userProfile.element = user?.profile
                return Unit
            }
        }
        // Wrong argument types fail here with a ClassCastException.
        return PreviousWorkoutNotesFragment.updateNotesVisibility(
            first as CoordinatorRecyclerBinding,
            second as PreviousWorkoutNotesFragment,
            p1 as List<*>
        )
    }
}
