/*
 * Supplies the user's email from the repository as a StringSupplier, asking the repository on
 * every call.
 */
package user.data

import user.UserDataRepository
import util.function.StringSupplier

class UserLanguageProvider(
    private val userDataRepository: UserDataRepository
) : StringSupplier {
    override fun invoke(): String {
        return userDataRepository.getEmail()
    }
}
