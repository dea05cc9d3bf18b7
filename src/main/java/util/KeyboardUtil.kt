/*
 * Top-level form of ViewInflater.hideKeyboard for callers that use plain functions.
 */
package util

import android.content.Context
import android.view.View
import ui.helpers.ViewInflater

fun hideKeyboard(context: Context, view: View) = ViewInflater.hideKeyboard(context, view)
