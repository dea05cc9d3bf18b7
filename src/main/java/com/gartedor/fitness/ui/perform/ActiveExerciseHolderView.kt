/*
 * Shows the active step of an exercise card and forwards the user's actions to an
 * ActiveExerciseListener. The card's step name, image, target text and previous-result text appear
 * here, along with a set picker and one input view per step index. After inflation,
 * onFinishInflate binds the views, and configure must run before anything else because it sets
 * currentModel, wires the picker and the follow button, and drops cached input views.
 * optimisedConfigure then compares each new card with the previous one and redraws only what
 * changed. Input views are inflated lazily, cached by step index, and only the active one is
 * visible; submitValue reads a result from it through the card's stepViewModel.
 */
package com.gartedor.fitness.ui.perform

import app.binding.ProfileHeaderBinding
import ui.helpers.inflate
import app.settings2.getExerciseMediaForGender
import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.forEach
import androidx.core.util.valueIterator
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.ImageLoader
import com.gartedor.fitness.common.api.fitness.model.ExerciseMedia
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.ui.common.ExerciseListContainer
import com.gartedor.fitness.ui.perform.view.ExerciseInputView
import com.gartedor.fitness.ui.perform.view.ExerciseInputViewListener

class ActiveExerciseHolderView : ConstraintLayout {
    interface ActiveExerciseListener {
        /**
         * isUserSubmit is true when the follow button or the input view submits, and false when
         * the value is flushed before switching sets.
         */
        fun onSubmitResult(result: ExerciseResult, isUserSubmit: Boolean)
        fun onChangeSet(set: ExerciseSet)
        fun onRemoveSet()
        fun onAppendSet()
        fun onPlayVideo(card: ExerciseCard)
    }

    /**
     * Stays null until onFinishInflate, so reading binding earlier throws a NullPointerException.
     */
    private var _binding: ProfileHeaderBinding? = null
    val binding: ProfileHeaderBinding
        get() = _binding!!

    /**
     * Keyed by step index, and every view in it is also a child of binding.container, so both must
     * be cleared together.
     */
    private val inputViews = SparseArray<View>()
    /**
     * Assigned only by showInputView, so loadValues, submitValue or requestFocusForInputView throw
     * if called before the first configure.
     */
    private lateinit var activeInputView: View
    private lateinit var currentModel: ExerciseCard
    /**
     * Set after the first edit since the last loadValues, and it chooses between the done icon and
     * the update text on the follow button.
     */
    private var inputValueChanged = false
    var listener: ActiveExerciseListener? = null

    var parentMenuClickListener: Toolbar.OnMenuItemClickListener? = null

    /**
     * Looked up with findViewById on every access rather than cached.
     */
    private val exerciseSetPicker: SetPickerView
        get() = findViewById(R.id.setPickerView)

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {

    }

    companion object {
        /**
         * For example, with allowModification true and isActive false, append is hidden, replace
         * is shown, and every unlisted item is hidden.
         */
        fun updateMenuWithController(menu: Menu, model: ExerciseCard) {
            for (index in 0 until menu.size()) {
                val menuItem = menu.getItem(index)
                menuItem.isVisible = when (menuItem.itemId) {
                    R.id.actionAppendSet -> model.allowModification && model.isActive
                    R.id.actionRemoveLastSet -> model.canRemoveSet && model.isActive
                    R.id.actionReplaceExercise -> model.allowModification
                    else -> model.isActive
                }
            }
        }
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        this._binding = ProfileHeaderBinding.bind(this)
        // Remove and append are reported to the listener, while other items go to
        // parentMenuClickListener, which yields false (not handled) when it is unset.
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.actionRemoveLastSet -> {
                    removeSet()
                    true
                }
                R.id.actionAppendSet -> {
                    addSet()
                    true
                }
                else -> parentMenuClickListener?.onMenuItemClick(item) ?: false
            }
        }
    }

    /**
     * Needs a prior configure, because currentModel is read before it is replaced.
     */
    fun optimisedConfigure(card: ExerciseCard) {
        val oldCard = currentModel
        this.currentModel = card

        // configureWithStep also shows the input view and loads values, so a step change alone
        // refreshes the inputs.
        if (oldCard.currentStep != card.currentStep) {
            configureWithStep()
        }

        val hasSubmittedNewResult = oldCard.stepResult != card.stepResult
        if (oldCard.currentSet != card.currentSet) {
            // The old set is reloaded so the picker redraws its state, for example its completion
            // from the dataSource, before the new set is activated.
            exerciseSetPicker.reload(oldCard.currentSet, true)
            exerciseSetPicker.setActive(card.currentSet, card.isActive)
            showInputView(card.currentSet.stepIndex)
            loadValues()
        } else if (hasSubmittedNewResult) {
            loadValues()
        }

        if (oldCard.numberOfSets != card.numberOfSets) {
            // Sets are added or removed one at a time until the counts match; with a picker at 4
            // and a card at 3, one removeSet runs.
            while (exerciseSetPicker.numberOfSets > card.numberOfSets) exerciseSetPicker.removeSet()
            while (exerciseSetPicker.numberOfSets < card.numberOfSets) exerciseSetPicker.addSet()
        }

        updateMenuOptions()
    }

    fun configure(model: ExerciseCard) {
        this.currentModel = model

        // The dataSource reads currentModel when called, so it reflects cards passed later to
        // optimisedConfigure.
        exerciseSetPicker.dataSource = (object : SetPickerView.DataSource {
            override fun isComplete(set: ExerciseSet): Boolean {
                return currentModel.isSetComplete(set)
            }
        })

        exerciseSetPicker.setExercises(
            model.group.exerciseSteps.size,
            model.numberOfSets,
            model.allowModification
        )

        updateMenuOptions()

        exerciseSetPicker.listener = (object : SetPickerView.Listener {
            override fun onChangeSetTo(set: ExerciseSet) {
                // Pending input is reported without suggestions before switching, and only if it
                // differs from the stored result.
                submitValue(false)
                listener?.onChangeSet(set)
            }

            override fun onRequestToAddSet() = addSet()
        })

        binding.followButton.setOnClickListener {
            submitResult()
        }

        // Clearing the cache first makes a reused view inflate fresh inputs matching the new
        // card's step types.
        invalidateInputViews()
        configureWithStep()
        exerciseSetPicker.setActive(currentModel.currentSet, false)
    }

    /*
     * Private UI handling
     */

    private fun invalidateInputViews() {
        for (view in inputViews.valueIterator()) {
            binding.container.removeView(view)
        }
        inputViews.clear()
    }

    private fun configureWithStep() {
        val stepIndex = currentModel.currentSet.stepIndex

        binding.nameText.text = currentModel.currentStep.name
        val media: ExerciseMedia? = currentModel.currentStep.media?.getExerciseMediaForGender(currentModel.mediaGender)
        ExerciseListContainer.ExerciseBindings.bindImage(media, ImageLoader(this), binding.avatar, ImageLoader.ImageSize.Medium)

        binding.nameText.transitionName =
            ExerciseListContainer.ExerciseBindings.exerciseStepKey(currentModel.currentStep.id, "name")
        binding.avatar.transitionName =
            ExerciseListContainer.ExerciseBindings.exerciseStepKey(currentModel.currentStep.id, "image")
        binding.avatar.setOverlayStyle(0f, resources.getColor(R.color.blackPTA80, null))

        // The click handler is replaced on every step, and video playback is requested only when
        // the step has media.
        binding.badgeIcon.setOnClickListener {
            if(currentModel.currentStep.media != null)
                listener?.onPlayVideo(this.currentModel)
        }

        showInputView(stepIndex)
        loadValues()
    }

    private fun showInputView(stepIndex: Int) {
        // Because .apply binds tighter than ?:, the block below runs only for a newly inflated
        // view, and cached views are reused as they are.
        val inputView = inputViews.get(stepIndex) ?: when (currentModel.currentStep.type) {
            ExerciseType.Reps -> inflate(R.layout.view_exercise_input_reps)
            ExerciseType.Time -> inflate(R.layout.view_exercise_input_time)
            ExerciseType.Weight -> inflate(R.layout.view_exercise_input_weight)
        }.apply {
            binding.container.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            inputViews.append(stepIndex, this)

            (this as? ExerciseInputView)?.listener = (object : ExerciseInputViewListener {
                override fun onSubmitValue() {
                    submitResult()
                }

                override fun onValueChanged() {
                    // Only the first change after loadValues redraws the button, because later
                    // edits would not alter its text.
                    if (!inputValueChanged) {
                        inputValueChanged = true
                        updateSubmitButtonText()
                    }
                }
            })
        }

        // Only the chosen view stays visible, and every other cached view becomes GONE.
        inputViews.forEach { index, view ->
            if (view != inputView) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
            }
        }

        activeInputView = inputView
    }

    private fun loadValues() {
        val stepViewModel = currentModel.stepViewModel
        val targetText = stepViewModel.target(currentModel.exercise, currentModel.currentSet.index)
        val previousResult = stepViewModel.previousResultSummary(currentModel.previousResult)

        binding.dateText.text = targetText.title
        binding.countText.text = targetText.value
        // A dash appears when the step view model returns no summary.
        binding.subtitleText.text = previousResult ?: "-"

        // Loading values counts as unchanged input, so the button shows the done icon again for a
        // complete set.
        inputValueChanged = false
        updateSubmitButtonText()

        val result = currentModel.stepResult
        val hintResult = currentModel.hintResult
        val exercise = currentModel.exercise

        stepViewModel.configure(
            activeInputView,
            result,
            hintResult = hintResult,
            exercise = exercise,
            setIndex = currentModel.currentSet.index
        )

        // Focus is taken only on an active card, so inactive cards don't grab the keyboard.
        if (currentModel.isActive) {
            requestFocusForInputView()
        }
    }

    fun requestFocusForInputView() {
        activeInputView.requestFocus()
    }

    /*
     * Private Action Handling
     */

    private fun addSet() {
        listener?.onAppendSet()
    }

    private fun removeSet() {
        listener?.onRemoveSet()
    }

    private fun submitResult() {
        submitValue(true)
    }

    /**
     * Returns whether a result could be read from the input. For example, switching sets with
     * unchanged values gives a content-equal result and useSuggestions false, so no callback
     * fires, yet true is returned.
     */
    fun submitValue(useSuggestions: Boolean): Boolean {
        val set = currentModel.currentSet
        val stepViewModel = currentModel.stepViewModel

        val result = stepViewModel.createResultFrom(activeInputView, set.index, useSuggestions)
        if (result != null) {
            if (!result.isContentEqual(currentModel.stepResult) || useSuggestions) {
                listener?.onSubmitResult(result, useSuggestions)
            }
        }
        return result != null
    }

    private fun updateMenuOptions() {
        updateMenuWithController(binding.toolbar.menu, currentModel)
    }

    /**
     * A complete set with no edits shows only the done icon, a complete set with edits shows the
     * update text, and an incomplete set shows the active text.
     */
    private fun updateSubmitButtonText() {
        val isComplete = currentModel.isSetComplete(currentModel.currentSet)
        binding.followButton.apply {
            text = if (isComplete && !inputValueChanged) {
                icon = this@ActiveExerciseHolderView.resources.getDrawable(R.drawable.ic_done, this@ActiveExerciseHolderView.context.theme)
                ""
            } else if (isComplete) {
                icon = null
                this@ActiveExerciseHolderView.resources.getString(R.string.completeExerciseUpdate)
            } else {
                icon = null
                this@ActiveExerciseHolderView.resources.getString(R.string.completeExerciseActive)
            }
        }
    }
}
