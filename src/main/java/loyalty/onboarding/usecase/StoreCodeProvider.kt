/*
 * Supplies the store code string placed in consent status requests.
 */
package loyalty.onboarding.usecase

fun interface StoreCodeProvider {
    operator fun invoke(): String
}
