package app.accessibility

/**
 * The screens a detail page can be opened from, by the fromScreen name the navigation actions
 * pass; a back button whose screen is known gets a delegate for it.
 */
enum class PageAdapter(val screenName: String) {
    EXPLORE("Explore"),
    WORKOUT("workout"),
}
