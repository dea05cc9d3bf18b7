/*
 * Contract for enrolling the current user in loyalty membership.
 */
package loyalty.onboarding.usecase

import app.result.Result

interface EnrollMembershipUseCase {
    suspend operator fun invoke(): Result<Unit, Unit>
}
