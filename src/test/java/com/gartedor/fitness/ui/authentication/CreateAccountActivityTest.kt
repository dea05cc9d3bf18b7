/*
 * Fills in the sign-up form and registers through the stub server, then follows the agreement link
 * to the synced terms. Each test waits on the looper for form validation, server answers and
 * activity starts.
 */
package com.gartedor.fitness.ui.authentication

import android.app.DatePickerDialog
import android.content.DialogInterface
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.authentication.create.CreateAccountActivity
import android.text.Spanned
import app.summary.TermsAndConditions
import app.ui.listeners2.UserAgreementSpanClickListener
import com.gartedor.fitness.ui.agreements.UserAgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The sign-up form: a user fills it in, picks a birth date, accepts the terms and registers. */
@RunWith(RobolectricTestRunner::class)
class CreateAccountActivityTest {
    @Test
    fun filledFormCreatesTheAccountAndCloses() {
        // SignIn sets up the server, key store and WorkManager, and gives a unique address, so the
        // registration does not clash with earlier runs.
        val signIn = Screens.signIn()
        val activity = Robolectric.buildActivity(CreateAccountActivity::class.java).setup().get()
        val form = activity.binding.content
        form.firstName.setText("Ann")
        form.lastName.setText("Lee")
        form.email.setText(signIn.email)
        form.password.setText("Password123")
        // This click opens the date picker. Its positive button accepts the preset date.
        form.firstInput.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        form.checkBox.isChecked = true
        // await treats false as not yet done, so this waits until the form reports valid.
        Screens.await { activity.viewModel.formState.value?.isValid }
        // The submit button is a Compose view, so it is tapped through its semantics click action.
        Screens.tap(form.composeView)
        Screens.await { activity.isFinishing }
    }

    /** The label's "user agreement" link opens the synced terms document (stubs/server/content.json, version 1). */
    @Test
    fun theUserAgreementLinkOpensTheSyncedTerms() {
        var synced: Boolean? = null
        Screens.signIn().component.createUserSettingsProvider.get().refresh { synced = it }
        // Waits for any non-null, non-false result. A refresh that reports false would run until
        // the 30 s timeout.
        Screens.await { synced }
        val activity = Robolectric.buildActivity(CreateAccountActivity::class.java).setup().get()
        val label = activity.binding.content.label
        (label.text as Spanned).let { it.getSpans(0, it.length, UserAgreementSpanClickListener::class.java) }.single().onClick(label)
        // Returns the first intent the screen started after the span click.
        val terms = Screens.await { shadowOf(activity).nextStartedActivity }
        assertEquals(UserAgreementActivity::class.java.name, terms.component!!.className)
        // The terms travel serialized under the "doc" extra, with the version taken from the
        // synced content.
        assertEquals(1, (terms.getSerializableExtra("doc") as TermsAndConditions).version)
    }
}
