package loyalty.onboarding.usecase

import app.consent3.ConsentChannel

/**
 * Returns the consent channel that consent requests are sent under.
 */
fun interface ConsentChannelProvider {
    operator fun invoke(): ConsentChannel
}
