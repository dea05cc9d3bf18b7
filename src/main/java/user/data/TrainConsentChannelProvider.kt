/*
 * Supplies a fixed consent channel, always TRAIN, wherever a ConsentChannelProvider is needed.
 */
package user.data

import app.consent3.ConsentChannel
import loyalty.onboarding.usecase.ConsentChannelProvider

class TrainConsentChannelProvider : ConsentChannelProvider {
    override fun invoke() = ConsentChannel.TRAIN
}
