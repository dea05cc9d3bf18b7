package app.ui.widgets2

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun showConfirmDialog(
    title: String,
    message: String,
    positiveButtonText: String,
    negativeButtonText: String,
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit = {}
) {
    val context = LocalContext.current

    val positiveClickListener = remember(onPositiveButtonClick) {
        DialogInterface.OnClickListener { _, _ ->
            onPositiveButtonClick()
        }
    }

    val negativeClickListener = remember(onNegativeButtonClick) {
        DialogInterface.OnClickListener { _, _ ->
            onNegativeButtonClick()
        }
    }

    // One dialog per set of texts and listeners; recomposing does not build and show another.
    val dialog = remember(context, title, message, positiveButtonText, negativeButtonText, positiveClickListener, negativeClickListener) { AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonText, positiveClickListener)
        .setNegativeButton(negativeButtonText, negativeClickListener)
        .setCancelable(false)
        .create() }

    dialog.setCanceledOnTouchOutside(false)

    // Shown once, and dismissed when it is replaced or leaves composition.
    DisposableEffect(dialog) {
        dialog.show()
        onDispose { dialog.dismiss() }
    }
}

/**
 * The same dialog for callers naming its texts and callbacks this way; the message comes after the
 * positive callback so the two overloads differ in their parameter types' order.
 */
@Composable
fun showConfirmDialog(
    positiveText: String,
    negativeText: String,
    headerText: String,
    positiveCallback: () -> Unit,
    messageText: String,
    negativeCallback: () -> Unit = {}
) = showConfirmDialog(
    title = headerText,
    message = messageText,
    positiveButtonText = positiveText,
    negativeButtonText = negativeText,
    onPositiveButtonClick = positiveCallback,
    onNegativeButtonClick = negativeCallback,
)
