package text

import java.text.Normalizer
import java.util.Locale

/**
 * Form used to compare names with deep link arguments: accents, case, spaces and punctuation are
 * dropped, so "Full Body" and "full-body" give the same text.
 */
fun String.normalize(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace(Regex("\\p{M}+"), "")
        .lowercase(Locale.ROOT)
        .filter { it.isLetterOrDigit() }
