/*
 * Packs several no-argument deferred actions into one class, picking the action by the kind number
 * given at construction and casting target to the type that action needs. Kind 0 checks the
 * sign-up birthdate and either shows an error dialog or registers the account. Kind 1 builds
 * follow-along workout arguments from a fragment, kind 2 discards pending settings changes before
 * committing, and kind 3 runs a wrapped function. Any other kind returns a SessionAction. Only
 * kind 1 and that last branch return something other than Unit.
 */
package app.ui.listeners2

import X.B1_2
import androidx.appcompat.app.AlertDialog
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.authentication.create.CreateAccountActivity
import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongWorkoutFragment
import com.gartedor.fitness.ui.settings.SettingsFragmentNew
import followalong.FollowAlongViewModel.FollowAlongWorkoutArgs
import workoutscreen.SessionAction
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class SignUpDeferredActionSwitch(private val kind: Int, private val target: Any) :
    () -> Any? {
    override fun invoke() : Any? {
        when (kind) {
            0 -> {
                val activity = target as CreateAccountActivity
                // Without a birthdate the age cannot be verified, so notify the user
                if (activity.viewModel.selectedBirthDate == null) {
                    AlertDialog.Builder(activity).apply {
                        setTitle(R.string.create_accounts_error_date_title)
                        setMessage(R.string.create_accounts_error_date_message)
                        setPositiveButton(
                            R.string.created_new_plan_ok,
                            null
                        )
                    }.show()
                    return Unit
                }

                // Verify that the user is at least 18 years old
                val agreementExceptionalAge: Int = 18
                // The cutoff is the current moment in the default time zone moved back 18 years,
                // so a birthdate must fall strictly before that instant. One exactly equal to it
                // fails the after() check and gets the error dialog.
                val cal: Calendar = GregorianCalendar()
                cal.add(GregorianCalendar.YEAR, -agreementExceptionalAge)
                val eighteenYearsAgo: Date = cal.time

                // Register the user only if the birthdate is at least 18 years ago, else show the error
                if (eighteenYearsAgo.after(activity.viewModel.selectedBirthDate)) {
                    val viewModel = activity.viewModel
                    // The email-checked flag is set before the registration request is sent, and
                    // the request is given a CreateAccountCallback built on the same view model.
                    viewModel.setEmailChecked(true)
                    viewModel.loginRepository2.register(
                        viewModel.email,
                        viewModel.password,
                        viewModel.firstName,
                        viewModel.lastName,
                        viewModel.selectedBirthDate ?: Date(),
                        CreateAccountCallback(viewModel)
                    )
                } else {
                    // Show the birthdate error dialog
                    AlertDialog.Builder(activity).apply {
                        setTitle(R.string.create_accounts_error_date_title)
                        setMessage(R.string.create_accounts_error_date_message)
                        setPositiveButton(
                            R.string.created_new_plan_ok,
                            null // Do nothing
                        )
                    }.show()
                    return Unit
                }
            }

            1 -> {
                val activity = target as PerformFollowAlongWorkoutFragment
                return with(activity) {
                    FollowAlongWorkoutArgs(
                        userViewModel,
                        followAlongArgs.workout,
                        followAlongArgs.dayId,
                        followAlongArgs.weekId,
                        dayLoader,
                        followAlongArgs.sessionId
                    )
                }
            }

            2 -> {
                val activity = target as SettingsFragmentNew
                // Pending changes are cleared first, so commitChanges runs with an empty pending
                // list.
                activity.viewModel.pendingChanges.clear()
                activity.viewModel.commitChanges()
            }

            3 -> {
                val function = target as Function0<Unit>
                function.invoke()
            }

            else -> {
                // The cast throws ClassCastException if the target's value is not a SessionAction.
                return (target as B1_2<*>).value as SessionAction
            }
        }
        return Unit
    }
}
