/*
 * Contract for applying a language to a base context wrapper.
 */
package app.ui

import android.content.ContextWrapper

interface ContextUpdater {
    fun update(baseContext: ContextWrapper, language: String);
}
