package loyalty.profile.view

/** The three resting heights of the profile screen's bottom sheet. */
enum class SheetValue {
    Collapsed,
    Centered,
    Expanded
}
