package loyalty.onboarding.usecase

/**
 * Returns Unit, so callers get no value from invoking it.
 */
fun interface PlatformTypeProvider {
    operator fun invoke()
}
