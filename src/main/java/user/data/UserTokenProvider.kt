/*
 * Fulfils StoreCodeProvider by returning the repository's client id, which it asks of the
 * repository on each invocation.
 */
package user.data

import loyalty.onboarding.usecase.StoreCodeProvider
import user.UserDataRepository

class UserTokenProvider(
    private val userDataRepository: UserDataRepository
) : StoreCodeProvider {
    override fun invoke(): String {
        return userDataRepository.getClientId()
    }
}
