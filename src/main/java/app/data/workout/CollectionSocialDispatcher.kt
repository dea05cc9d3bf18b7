/*
 * Routes a single-argument callback to one of four handlers, chosen by an integer selector fixed
 * at construction. Each handler casts both the stored receiver and the passed value to the types
 * it expects. Selector 0 feeds a map of assets to the DAO implementation, 1 navigates up from the
 * collection screen, and 2 turns an explore category into a format filter and opens the results.
 * Any other selector handles a share button on the social sharing screen. Every branch returns
 * Unit, and a wrongly typed receiver or value throws ClassCastException at the cast.
 */
package app.data.workout

import app.explore.adapter.CategoryData
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ContextWrapper
import android.content.Intent
import androidx.navigation.fragment.findNavController
import asset.AssetEntity
import androidx.collection.ArrayMap
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.ui.collection.view.CollectionFragment
import com.gartedor.fitness.ui.socialSharing.SocialSharingFragment
import com.gartedor.fitness.ui.socialSharing.SocialSharingItem
import app.di.ActionViewExploreWorkoutResult
import explore.ExploreWorkoutFragment
import tracking.ActionType
import tracking.TrackingElementSource

/**
 * Function object shared by several callbacks; [selector] chooses the one run on [receiver].
 */
class CollectionSocialDispatcher(
    private val selector: Int,
    private val receiver: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (selector) {
            0 -> {
                (receiver as WorkoutExerciseDaoImpl).loadAssets(value as ArrayMap<String, AssetEntity?>)
                return Unit
            }
            1 -> {
                val fragment = receiver as CollectionFragment
                fragment.findNavController().navigateUp()
                return Unit
            }
            2 -> {
                val fragment = receiver as ExploreWorkoutFragment
                val category = value as CategoryData
                val analyticsName: String
                val workoutTypes: List<Int>
                // Only this one title resource selects the two follow-along session types. Every
                // other category falls to the single athlete type with the "sets and reps" label.
                if (category.titleRes == 2132017631) {
                    workoutTypes = listOf(
                        WorkoutSessionType.DrataVio.dbValue,
                        WorkoutSessionType.Community.dbValue
                    )
                    analyticsName = "follow along"
                } else {
                    workoutTypes = listOf(WorkoutSessionType.Athlete.dbValue)
                    analyticsName = "sets and reps"
                }
                val viewModel = fragment.viewModel
                // The filter name is the localized title string, so it varies with device
                // language, while the analytics label above stays fixed.
                val name = fragment.getString(category.titleRes)
                viewModel.analytics.trackExploreFilter("By format", analyticsName)
                val filter = viewModel.filterMapper.workoutFormatFilter(name, workoutTypes)
                fragment.findNavController().navigate(ActionViewExploreWorkoutResult(filter, ""))
                return Unit
            }
            else -> {
                val fragment = receiver as SocialSharingFragment
                val type = value as SocialSharingItem.ShareButton.Type
                when (type) {
                    SocialSharingItem.ShareButton.Type.InstagramStories -> {
                        val context = fragment.context
                        // With no attached context nothing happens: no intent is built, no share
                        // is tracked and no dialog is shown.
                        if (context != null) {
                            val intent: Intent? =
                                fragment.createShareIntent("com.instagram.share.ADD_TO_STORY", true)
                            // The share is tracked before checking whether an intent was created
                            // or any app can handle it, so failed attempts are counted too. The
                            // More branch below tracks only when an intent exists.
                            fragment.viewModel.trackShare(
                                fragment.args.shareContent,
                                ActionType.InstagramStories,
                                TrackingElementSource.SocialSharing
                            )
                            if (intent != null) {
                                try {
                                    fragment.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    e.message
                                    // When no installed activity accepts the intent, the store
                                    // page for the package named here opens instead. The cast
                                    // requires the fragment's context to be a ContextWrapper.
                                    fragment.storeLauncher.openStore(
                                        context as ContextWrapper,
                                        "com.instagram.android"
                                    )
                                }
                            } else {
                                // A null intent shows a dialog whose positive button has no
                                // listener, so pressing it only dismisses the dialog.
                                AlertDialog.Builder(fragment.context).setTitle(2132018799)
                                    .setMessage(2132018797).setPositiveButton(2132017416, null).show()
                            }
                        }
                    }
                    SocialSharingItem.ShareButton.Type.More -> {
                        val intent: Intent? = fragment.createShareIntent("android.intent.action.SEND", false)
                        if (intent != null) {
                            fragment.viewModel.trackShare(
                                fragment.args.shareContent,
                                ActionType.SocialApp,
                                TrackingElementSource.SocialSharingMore
                            )
                            // The chooser lets the user pick the target app each time. Unlike the
                            // stories branch, an ActivityNotFoundException here is not caught.
                            fragment.startActivity(Intent.createChooser(intent, fragment.getString(2132018796)))
                        } else {
                            AlertDialog.Builder(fragment.context).setTitle(2132018799).setMessage(2132018798)
                                .setPositiveButton(2132017416, null).show()
                        }
                    }
                }
                return Unit
            }
        }
    }
}
