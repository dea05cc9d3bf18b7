/*
 * Supplies the email string placed in consent status requests.
 */
package loyalty.onboarding.usecase

fun interface UserEmailProvider {
    operator fun invoke(): String
}
