/*
 * Root explore screen for workouts. It binds a sections layout by hand and fills five content
 * sections with adapters: workout types, fixed workout lengths, equipment, body areas and workout
 * styles, each wired to a callback on this fragment. The banner image is chosen from the user's
 * weight unit, and clicking the banner opens the exercise picker. The binding exists only between
 * onCreateView and onDestroyView. onViewCreated ends by asking the view model for featured
 * authors.
 */
package explore

import app.explore.adapter.BodyAreaAdapter
import app.explore.adapter.GenericCardAdapter
import app.explore.adapter.PlanDayAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import app.binding.HomeSectionsBinding
import com.google.android.material.card.MaterialCardView
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.ui.explore.viewmodel.ExploreWorkoutViewModel
import com.gartedor.fitness.ui.home.HomeContentSection
import dagger.hilt.android.AndroidEntryPoint
import app.data.workout.CollectionSocialDispatcher
import app.data.workout.ExploreFilterDispatcher
import app.exercisepicker.ExerciseCallbackFunction
import app.exercisepicker.ExploreCallbackFunction
import app.navigation2.ResultHandler
import app.ui.main.ListChecks
import explore2.BodyAreaNameComparator
import explore2.NamedItemComparator
import explore2.NamedItemSortComparator

@AndroidEntryPoint
class ExploreWorkoutFragment : HiltExercisePickerBase()
{
	override val isRootScreen get() = true
	override val hasCollapsingAppBar: Boolean get() = false

	var binding: HomeSectionsBinding? = null
	val viewModel: ExploreWorkoutViewModel by viewModels()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View
	{
		// The layout is inflated without attaching it, so the view is handed back to the framework
		// instead of being added to the container here.
		val view = inflater.inflate(R.layout.home_sections, container, false)
		// Binds the layout by hand; the id of the first missing view is reported
		var id = 2131362637
		// Each nested check sets id before its lookup. On the first null, control falls through to
		// the throw with that id still set. Two of the checked views must exist but are not kept
		// in the binding.
		val bannerView = ListChecks.findChildViewById(2131362637, view) as AppCompatImageView?
		if (bannerView != null) {
			id = 2131362710
			if ((ListChecks.findChildViewById(2131362710, view) as MaterialCardView?) != null) {
				id = 2131363029
				val featuredSection = ListChecks.findChildViewById(2131363029, view) as HomeContentSection?
				if (featuredSection != null) {
					id = 2131363031
					val newSection = ListChecks.findChildViewById(2131363031, view) as HomeContentSection?
					if (newSection != null) {
						id = 2131363038
						val trendingSection = ListChecks.findChildViewById(2131363038, view) as HomeContentSection?
						if (trendingSection != null) {
							id = 2131363148
							if ((ListChecks.findChildViewById(2131363148, view) as NestedScrollView?) != null) {
								id = 2131363483
								val popularSection = ListChecks.findChildViewById(2131363483, view) as HomeContentSection?
								if (popularSection != null) {
									id = 2131363486
									val saleSection = ListChecks.findChildViewById(2131363486, view) as HomeContentSection?
									if (saleSection != null) {
										// Reached only when all eight lookups succeed. The cast
										// expects the inflated root to be a ConstraintLayout and
										// throws ClassCastException otherwise.
										val root = view as ConstraintLayout
										binding = HomeSectionsBinding(root, bannerView, featuredSection,
											newSection, trendingSection, popularSection, saleSection)
										return root
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName turns the numeric id into its resource name for the error message. Every
		// path that gets here ends in a NullPointerException.
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onDestroyView()
	{
		super.onDestroyView()
		// The featured section's recycler view adapter is cleared while the binding is still set,
		// and then the binding reference is dropped.
		binding!!.featuredSection.binding.recyclerView.adapter = null
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		// The binding is non-null here because onCreateView either sets it or throws.
		binding!!.apply {

			// Workout types are sorted with NamedItemSortComparator and shown in the trending
			// section.
			val sortedWorkoutTypes = viewModel.workoutTypes.sortedWith(NamedItemSortComparator())
			val workoutTypesAdapter = GenericCardAdapter(sortedWorkoutTypes,
				ExerciseCallbackFunction(1, this@ExploreWorkoutFragment))
			trendingSection.setContent(workoutTypesAdapter)

			// Fixed length values from 15 to 90, shown in the order listed and labelled with the
			// workout_of_plans plural resource. They go into the featured section.
			val workoutLengths = listOf(15, 30, 45, 60, 90)
			val lengthAdapter = PlanDayAdapter(workoutLengths,
				R.plurals.workout_of_plans, ExploreCallbackFunction(1, this@ExploreWorkoutFragment), 2131165515)
			featuredSection.setContent(lengthAdapter)

			// Equipment is sorted with NamedItemComparator, not the comparator used for workout
			// types. Each click creates a new ResultHandler and calls it with the clicked item.
			val sortedEquipments = viewModel.equipmentOptions.sortedWith(NamedItemComparator())
			val equipmentAdapter =  GenericCardAdapter(sortedEquipments,
				{ ResultHandler(2, this@ExploreWorkoutFragment)(it) })
			newSection.setContent(equipmentAdapter)

			// The ten body areas are re-sorted by BodyAreaNameComparator, so the order written
			// here does not decide the display order.
			val bodyAreas = listOf(
				BodyArea.Abs,
				BodyArea.Chest,
				BodyArea.Back,
				BodyArea.Legs,
				BodyArea.Arms,
				BodyArea.UpperBody,
				BodyArea.FullBody,
				BodyArea.Shoulders,
				BodyArea.Glutes,
				BodyArea.Core,
			).sortedWith(BodyAreaNameComparator())
			val bodyAreaAdapter = BodyAreaAdapter(bodyAreas, ExploreFilterDispatcher(1, this@ExploreWorkoutFragment))
			popularSection.setContent(bodyAreaAdapter)

			// Workout styles are shown in the view model's own order, without sorting.
			val workoutCardAdapter = GenericCardAdapter(viewModel.workoutStyles,
				CollectionSocialDispatcher(2, this@ExploreWorkoutFragment))
			saleSection.setContent(workoutCardAdapter)

			// Banner image depends on the user's weight unit
			val bestImageRes = when (viewModel.userSettingRepository.getWeightUnit().ordinal) {
				0 -> 2131231473
				1 -> 2131231071
				else -> throw NoWhenBranchMatchedException()
			}
			bannerView.setImageResource(bestImageRes)
			bannerView.setOnClickListener(ExercisePickerClickListener(this@ExploreWorkoutFragment))
		}
		// Called after all sections are filled. Its result is not used in this method.
		viewModel.getFeaturedAuthorsForExercise()
	}

	companion object {
		const val DEFAULT_INDEX = 0
	}
}
