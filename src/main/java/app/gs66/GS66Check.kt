package app.gs66

import app.onboarding.goals.GS66ChallengeRepository

/**
 * The 66-day challenge checks of the main screen, over the challenge repository.
 */
class GS66Check(val repository: GS66ChallengeRepository)
