/*
 * Fetches the Android terms-and-conditions document from the repository and maps its html and
 * version into a TermsAndConditions, or returns null when none exists.
 */
package app.terms

import app.summary.TermsAndConditions
import documents.DocumentsDataRepository

class GetTermsAndConditions(
    private val documentsDataRepository: DocumentsDataRepository
) {

    suspend operator fun invoke(): TermsAndConditions? =
        documentsDataRepository.getDocument("terms-and-conditions-android")?.let { TermsAndConditions(it.html, it.version) }
}
