/*
 * Gives fragments access to an ExerciseExplanationViewModel held by their parent fragment, so each
 * child of one parent shares a single instance. The view model store, creation extras and factory
 * are all resolved lazily from that parent, which means the view model can only be read once the
 * fragment is attached under a parent fragment.
 */
package explanation.ui.exercise

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.gartedor.fitness.ui.explanation.ExerciseExplanationViewModel
import com.gartedor.fitness.ui.explanation.ExplanationPlayerControls

/**
 * Showing exercises
 */
abstract class ExerciseExplanationFragment2 : Fragment(), ExerciseExplanationPlaybackHost {
  /**
   * Resolved on first use, so it throws if the fragment has no parent fragment by then; NONE skips
   * locking, so it should only be read from one thread.
   */
  private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) {
    requireParentFragment()
  }

  /**
   * Uses the parent's store, so the instance outlives this fragment; if the parent offers no
   * default factory, this fragment's own factory is used with empty extras.
   */
  val viewModel: ExerciseExplanationViewModel by
      createViewModelLazy(ExerciseExplanationViewModel::class,
          { owner.viewModelStore },
          {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
          },
          {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
          })

  /**
   * Null when there is no parent fragment or the parent does not implement the controls.
   */
  fun findParentCallback(): ExplanationPlayerControls? =
      parentFragment as? ExplanationPlayerControls
}
