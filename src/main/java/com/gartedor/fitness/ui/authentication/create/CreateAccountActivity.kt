/*
 * Runs the sign-up screen: it wires the form widgets to CreateAccountViewModel, renders the view
 * model's form state as field errors and as the register button's state, and sends registration
 * once the form is submitted. Each text watcher, the focus listener, the terms checkbox and the
 * date picker callback write one value into the view model and then call validateForm, whose
 * result comes back through formState. Loading states from submitState are folded back into
 * formState through setInProgress. The screen closes when navigationEvent delivers a StatusUpdate.
 */
package com.gartedor.fitness.ui.authentication.create

import androidx.compose.ui.unit.dp
import android.graphics.Typeface
import android.os.Bundle
import android.text.Annotation
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.StyleSpan
import android.widget.EditText
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import auth.state.AuthState
import authstate.SubmitState
import app.binding.CoordinatorContentBinding
import com.gartedor.fitness.R
import extensions.addTextWatcher
import extensions.hideKeyboard
import helpers.AccountLayoutHelper
import app.ui.collapse.DatePickerHelper
import app.ui.collapse.DateSelectedCallback
import kotlinx.coroutines.launch
import app.ui.listeners2.InjectableActivity
import app.ui.listeners2.PrivacyPolicySpanClickListener
import androidx.appcompat.app.AlertDialog
import app.ui.listeners2.CreateAccountCallback
import java.util.Calendar
import java.util.GregorianCalendar
import app.ui.listeners2.SignUpFormState
import app.ui.listeners2.UserAgreementSpanClickListener
import app.ui.style.Dimens
import app.ui.style.ThemedContainer
import app.ui.widgets.ButtonState
import app.ui.widgets.ProgressButton
import java.lang.ref.WeakReference
import java.util.Date

class CreateAccountActivity : InjectableActivity() {

    val viewModel: CreateAccountViewModel by viewModels()

    /**
     * Stores the date before validating so that validateForm sees it, then shows the picker's
     * display text in the read-only date field.
     */
    private val dateSelectedCallback = object : DateSelectedCallback {
        override fun onDateSelected(displayable: String, date: Date) {
            viewModel.selectedBirthDate = date
            viewModel.validateForm()
            binding.content.firstInput.setText(displayable)
            viewModel.analytics.trackAgeUpdated(date, true)
        }
    }

    /**
     * Created in each onStart and dropped in onStop, so it only exists while the screen is
     * visible.
     */
    private var accountLayoutHelper: AccountLayoutHelper? = null

    lateinit var binding: CoordinatorContentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CoordinatorContentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = getString(R.string.account_register)

        setSupportActionBar(binding.footer.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.footer.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // The cast requires the string resource to carry spans; each Annotation in it marks a
        // clickable part of the text.
        val termsAndConditions = getText(R.string.terms_and_condition_label) as SpannedString
        val annotations = termsAndConditions.getSpans(0, termsAndConditions.length, Annotation::class.java)
        val spannableString = SpannableString(termsAndConditions)
        val activity = WeakReference(this)

        val userAgreementClick = UserAgreementSpanClickListener(activity)
        val privacyPolicyClick = PrivacyPolicySpanClickListener(activity)

        // An annotation whose value is "userAgreement" opens the user agreement; any other value
        // is treated as the privacy policy link, and both kinds are made bold.
        annotations?.forEach {
            val spanStart = spannableString.getSpanStart(it)
            val spanEnd = spannableString.getSpanEnd(it)

            if (it.value == "userAgreement") {
                spannableString.setSpan(userAgreementClick, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                spannableString.setSpan(privacyPolicyClick, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            spannableString.setSpan(StyleSpan(Typeface.BOLD), spanStart, spanEnd, 0)
        }

        binding.content.label.text = spannableString
        // Without LinkMovementMethod the TextView would not pass taps to the click spans.
        binding.content.label.movementMethod = LinkMovementMethod.getInstance()

        // A null error resource clears that field's error, so each new state also removes errors
        // that no longer apply.
        viewModel.formState.observe(this) { formState ->
            showFieldError(binding.content.firstName, formState.firstNameError)
            showFieldError(binding.content.lastName, formState.lastNameError)
            showFieldError(binding.content.email, formState.emailError)
            showFieldError(binding.content.password, formState.passwordError)
            showFieldError(binding.content.firstInput, formState.dateOfBirthError)
        }

        // Any state other than Loading turns the progress flag off again, including failures.
        viewModel.submitState.observe(this) { submitState ->
            viewModel.setInProgress(submitState is SubmitState.Loading)
        }

        viewModel.navigationEvent.observe(this) { navigationEvent ->
            if (navigationEvent is AuthState.StatusUpdate) {
                finish()
            }
        }

        val content = binding.content
        content.firstName.addTextWatcher {
            viewModel.firstName = it
            viewModel.validateForm()
        }
        content.lastName.addTextWatcher {
            viewModel.lastName = it
            viewModel.validateForm()
        }
        content.email.addTextWatcher {
            viewModel.email = it
            viewModel.validateForm()
        }
        // While the email field has focus, emailChecked is true and validateForm shows no email
        // error, so an entry such as "abc" is only flagged once the user leaves the field.
        content.email.setOnFocusChangeListener { _, hasFocus ->
            viewModel.emailChecked = hasFocus
            viewModel.validateForm()
        }
        content.password.addTextWatcher {
            viewModel.password = it
            viewModel.validateForm()
        }
        // The date of birth is only picked from the date picker, never typed
        content.firstInput.inputType = InputType.TYPE_NULL
        // Focusing the field opens the picker; showDatePicker clears focus again, so a later focus
        // reopens it, and the click listener covers taps that do not change focus.
        content.firstInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showDatePicker()
            }
        }
        content.firstInput.setOnClickListener { showDatePicker() }

        // The terms are fetched in a coroutine, so validation runs only after the fetch. Checking
        // the box stores the terms version and unchecking stores null. If no terms are found, the
        // fallback version 0 is stored, which still counts as accepted.
        content.checkBox.setOnCheckedChangeListener { _, isChecked ->
            lifecycleScope.launch {
                viewModel.selectedBirthDateIndex =
                    if (isChecked) viewModel.getTermsAndConditions().version else null
                viewModel.validateForm()
            }
        }
        // The button's selected flag is the single source of the visibility mode, so it is flipped
        // before the transformation is re-applied.
        content.clearButton.setOnClickListener {
            content.clearButton.isSelected = !content.clearButton.isSelected
            togglePasswordVisibility()
        }
        // Applies the mode matching the button's current selected state when the screen is first
        // built.
        togglePasswordVisibility()

        binding.content.composeView.setContent {
            ThemedContainer {
                val signAccountInProgress = remember { mutableStateOf(ButtonState.DISABLED) }
                val primaryButtonState by viewModel.formState.observeAsState(SignUpFormState())
                // In-progress wins over validity, so a valid form shows the progress state rather
                // than an enabled button while a request runs.
                signAccountInProgress.value = when {
                    primaryButtonState.inProgress -> ButtonState.IN_PROGRESS
                    primaryButtonState.isValid -> ButtonState.ENABLED
                    else -> ButtonState.DISABLED
                }
                // Remembered per activity so that recomposition reuses the same click lambda.
                val action: () -> Unit = remember(this@CreateAccountActivity) {
                    { signUp() }
                }
                ProgressButton(
                    modifier = Modifier.padding(Dimens.largeGap.dp),
                    buttonState = signAccountInProgress.value,
                    text = stringResource(R.string.account_register_alternate),
                    onClickEvent = action,
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        accountLayoutHelper = AccountLayoutHelper(
            this@CreateAccountActivity,
            binding.content.containerView,
            AccountLayoutHelper.LayoutMode.AdjustPadding
        )
    }

    override fun onStop() {
        // The helper acts as its own global layout listener and is removed here so that it does
        // not outlive the visible screen.
        accountLayoutHelper?.let { it.view.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        accountLayoutHelper = null
        super.onStop()
    }

    fun showDatePicker() {
        // Hides the keyboard of whichever view has focus before the dialog opens; the current
        // birth date is passed in as the picker's starting value.
        currentFocus?.also { hideKeyboard(this@CreateAccountActivity, it) }
        binding.content.firstInput.clearFocus()

        DatePickerHelper.showDatePicker(this, viewModel.selectedBirthDate, dateSelectedCallback)
    }

    fun showFieldError(textView: EditText, @StringRes stringResource: Int?) {
        if (stringResource != null) {
            textView.error = getString(stringResource)
        } else {
            textView.error = null
        }
    }

    fun togglePasswordVisibility() {
        val isClearButtonSelected = binding.content.clearButton.isSelected

        // Selected shows the plain text and unselected masks it.
        val selectedTransformationMethod = if (isClearButtonSelected) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }

        binding.content.password.transformationMethod = selectedTransformationMethod

        // Places the cursor back at the end of the text after the transformation changes; for
        // "secret1" that is position 7.
        binding.content.password.setSelection(binding.content.password.text.toString().length)
    }

    /**
     * Registers the user once a birth date at least 18 years ago is chosen; otherwise the date
     * error is shown.
     */
    private fun signUp() {
        val birthDate = viewModel.selectedBirthDate
        // The cutoff is now minus 18 years, and after() is strict, so a birth date exactly at the
        // cutoff instant is still rejected, just like a missing date.
        val cal: Calendar = GregorianCalendar()
        cal.add(GregorianCalendar.YEAR, -18)
        if (birthDate == null || !cal.time.after(birthDate)) {
            AlertDialog.Builder(this).apply {
                setTitle(R.string.create_accounts_error_date_title)
                setMessage(R.string.create_accounts_error_date_message)
                setPositiveButton(R.string.created_new_plan_ok, null)
            }.show()
            return
        }
        // Set before registering so that validation runs during the request do not show an email
        // error.
        viewModel.setEmailChecked(true)
        viewModel.loginRepository2.register(
            viewModel.email,
            viewModel.password,
            viewModel.firstName,
            viewModel.lastName,
            birthDate,
            CreateAccountCallback(viewModel)
        )
    }

    companion object {
        const val DEFAULT_VIEW_ID_HOLDER = 0
    }
}
