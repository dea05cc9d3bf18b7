/*
 * Contract for opting the current user out of loyalty membership.
 */
package loyalty.onboarding.usecase

import app.result.Result

interface OptOutMembershipUseCase {
    suspend operator fun invoke(): Result<Unit, Unit>
}
