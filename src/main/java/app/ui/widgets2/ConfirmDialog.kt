package app.ui.widgets2

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.compose.runtime.Composable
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

    val dialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonText, positiveClickListener)
        .setNegativeButton(negativeButtonText, negativeClickListener)
        .setCancelable(false)
        .create()

    dialog.setCanceledOnTouchOutside(false)

    dialog.show()
}
