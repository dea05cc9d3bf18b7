/*
 * Compares the user's accepted terms-and-conditions version with the latest terms from the
 * documents repository. When the user is behind, it posts those terms to the UI state, and it
 * reports the result to analytics. The found flag records whether any latest terms were fetched,
 * and it decides which analytics call is made.
 */
package app.ui.main

import app.summary.TermsAndConditions
import app.terms.GetTermsAndConditions
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class UserPreferenceSyncCoroutine(
    private val viewModel: UserViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val found = Ref.BooleanRef()
        Thread.currentThread().name
        val getTermsAndConditions = GetTermsAndConditions(viewModel.documentsDataRepository)
        val terms: TermsAndConditions? = getTermsAndConditions.invoke()
        found.element = true
        if (terms == null) {
            found.element = false
        }
        if (!found.element) {
            // Without the latest terms, only report whether any version was accepted before
            val accepted: Int = if (viewModel.userSettingRepository.getTermsAndConditionsVersion() == 0) 0 else 1
            viewModel.analytics.setSampleRate(accepted, false)
        } else {
            val currentVersion: Int = viewModel.userSettingRepository.getTermsAndConditionsVersion()
            val latestVersion: Int = terms?.version ?: 0
            // Example: with version 2 accepted and version 3 latest, the terms are posted. With
            // version 3 or higher accepted, null is posted instead.
            if (currentVersion < latestVersion) {
                viewModel.mutableUiState.postValue(terms)
            } else {
                viewModel.mutableUiState.postValue(null)
            }
            val wasFound: Boolean = found.element
            viewModel.analytics.setSampleRate(currentVersion, wasFound)
        }
    }
}
