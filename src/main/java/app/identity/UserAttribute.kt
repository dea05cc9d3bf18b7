package app.identity

/**
 * The user attributes MParticleTracker sets; each is sent under its own name.
 */
enum class UserAttribute {
    Age, AppName, AuthId, FirstName, GartedorId, Gender, LastName, LibraryGender, StoreCode, StoreDomain;

    val attributeName: String get() = name
}
