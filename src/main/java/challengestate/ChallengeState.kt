package challengestate

import app.challenge2.ActiveChallengeUi
import app.challenge2.PreviousChallengeUi
import app.challenge2.buildAura
import app.ui.dismiss.DateUtils2
import java.util.Locale

/** What the challenges screen shows: the running challenge's card, if any, and the finished ones. */
data class ChallengeState(
    val activeChallenge: ActiveChallengeUi? = null,
    val previous: List<PreviousChallengeUi> = emptyList(),
)

/**
 * The tab's loaded challenges as the screen shows them. The tab state carries neither the user id
 * nor the goal types, so the auras are built without colours.
 */
fun challengetab.ChallengeState.toUi(): ChallengeState = ChallengeState(
    activeChallenge = activeChallenge?.let {
        ActiveChallengeUi(
            id = it.id,
            aura = it.buildAura("", emptyList()),
            completedDays = if (it.completeList.isEmpty()) 0 else it.currentDayNumber(),
            totalDays = it.completeList.size,
            progress = it.completionPercentage(),
        )
    },
    previous = previousChallenges.map {
        PreviousChallengeUi(
            id = it.id,
            aura = it.buildAura("", emptyList()),
            formattedStartDate = DateUtils2.formatDate(it.startDate, Locale.getDefault()),
            formattedEndDate = DateUtils2.formatDate(it.endDate, Locale.getDefault()),
        )
    },
)
