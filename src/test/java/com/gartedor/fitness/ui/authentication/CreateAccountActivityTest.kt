package com.gartedor.fitness.ui.authentication

import android.app.DatePickerDialog
import android.content.DialogInterface
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.authentication.create.CreateAccountActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The sign-up form: a user fills it in, picks a birth date, accepts the terms and registers. */
@RunWith(RobolectricTestRunner::class)
class CreateAccountActivityTest {
    @Test
    fun filledFormCreatesTheAccountAndCloses() {
        val signIn = Screens.signIn()
        val activity = Robolectric.buildActivity(CreateAccountActivity::class.java).setup().get()
        val form = activity.binding.content
        form.firstName.setText("Ann")
        form.lastName.setText("Lee")
        form.email.setText(signIn.email)
        form.password.setText("Password123")
        form.firstInput.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        form.checkBox.isChecked = true
        Screens.await { activity.viewModel.formState.value?.isValid }
        Screens.tap(form.composeView)
        Screens.await { activity.isFinishing }
    }
}
