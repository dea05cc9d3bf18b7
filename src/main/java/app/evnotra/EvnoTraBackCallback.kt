package app.evnotra

import androidx.activity.OnBackPressedCallback
import com.gartedor.fitness.ui.evnoTra.EvnoTraFragment

class EvnoTraBackCallback(
    private val fragment: EvnoTraFragment
) : (OnBackPressedCallback) -> Unit {

    /**
     * A back press behaves exactly like tapping continue.
     */
    override fun invoke(addCallback: OnBackPressedCallback) {
        fragment.onContinueClicked()
    }
}
