package app.consent3

/**
 * The app a consent was given in.
 */
enum class ConsentChannel {
    TRAIN,
    SHOP,
}
