package loyalty.profile.view

/**
 * Resting positions of the profile screen's bottom sheet: lowest, middle and highest.
 */
enum class SheetValue {
    Collapsed,
    Centered,
    Expanded,
}
