package app.intro

/**
 * Accepts any value and has no effect for any kind.
 */
class IntroOrShareCallback(private val kind: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        // Kind 0 serves the intro screen, any other kind the social sharing screen;
        // neither needs the received value.
        when (kind) {
            0 -> Unit
            else -> Unit
        }
    }
}
