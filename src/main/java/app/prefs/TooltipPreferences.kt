/*
 * Keeps the state of three tooltips as booleans in the key-value store, and each reads as true
 * until it is set to false. hide(), dismiss() and show() each write false to one key and flush it.
 * The shouldShow, isShowing and isEnabled properties read those keys back, in that order. clear()
 * removes all three keys, so every property reads true again.
 */
package app.prefs

import app.secureprefs.PreferenceAccessor
import app.ui.tooltip.TooltipController

class TooltipPreferences(keyValueStore: PreferencesKeyValueStore) : TooltipController {

    /**
     * Held through the PreferenceAccessor interface, so writes become visible to the getters only
     * after apply() or commit().
     */
    private val store: PreferenceAccessor = keyValueStore

    override fun clear() {
        with(store) {
            remove(CALENDAR_TOOLTIP_KEY)
            remove(PROGRESS_BAR_LINE_TOOLTIP_KEY_V2)
            remove(LEGACY_PROGRESS_TOOLTIP_KEY)
            // applies the pending edits of the store
            apply()
        }
    }

    override fun hide() {
        with(store) {
            putBoolean(CALENDAR_TOOLTIP_KEY, false)
            apply()
        }
    }

    /**
     * Reads true while the key is absent, for example before hide() has run or after clear().
     */
    override val shouldShow: Boolean get() =
        store.getBoolean(CALENDAR_TOOLTIP_KEY, defaultValue = true)

    override fun dismiss() {
        with(store) {
            putBoolean(PROGRESS_BAR_LINE_TOOLTIP_KEY_V2, false)
            // commit writes synchronously, unlike the apply() used by the other setters.
            commit()
        }
    }

    /**
     * Stays true until dismiss() commits false, and reads true again after clear().
     */
    override val isShowing: Boolean get() =
        store.getBoolean(PROGRESS_BAR_LINE_TOOLTIP_KEY_V2, defaultValue = true)

    override fun show() {
        with(store) {
            putBoolean(LEGACY_PROGRESS_TOOLTIP_KEY, false)
            apply()
        }
    }

    /**
     * Defaults to true, so it turns false only once show() has run and its edit has been applied.
     */
    override val isEnabled: Boolean get() =
        store.getBoolean(LEGACY_PROGRESS_TOOLTIP_KEY, defaultValue = true)

    companion object {
        private const val CALENDAR_TOOLTIP_KEY = "CALENDAR_TOOLTIP"
        private const val PROGRESS_BAR_LINE_TOOLTIP_KEY_V2 = "PROGRESS_BAR_LINE_TOOLTIP_V2"
        private const val LEGACY_PROGRESS_TOOLTIP_KEY = "LEGACY_PROGRESS_TOOLTIP"
    }
}
