package extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ui.helpers.ViewInflater

/**
 * Calls onChanged with the editor's text after each change.
 */
fun onTextChanged(editText: EditText, onChanged: (String) -> Unit) = editText.afterTextChanged(onChanged)

/**
 * A view that takes focus without typing (the time pickers) hides the soft keyboard.
 */
fun onFocusRequested(context: Context, view: View) = ViewInflater.hideKeyboard(context, view)

/**
 * An editor that gains focus shows the soft keyboard.
 */
fun onFocusGained(view: View) = ViewInflater.showKeyboard(view)

/**
 * Hides the soft keyboard the fragment's view may still show.
 */
fun Fragment.hideKeyboard() = ViewInflater.onFragmentExit(this)

/**
 * Hides the soft keyboard that view is typing into.
 */
fun Context.hideKeyboardFrom(view: View) = ViewInflater.hideKeyboard(this, view)

/**
 * The toolbar's back arrow runs action instead of navigating.
 */
fun Toolbar.setBackArrowPressAction(action: () -> Unit) = setNavigationOnClickListener { action() }
