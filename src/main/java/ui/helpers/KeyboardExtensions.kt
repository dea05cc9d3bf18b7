/*
 * Lets any view open the keyboard through ViewInflater.showKeyboard.
 */
package ui.helpers

import android.view.View

fun View.showKeyboard() = ViewInflater.showKeyboard(this)
