/*
 * Holds the profile sheet's state: the current and anchor heights as Compose state, both starting
 * at the configured center height, and a sheet value whose every assignment refreshes the
 * isExpanded and isCollapsed flags through an observable delegate. Equality, hash code and string
 * form cover only the screen size config and the scroll state. As a result, two instances with
 * different sheet positions compare equal.
 */
package app.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.unit.Dp
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import loyalty.profile.view.SheetValue
import profile.ScreenSizeConfig

public class ProfileScreenState(
    public val screenSizeConfig: ScreenSizeConfig,
    public val userScreenScrollState: ScrollState,
) {
    /**
     * The delegate starts at Centered, and afterChange runs only on assignment, so both flags stay
     * false until the first write.
     */
    private inner class BottomSheetStateDelegate : ObservableProperty<SheetValue>(SheetValue.Centered) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: SheetValue,
            newValue: SheetValue,
        ) {
            this@ProfileScreenState.isExpanded = newValue == SheetValue.Expanded
            this@ProfileScreenState.isCollapsed = newValue == SheetValue.Collapsed
        }
    }

    /**
     * neverEqualPolicy makes every write notify readers, even when the new height equals the old
     * one.
     */
    public val sheetHeight: MutableState<Dp> =
        mutableStateOf(screenSizeConfig.centerHeightInDp, neverEqualPolicy())
    public val anchorHeight: MutableState<Dp> =
        mutableStateOf(screenSizeConfig.centerHeightInDp, neverEqualPolicy())
    /**
     * These flags are plain fields, so changing them does not by itself trigger recomposition.
     */
    public var isExpanded: Boolean = false
    private val bottomSheetStateDelegate = BottomSheetStateDelegate()
    public var isCollapsed: Boolean = false
    public var bottomSheetState: SheetValue by bottomSheetStateDelegate
    public fun getSheetHeight(): Dp = sheetHeight.value
    public val scrollState: ScrollState get() = userScreenScrollState
    /** The user content scrolls only while the sheet is collapsed and leaves it room. */
    public val isScrollEnabled: Boolean get() = isCollapsed
    public val sheetValue: SheetValue get() = bottomSheetState
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProfileScreenState) return false

        if (!this.screenSizeConfig.equals(other.screenSizeConfig)) return false

        if (!this.userScreenScrollState.equals(other.userScreenScrollState)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = screenSizeConfig.hashCode()
        result = (31 * result) + (userScreenScrollState.hashCode())
        return result
    }

    override fun toString(): String {
        val result =
            "ProfileScreenComposableState(" +
                    "screenSizeConfig=" +
                    screenSizeConfig +
                    ", " +
                    "userScreenScrollState=" +
                    userScreenScrollState +
                    ")"
        return result
    }
}
