package app.consent3

/**
 * A consent result.
 *
 * @param type the consent category
 * @param enabled whether the consent is enabled, may be null
 */
data class ConsentResult(
    val type: ConsentCategory,
    val enabled: Boolean?
)
