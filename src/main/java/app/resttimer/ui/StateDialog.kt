/*
 * Picks one alert dialog to compose from the popup state and fills it with that state's string
 * resources. The caller's callbacks are wired the same way into every variant: confirming calls
 * onSubmit, while both the cancel button and a dismiss request call onDismiss, so the caller
 * cannot tell those two apart. The Info state composes nothing.
 */
package app.resttimer.ui

import com.gartedor.fitness.R

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.widgets.AlertDialog
import workoutscreen.PopupDialogState

@Composable
internal fun showStateDialog(
    visible: Boolean,
    state: PopupDialogState,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit
) = when (state) {
    // Closed and Info are matched by equality and the other states by type. Any properties of the
    // type-matched states are never read here, so every instance of a type gets the same dialog.
    PopupDialogState.Closed -> {
        AlertDialog(
            title = stringResource(R.string.resttimer_dialog_close_service_headline),
            body = stringResource(R.string.resttimer_dialog_close_service_supporting),
            confirmText = stringResource(R.string.resttimer_dialog_complete_rest_with_method),
            dismissText = stringResource(R.string.common_cancel),
            isDark = visible,
            onConfirm = onSubmit,
            onDismissRequest = onDismiss,
            onDismiss = onDismiss
        )
    }

    is PopupDialogState.Hidden -> {
        // This dialog shares its title, confirm and cancel text with the CompleteMethodPicker
        // dialog; only the body string differs.
        AlertDialog(
            title = stringResource(R.string.common_continue),
            body = stringResource(R.string.resttimer_dialog_running_background),
            confirmText = stringResource(R.string.resttimer_dialog_okay),
            dismissText = stringResource(R.string.common_cancel),
            isDark = visible,
            onConfirm = onSubmit,
            onDismissRequest = onDismiss,
            onDismiss = onDismiss
        )
    }

    is PopupDialogState.CompleteMethodPicker -> {
        AlertDialog(
            title = stringResource(R.string.common_continue),
            body = stringResource(R.string.resttimer_dialog_how_complete),
            confirmText = stringResource(R.string.resttimer_dialog_okay),
            dismissText = stringResource(R.string.common_cancel),
            isDark = visible,
            onConfirm = onSubmit,
            onDismissRequest = onDismiss,
            onDismiss = onDismiss
        )
    }

    is PopupDialogState.SelectWorkoutType -> {
        AlertDialog(
            title = stringResource(R.string.resttimer_dialog_select_workout_type_headline),
            body = stringResource(R.string.resttimer_dialog_select_workout_type_supporting),
            confirmText = stringResource(R.string.resttimer_keep_quick_start_notification),
            dismissText = stringResource(R.string.common_cancel),
            isDark = visible,
            onConfirm = onSubmit,
            onDismissRequest = onDismiss,
            onDismiss = onDismiss
        )
    }

    // Because nothing is composed for Info, switching to it removes any dialog shown for an
    // earlier state on the next recomposition.
    PopupDialogState.Info -> Unit
}
