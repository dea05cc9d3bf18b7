package loyalty.onboarding.usecase

/**
 * Supplies the Contentful locale code of the content requests.
 */
fun interface ContentfulLocaleCodeProvider {
    operator fun invoke(): String
}
