package visibility

/** Visibility of a declaration. */
enum class Visibility { PUBLIC, PROTECTED, INTERNAL, PRIVATE }
