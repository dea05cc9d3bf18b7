/*
 * Adapts UserDataRepository to the UserDataLoader interface by passing access-token requests
 * straight to the repository.
 */
package user.data

import loader.UserDataLoader
import user.UserDataRepository

class UserDataLoaderImpl(
    private val userDataRepository: UserDataRepository
) : UserDataLoader {
    override suspend fun getAccessToken() = userDataRepository.getAccessToken()
}
