/*
 * Routes a click to one of three actions chosen by kind, with target cast to the fragment type
 * that kind expects. Kind 0 reads the rest day's call-to-action link and emits
 * RestDayEvent.ToCtaLink, which NavigationHandler kind 0 turns into an ACTION_VIEW intent. Kind 1
 * imports a shared item and asks for confirmation first when its name is already taken. Any other
 * kind finishes the follow-along intro.
 */
package app.fitness.ui

import android.net.Uri
import android.view.View
import app.share.ExerciseLibraryChangeHelper.Companion as SharedNameChecker
import app.ui.collapse.BaseScreenFragment
import com.gartedor.fitness.common.db.model.SavedCustomDay
import com.gartedor.fitness.common.model.ShareItemType
import com.gartedor.fitness.ui.athlete.rest.RestDayEvent
import com.gartedor.fitness.ui.athlete.rest.RestDayFragment
import com.gartedor.fitness.ui.athlete.rest.RestDayState
import com.gartedor.fitness.ui.custom.share.ReceiveSharedFragment
import com.gartedor.fitness.ui.followAlong.intro.FollowAlongIntroFragment

/**
 * If kind and target don't match, for example kind 0 with a non-RestDayFragment target, the click
 * throws ClassCastException.
 */
class ActionClickListener(val target: BaseScreenFragment, val kind: Int) : View.OnClickListener {
    /** The import button of the share screen (kind 1). */
    constructor(fragment: ReceiveSharedFragment) : this(fragment, 1)


    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as RestDayFragment
                val viewModel = fragment.viewModel
                // The safe cast yields null for any state other than RestContent, so a click while
                // content isn't shown does nothing.
                val state = viewModel.currentViewState as? RestDayState.RestContent
                if (state != null) {
                    val uri = Uri.parse(state.restDay.ctaLink)
                    if (uri != null) {
                        viewModel.emitEvent(RestDayEvent.ToCtaLink(uri))
                    }
                }
            }
            1 -> {
                val f = target as ReceiveSharedFragment
                // A null sharedItem gives a null type, so it takes the non-workout branch below.
                if (f.sharedItem?.type == ShareItemType.Workout) {
                    // Fails fast if the helper hasn't been injected yet.
                    f.helper
                    val name = f.sharedItem?.name
                    val fitnessRealm = f.userViewModel.realmProvider.getFitnessRealm()
                    // A workout clashes when a SavedCustomDay with the same name exists in the
                    // fitness realm. A null name skips the query and imports directly.
                    if (name != null && SavedCustomDay.Query.workoutsWithName(name, fitnessRealm).findFirst() != null) {
                        // Both strings are resource texts, the second formatted with the item
                        // name. importWorkout is passed as the dialog's action rather than called
                        // here.
                        f.showConfirmDialog(f.getString(2132018628), f.getString(2132018630, f.sharedItem?.name)) {
                            f.importWorkout()
                        }
                    } else {
                        f.importWorkout()
                    }
                } else {
                    // Fails fast if the helper hasn't been injected yet.
                    f.helper
                    // This is the inverse test of the workout branch: an available name imports at
                    // once, and a taken name goes through the dialog.
                    if (SharedNameChecker.isNameAvailable(f.sharedItem?.name, f.userViewModel.realmProvider.getFitnessRealm())) {
                        f.importSharedItem()
                    } else {
                        f.showConfirmDialog(f.getString(2132018625), f.getString(2132018627, f.sharedItem?.name)) {
                            f.importSharedItem()
                        }
                    }
                }
            }
            else -> {
                (target as FollowAlongIntroFragment).finishIntro()
            }
        }
    }
}
