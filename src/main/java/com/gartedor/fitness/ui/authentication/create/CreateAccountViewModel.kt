/*
 * Holds the sign-up form's values and turns them into a SignUpFormState that the activity observes
 * for field errors and the button's state. Each input change calls validateForm, which builds a
 * fresh state and posts it. setInProgress re-posts the latest state with only the progress flag
 * changed. Through the applyUserSettings override, the accepted terms version and the birth date
 * are written into the user's settings.
 */
package com.gartedor.fitness.ui.authentication.create

import analytics.EventTracker
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth2.AuthenticationRepository
import app.auth2.SessionStore
import auth.state.AuthState
import authstate.SubmitState
import com.gartedor.fitness.R
import app.events3.ViewEventsLiveData
import app.ui.listeners2.SignUpFormState
import app.login.AuthenticationViewModel
import app.logging3.Logger2
import app.maintenance.DatabaseServerMigrationUseCase
import app.remotedb.RemoteDatabaseController
import app.settings3.AppSettings
import app.summary.TermsAndConditions
import app.terms.GetTermsAndConditions
import app.auth.AuthenticatedUserDetails
import app.auth.UserController
import app.settings4.RealmUserSettings
import java.util.Date

class CreateAccountViewModel(
    val loginRepository2: AuthenticationRepository,
    userRepo: UserController,
    analytics: EventTracker,
    realmController: RemoteDatabaseController,
    gsRemoteLogger: Logger2,
    migrationUseCase: DatabaseServerMigrationUseCase,
    private val getTermsAndConditions: GetTermsAndConditions,
    settingsRepository: AppSettings,
    accessTokenManager: SessionStore
) : AuthenticationViewModel(
    loginRepository2,
    userRepo,
    analytics,
    realmController,
    gsRemoteLogger,
    migrationUseCase,
    accessTokenManager
) {

    private val settingsRepository: AppSettings = settingsRepository

    /**
     * postValue updates the value asynchronously, so formState.value can lag behind;
     * latestFormState keeps the most recently built state for setInProgress to copy.
     */
    private val formStateLiveData = MutableLiveData<SignUpFormState>()
    private var latestFormState: SignUpFormState? = null
    val formState: LiveData<SignUpFormState> = formStateLiveData

    internal val submitStateLiveData = MutableLiveData<SubmitState>()
    val submitState: LiveData<SubmitState> = submitStateLiveData

    val navigationEvent: ViewEventsLiveData<AuthState> = ViewEventsLiveData()

    var email = ""
    var firstName = ""
    var lastName = ""
    var password = ""

    /**
     * While true, an invalid email makes the form invalid but produces no email error.
     */
    var emailChecked = false
    var selectedBirthDate: Date? = null
    /**
     * Holds the accepted terms version, or null while the terms box is unchecked.
     */
    var selectedBirthDateIndex :Int? = null

    init {
        // Publishes an initial state, which is invalid because every field starts empty.
        validateForm()
    }

    override fun applyUserSettings(
        user: AuthenticatedUserDetails,
        userSettingRepository: RealmUserSettings
    ) {
        // Only values that were actually chosen are written; null leaves the setting untouched.
        selectedBirthDateIndex?.let {
            userSettingRepository.setTermsAndConditionsVersion(it)
        }

        selectedBirthDate?.let {
            userSettingRepository.setDateOfBirth(it)
        }
    }

    suspend fun getTermsAndConditions(): TermsAndConditions {
        // When no terms are returned, a placeholder with version 0 is used, so callers always get
        // a value.
        return getTermsAndConditions.invoke()
            ?: TermsAndConditions("", 0)
    }

    fun validateForm() {
        // Every check only clears isValid; the email check is the only one that sets an error. For
        // example, a valid email, both names, a password and a birth date with the terms box
        // unchecked still give isValid false and no errors.
        val updatedFormState = SignUpFormState()
        updatedFormState.isValid = true

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            updatedFormState.isValid = false
            // An empty email gives no error, so untouched fields stay quiet.
            if (email.isNotEmpty() && !emailChecked) {
                updatedFormState.emailError = R.string.account_error_invalid_email
            }
        }

        if (firstName.isEmpty() or lastName.isEmpty() or password.isEmpty()) {
            updatedFormState.isValid = false
        }

        if(selectedBirthDate == null) {
            updatedFormState.isValid = false
        }

        if(selectedBirthDateIndex == null) {
            updatedFormState.isValid = false
        }

        latestFormState = updatedFormState
        formStateLiveData.postValue(updatedFormState)
    }

    fun setInProgress(inProgress: Boolean) {
        // Prefers the state built most recently and falls back to the posted value or a default.
        // All fields are copied so that only inProgress changes, and the new state becomes the
        // latest one.
        val currentFormState = latestFormState ?: formState.value ?: SignUpFormState()
        formStateLiveData.postValue(
            SignUpFormState(
                firstNameError = currentFormState.firstNameError,
                lastNameError = currentFormState.lastNameError,
                inProgress = inProgress,
                emailError = currentFormState.emailError,
                passwordError = currentFormState.passwordError,
                dateOfBirthError = currentFormState.dateOfBirthError,
                isValid = currentFormState.isValid
            ).also { latestFormState = it }
        )
    }

    /** Marks whether the address has been sent for checking; while it is, no e-mail error shows. */
    @JvmName("markEmailChecked")
    fun setEmailChecked(checked: Boolean) {
        emailChecked = checked
    }
}
