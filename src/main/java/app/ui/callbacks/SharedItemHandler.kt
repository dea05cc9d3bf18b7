/*
 * Dispatches one callback on kind, an integer fixed at construction, casting target and the
 * argument to the types each branch expects. Kind 0 renames an exercise adapter and reports the
 * copy, and kind 1 fills the share-receive screen from a received item. Kind 2 ends a follow-along
 * intro on back press, kind 3 mirrors the push-notification state onto a toggle, and any other
 * kind clears Compose focus. Pairing a kind with the wrong target or argument fails with a
 * ClassCastException at the first cast.
 */
package app.ui.callbacks

import app.customexercise.ui.ExerciseStepsAdapter
import app.progress.days.CustomDayItem
import app.progress.days.DayListAdapter
import app.share.CustomDayRealmWriter
import app.share.ExerciseShareItem
import app.share.NameInputItem
import app.share.PlanChangeHelper
import app.share.ReceiveSharedTitleCoroutine
import app.weight.WeightFormatter
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.lifecycleScope
import com.gartedor.fitness.R
import com.gartedor.fitness.common.model.ShareItemType
import com.gartedor.fitness.common.model.SharedItem
import com.gartedor.fitness.ui.custom.edit.CustomExerciseAdapter
import com.gartedor.fitness.ui.custom.share.ReceiveSharedFragment
import com.gartedor.fitness.ui.followAlong.intro.FollowAlongIntroFragment
import com.gartedor.fitness.ui.onboarding.viewmodels.NotificationState as PushNotificationState
import app.share.AdapterItem as TaskItemProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import onboarding.SelectNotificationFragment

/**
 * Only kind 1 has its own constructor, so every other kind must be built through this one with a
 * matching target.
 */
class SharedItemHandler(
    private val kind: Int,
    private val target: Any
) :
    (Any?) -> Unit {

    /** The received-item observer of the share screen (kind 1). */
    constructor(fragment: ReceiveSharedFragment) : this(1, fragment)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val t = target as CustomExerciseAdapter
                val name = p1 as String
                t.title = name
                t.listener?.onStepCopied(name)
            }

            1 -> {
        val fr = target as ReceiveSharedFragment
        val item = p1 as SharedItem?

        // Localized strings based on type
        val titleRes = if (item?.type == ShareItemType.Workout) {
            fr.getString(R.string.Sharing_Share_View_Title_Workout_Add)
        } else {
            fr.getString(R.string.Sharing_Share_View_Title_Plan_Add)
        }
        val hintRes = if (item?.type == ShareItemType.Workout) {
            fr.getString(R.string.Sharing_Share_View_EdittextHint_Workout)
        } else {
            fr.getString(R.string.Sharing_Share_View_EdittextHint_Plan)
        }

        // For a null item, only the dismissal and assignment at the end run, and the list and
        // toolbar are left untouched.
        if (item != null) {
            // 1. Handle Name Conflicts
            val planToSave = item.plan
            if (planToSave != null) {
                val realm = fr.getUserViewModel().realmManager.getRealm()
                val helper = PlanChangeHelper(planToSave, realm)
                fr.helper = helper
                planToSave.name = helper.ensureUniquePlanName(item.name, realm)
            } else {
                val workoutToSave = item.workout
                if (workoutToSave != null) {
                    val realm = fr.getUserViewModel().realmManager.getRealm()
                    val helper = CustomDayRealmWriter(workoutToSave, realm)
                    fr.helper = helper
                    workoutToSave.customName = helper.generateUniqueWorkoutName(item.name, realm)
                }
            }

            // The name-input row always comes first, before the days or exercises added below. It
            // shows item.name as received, not the unique name set above.
            val taskData = ArrayList<TaskItemProvider>().apply {
                add(
                    NameInputItem(
                        title = item.name,
                        exampleText = titleRes,
                        hint = hintRes
                    )
                )
            }

            // Not awaited, so this handler goes on building the list without waiting for the title
            // coroutine.
            fr.lifecycleScope.launch(Dispatchers.Main) {
                ReceiveSharedTitleCoroutine(fr).execute()
            }

            val binding = fr.binding!!
            // Only the Plan and Workout branches set a list adapter.
            when (item.type) {
                ShareItemType.Plan -> {
                    // Plan
                    fr.binding!!.toolbar.root.setTitle(fr.getString(R.string.CodeGen_ECAB018))
                    fr.binding!!.button.setText(fr.getString(R.string.CodeGen_8077799))

                    // Add days/workouts to list
                    item.plan?.days?.forEach { day ->
                        taskData.add(CustomDayItem(day))
                    }

                    binding.list.adapter = DayListAdapter(taskData, fr.callbacks)
                }

                ShareItemType.Workout -> {
                    // Workout
                    fr.binding!!.toolbar.root.setTitle(fr.getString(R.string.CodeGen_6E8DE00))
                    fr.binding!!.button.setText(fr.getString(R.string.CodeGen_934D971))
                    item.workout?.exercises?.forEach { step ->
                        taskData.add(ExerciseShareItem(step))
                    }

                    // Gender and weight unit come from user settings and are passed to the adapter
                    // with the exercise rows.
                    val gender = fr.getUserViewModel().userSettingRepository.getUserGender()
                    val weightUnit = fr.getUserViewModel().userSettingRepository.getWeightUnit()
                    val weightFormatter = WeightFormatter(weightUnit)
                    binding.list.adapter =
                        ExerciseStepsAdapter(gender, weightFormatter, taskData, fr.callbacks)
                }
            }
        }

        // These run for a null item too, so the loading dialog closes and sharedItem is cleared
        // either way.
        fr.loadingDialog?.dismiss()
        fr.sharedItem = item
            }
            2 -> {
                val frag = target as FollowAlongIntroFragment
                // The back-press callback is only cast, and finishing the intro does not use it.
                p1 as OnBackPressedCallback
                frag.finishIntro()
            }
            3 -> {
                val frag = target as SelectNotificationFragment
                val pushNotificationState = p1 as PushNotificationState
                // Only the State variant updates the toggle, and any other value leaves it as it
                // is.
                when (pushNotificationState) {
                    is PushNotificationState.State -> {
                        frag.binding!!.toggle.isChecked = pushNotificationState.arePushNotificationsEnabled
                    }
                }
            }
            else -> {
                val focusManager = target as FocusManager
                p1 as KeyboardActionScope
                // Passing false does not force the clear, so a component that has captured focus
                // keeps it.
                focusManager.clearFocus(false)
            }
        }
    }

}
