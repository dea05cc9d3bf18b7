/*
 * Routes a back press from an OnBackPressedCallback to the feature highlight fragment's continue
 * handler; the callback passed in is not used.
 */
package app.featurehighlight

import androidx.activity.OnBackPressedCallback
import com.gartedor.fitness.ui.featureHighlight.FeatureHighlightFragment

class FeatureHighlightBackCallback(
    private val fragment: FeatureHighlightFragment
) : (OnBackPressedCallback) -> Unit {

    /**
     * A back press behaves exactly like tapping continue.
     */
    override fun invoke(addCallback: OnBackPressedCallback) {
        fragment.onContinueClicked()
    }
}
