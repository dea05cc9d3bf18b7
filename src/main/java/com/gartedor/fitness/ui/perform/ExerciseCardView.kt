/*
 * Renders one exercise card that switches between an inactive summary (the group's exercise list
 * with an optional title) and an active input layout that is inflated only when first needed.
 * configure() is the entry point: a card with a new id gets a full rebuild, while the same id goes
 * to optimisedConfigure(), which only redoes the parts that differ between the old and new card.
 * Menu items, the action button, video taps and active-layout events are passed on to the single
 * callback along with the current card. cardController must be set by configure() before the other
 * public methods are used, because they read it directly.
 */
package com.gartedor.fitness.ui.perform

import app.binding.ExerciseListBinding
import ui.helpers.ViewInflater.hideKeyboard
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.gartedor.fitness.R
import com.gartedor.fitness.common.model.ExerciseGroup
import com.gartedor.fitness.common.model.ExerciseGroupType
import com.gartedor.fitness.common.model.ExerciseStep
import com.gartedor.fitness.ui.common.ExerciseListContainer

class ExerciseCardView : MaterialCardView {
	/**
	 * The card from the latest configure(). It is lateinit, so reading it before the first
	 * configure() throws.
	 */
	private lateinit var cardController: ExerciseCard
	private var _binding: ExerciseListBinding? = null

	/**
	 * Created lazily by createActiveLayoutIfRequired(). Uses outside that path check isInitialized
	 * first.
	 */
	private lateinit var activeLayout: ActiveExerciseHolderView
	private lateinit var inactiveLayout: View

	private val shortAnimationDuration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

	/**
	 * Mirrors the last value given to setIsComplete(). It starts false, so a new card that is not
	 * complete leaves this unchanged.
	 */
	private var isComplete = false

	/**
	 * Captured when a drag starts, so that releasing the card restores the active state only if
	 * the card had it before.
	 */
	private var wasActiveBeforeDragging = false

	private lateinit var root: ConstraintLayout

	var callback: ExerciseCardCallback? = null

	val binding get() = _binding!!

	/**
	 * Shows the group as a one-item list. The title is shown only for grouped types: a Circuit
	 * shows its localized name, while a plain Exercise hides the title.
	 */
	private fun configureInactiveExercises(card: ExerciseCard) = with(binding) {
		val mediaGender = card.mediaGender
		exerciseList.setGroups(listOf(card.group), mediaGender)
		titleText.isVisible = card.group.type != ExerciseGroupType.Exercise
		if (card.group.type != ExerciseGroupType.Exercise) {
			titleText.text = card.group.type.localizedName
		}
	}

	private fun configureActiveView() {
		if (::activeLayout.isInitialized) {
			activeLayout.configure(cardController)
		}
	}

	/**
	 * Returns true for the three handled items and false otherwise, so the toolbar can handle any
	 * other item. The active layout reuses this same listener through parentMenuClickListener.
	 */
	private val menuClickListener = Toolbar.OnMenuItemClickListener { item ->
		when (item.itemId) {
			R.id.exerciseListMenuAddNote -> {
				callback?.onAddNote(cardController)
				true
			}
			R.id.exerciseListMenuDelete -> {
				callback?.onDelete(cardController)
				true
			}
			R.id.exerciseListMenuSkip -> {
				callback?.onSkip(cardController)
				true
			}
			else -> false
		}
	}

	/**
	 * Each constructor runs init(), so binding is non-null once construction finishes.
	 */
	constructor(context: Context) : super(context) {
		init()
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		init()
	}

	constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
		init()
	}

	/**
	 * The full path runs when no card is set yet or the id differs. The active layout is created
	 * before configureActiveView(), which would otherwise skip it. setIsComplete() only refreshes
	 * the button when the value flips, so updateActionButton() is also called explicitly at the
	 * end.
	 */
	fun configure(card: ExerciseCard) {
		if (!::cardController.isInitialized || card.id != cardController.id) {
			cardController = card
			configureInactiveExercises(card)

			createActiveLayoutIfRequired()
			configureActiveView()
			setIsComplete(cardController.isComplete, false)
			setCardIsActive(card.isActive) {}

			updateMenuOptions()
			updateActionButton()
		} else {
			optimisedConfigure(card)
		}
	}

	/**
	 * Compares the previous card with the new one and refreshes only the parts that changed. It
	 * needs an earlier configure(), because both cardController and activeLayout are read without
	 * guards.
	 */
	fun optimisedConfigure(card: ExerciseCard) {
		val oldValue = cardController

		val hasIdChanged = cardController.id != card.id

		cardController = card

		if (oldValue.isActive != card.isActive) {
			setCardIsActive(card.isActive) {
				card.isActive
				activeLayout.visibility
				inactiveLayout.visibility
			}

			// The input views go away when the card becomes inactive, so the keyboard is closed
			// along with them.
			if (!card.isActive) {
				hideKeyboard(context, this)
			}
		}
		if (oldValue.isComplete != card.isComplete) {
			setIsComplete(cardController.isComplete, true)
		}
		if (oldValue.simpleInput != card.simpleInput) {
			updateActionButton()
		}

		// Always initialized at this point, because the full configure() path called
		// createActiveLayoutIfRequired().
		activeLayout.optimisedConfigure(cardController)
		updateMenuOptions()
	}

	fun requestFocusIfActive() {
		if (cardController.isActive) {
			activeLayout.requestFocusForInputView()
		}
	}

	private fun updateMenuOptions() {
		ActiveExerciseHolderView.updateMenuWithController(binding.toolbar.menu, cardController)
	}

	/**
	 * A completed card shows the done icon with no text. Otherwise simpleInput picks the label:
	 * true gives the "done" string and false gives the "start" string. For example, a Superset
	 * with simpleInput false shows exercise_card_action_start_superset.
	 */
	private fun updateActionButton() = with(binding) {
		if (isComplete) {
			actionButton.icon = resources.getDrawable(R.drawable.ic_done, context.theme)
			actionButton.text = ""
		} else {
			actionButton.setText(if (cardController.simpleInput) {
				actionButtonCompleteText(cardController.type)
			} else {
				actionButtonStartText(cardController.type)
			})
			actionButton.icon = null
		}
	}

	private fun init() {
		// With attachToRoot false, inflate returns the layout's own root, which is added here and
		// then passed to bind().
		val view = LayoutInflater.from(context).inflate(R.layout.exercise_list, this, false).apply {
			addView(this)
		}
		_binding = ExerciseListBinding.bind(view)

		root = binding.rootLayout
		inactiveLayout = binding.contentLayout

		binding.toolbar.setOnMenuItemClickListener(menuClickListener)

		binding.exerciseList.callback = object : ExerciseListContainer.Callback {
			override fun onVideoTapped(step: ExerciseStep, group: ExerciseGroup) {
				// Taps on steps that have no media are ignored.
				if (step.media != null) {
					callback?.onPlayVideo(step, cardController)
				}
			}
		}

		binding.actionButton.setOnClickListener {
			callback?.onAction(cardController)
		}
	}

	private fun createActiveLayoutIfRequired() {
		if (!::activeLayout.isInitialized) {
			// Inflates into root and then looks up the new view by id. It stays GONE until
			// setCardIsActive(true) swaps it in.
			View.inflate(context, R.layout.active_exercise_holder_view, root)

			activeLayout = findViewById(R.id.activeExerciseLayout)

			activeLayout.visibility = View.GONE

			activeLayout.parentMenuClickListener = menuClickListener

			// Replaces the inflated layout's own constraints so that it spans the parent's width
			// and sits just below the barrier.
			ConstraintSet().apply {
				clone(root)

				// Remove the existing constraints of the layout
				clear(activeLayout.id)

				// Now force our required constraints
				connect(activeLayout.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
				connect(activeLayout.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
				connect(activeLayout.id, ConstraintSet.TOP, R.id.barrier, ConstraintSet.BOTTOM, 0)

				// Set the horizontal bias to 0
				setHorizontalBias(activeLayout.id, 0.0f)

				// Set the width to be 0dp in order to allow inner constraints to work
				constrainWidth(activeLayout.id, ConstraintSet.MATCH_CONSTRAINT)
				constrainHeight(activeLayout.id, ConstraintSet.WRAP_CONTENT)

				// Apply
				applyTo(root)
			}

			// Every event is forwarded with cardController as it is when the event fires, so it
			// always refers to the most recently configured card.
			activeLayout.listener = (object : ActiveExerciseHolderView.ActiveExerciseListener {
				override fun onChangeSet(set: ExerciseSet) {
					callback?.onChangeSet(set, cardController)
				}

				override fun onSubmitResult(result: ExerciseResult, isUserSubmit: Boolean) {
					callback?.onSubmitResult(result, cardController, isUserSubmit)
				}

				override fun onAppendSet() {
					callback?.onAppendSet(cardController)
				}

				override fun onRemoveSet() {
					callback?.onRemoveSet(cardController)
				}

				override fun onPlayVideo(card: ExerciseCard) {
					callback?.onPlayVideo(card.exercise, card)
				}
			})
		}
	}

	/**
	 * The layout is inflated only when activating. Deactivating before it exists just refreshes
	 * the menu, and the menu is refreshed in every case.
	 */
	fun setCardIsActive(active: Boolean, finished: () -> Unit) {
		if (active) {
			createActiveLayoutIfRequired()
		}
		if (::activeLayout.isInitialized) {
			swapViewsByFade(
				from = if (active) {
					inactiveLayout
				} else {
					activeLayout
				},
				to = if (active) {
					activeLayout
				} else {
					inactiveLayout
				},
				finished = finished
			)
		}

		updateMenuOptions()
	}

	/**
	 * Both views are first marked INVISIBLE in the ConstraintSet, and the target's bottom is
	 * pinned to the root so the card's height follows the view being shown. The final GONE and
	 * VISIBLE states are then set directly.
	 */
	private fun swapViewsByFade(from: View, to: View, finished: () -> Unit) {
		ConstraintSet().apply {
			clone(root)

			setVisibility(from.id, View.INVISIBLE)
			setVisibility(to.id, View.INVISIBLE)

			connect(to.id, ConstraintSet.BOTTOM, root.id, ConstraintSet.BOTTOM)

			applyTo(root)
		}

		from.visibility = View.GONE
		to.visibility = View.VISIBLE
	}

	/**
	 * Does nothing when the value is unchanged, which avoids redrawing the action button.
	 */
	fun setIsComplete(isComplete: Boolean, animate: Boolean) {
		if (isComplete != this.isComplete) {
			this.isComplete = isComplete

			updateActionButton()
		}
	}

	/**
	 * Collapses an active card while it is being dragged and hides binding.group. On release, the
	 * card becomes active again only if it was active when the drag started.
	 */
	fun setIsDragging(isDragging: Boolean) {
		if (isDragging) {
			wasActiveBeforeDragging = cardController.isActive
			setCardIsActive(false) {}
		} else if (wasActiveBeforeDragging) {
			setCardIsActive(true) {}
		}

		binding.group.isVisible = !isDragging
	}
	companion object {
		@StringRes
		fun actionButtonStartText(groupType: ExerciseGroupType): Int {
			return when (groupType) {
				ExerciseGroupType.Exercise->{
					R.string.exercise_card_action_start
				}
				ExerciseGroupType.Circuit -> {
				R.string.exercise_card_action_start_circuit
				}
				ExerciseGroupType.Superset -> {
					R.string.exercise_card_action_start_superset
				}
				ExerciseGroupType.Giantset -> {
					R.string.exercise_card_action_start_giantset
				}
			}
		}

		@StringRes
		fun actionButtonCompleteText(groupType: ExerciseGroupType): Int {
			return when (groupType) {
				ExerciseGroupType.Exercise -> {
					R.string.exercise_card_action_done
				}
				ExerciseGroupType.Circuit -> {
					R.string.exercise_card_action_done_circuit
				}
				ExerciseGroupType.Superset -> {
					R.string.exercise_card_action_done_superset
				}
				ExerciseGroupType.Giantset -> {
					R.string.exercise_card_action_done_giantset
				}
			}
		}
	}
}
