/*
 * Shared function object that ignores its argument and returns null.
 */
package app.onboarding.actions

class NoOpLambda : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpLambda()
    }
}
