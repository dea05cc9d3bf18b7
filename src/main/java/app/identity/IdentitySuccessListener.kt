/*
 * Runs after a successful mParticle identity call. It writes the signed-in user's attributes
 * through MParticleTracker. When the result reports a previous user, it merges that user's
 * attributes into the new user and asks mParticle to alias the two.
 */
package app.identity

import com.mparticle.MParticle
import com.mparticle.identity.AliasRequest
import com.mparticle.identity.IdentityApiResult
import com.mparticle.identity.TaskSuccessListener

internal class IdentitySuccessListener(
    private val profile: MParticleTracker,
    private val gartedorId: String,
    private val authId: String,
    private val firstName: String?,
    private val lastName: String?,
    private val storeCode: String?,
    private val storeDomain: String?,
) : TaskSuccessListener {

    override fun onSuccess(result: IdentityApiResult) {
        profile.setUserAttribute(UserAttribute.GartedorId, gartedorId)
        profile.setUserAttribute(UserAttribute.AppName, "Training App")
        profile.setUserAttribute(UserAttribute.AuthId, authId)
        // A null optional value is skipped, so any value already stored for that attribute stays
        // as it is.
        firstName?.let { profile.setUserAttribute(UserAttribute.FirstName, firstName) }
        lastName?.let { profile.setUserAttribute(UserAttribute.LastName, lastName) }
        storeCode?.let { profile.setUserAttribute(UserAttribute.StoreCode, storeCode) }
        storeDomain?.let { profile.setUserAttribute(UserAttribute.StoreDomain, storeDomain) }

        result.previousUser?.let { previousUser ->
            // Carry the previous user's attributes over and alias the two users.
            val newUser = result.user
            // With Kotlin's Map plus, the right-hand map wins on a shared key. Previous {a=1, b=2}
            // and new {b=3} give {a=1, b=3}.
            newUser.userAttributes = previousUser.userAttributes + newUser.userAttributes

            val request = AliasRequest.builder(previousUser, newUser)
                .build()
            // If getInstance or Identity returns null, the safe calls skip the alias request.
            MParticle.getInstance()?.Identity()?.aliasUsers(request)
        }
    }
}
