package loyalty.profile.view

<<<<<<< HEAD
/**
 * Resting positions of the profile screen's bottom sheet: lowest, middle and highest.
 */
enum class SheetValue {
    Collapsed,
    Centered,
    Expanded,
=======
/** The three resting heights of the profile screen's bottom sheet. */
enum class SheetValue {
    Collapsed,
    Centered,
    Expanded
>>>>>>> p4
}
